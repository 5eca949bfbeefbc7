/*
 * Turns downward scrolling into requests for the next page. Once the last visible row is within
 * five of the end and the row count has grown since the last request, it asks the callback for
 * page mPage + 1. A shrinking count is taken as a reset, and numbering starts again from page 1.
 */
package com.renlenor.mybuilder.features.news_feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks for the next page when the list is scrolled near its last row. */
public class PageScrollListener extends RecyclerView.OnScrollListener {

    public interface ScrollCallback {
        void onLoadMore(int page);
    }

    private static final int VISIBLE_THRESHOLD = 5;
    private final ScrollCallback mCallback;
    private final LinearLayoutManager mLayoutManager;
    private int mPage = 1;
    private int mPreviousTotal = 0;

    public PageScrollListener(ScrollCallback callback, LinearLayoutManager layoutManager) {
        mCallback = callback;
        mLayoutManager = layoutManager;
    }

    public PageScrollListener(NewsFeedFragment fragment, LinearLayoutManager layoutManager) {
        this(fragment::loadPage, layoutManager);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int total = mLayoutManager.getItemCount();
        if (total < mPreviousTotal) {
            // the list was reset: count pages again
            mPage = 1;
        }
        // Example: with 20 rows and last visible position 15, 15 + 5 >= 20, so page 2 is
        // requested; no further request comes until the count passes 20, so a page with no rows
        // ends paging.
        if (dy > 0 && total > mPreviousTotal
                && mLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            mPreviousTotal = total;
            mCallback.onLoadMore(++mPage);
        } else if (total < mPreviousTotal) {
            mPreviousTotal = total;
        }
    }
}
