/*
 * The current page lives in mPage, which starts at 0. Subclasses report pages through changePage.
 * It ignores a repeat of the current page and otherwise calls onPageChanging, updates mPage, then
 * calls onPageChanged.
 */
package com.renlenor.mybuilder.features.launch_steps.layoutmanagers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that shows one page at a time and tells a listener when the page changes.
 */
public abstract class AbstractPagerLLM extends LinearLayoutManager {

    public interface PageChangeListener {
        void onPageChanging(int currentPage, int newPage);

        void onPageChanged(int previousPage, int newPage);
    }

    private PageChangeListener mListener;
    private int mPage;

    public AbstractPagerLLM(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Returns this so it can chain onto the constructor; a later call replaces the earlier
     * listener.
     */
    public AbstractPagerLLM withPageChangeListener(PageChangeListener listener) {
        mListener = listener;
        return this;
    }

    protected void changePage(int page) {
        // Since mPage starts at 0, reporting page 0 before any other page fires no callbacks.
        if (page == mPage) {
            return;
        }
        int previous = mPage;
        if (mListener != null) {
            mListener.onPageChanging(previous, page);
        }
        mPage = page;
        if (mListener != null) {
            mListener.onPageChanged(previous, page);
        }
    }
}
