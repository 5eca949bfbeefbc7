/*
 * Attaching to a RecyclerView adds a PagerSnapHelper. Each scroll that settles then reports the
 * first fully visible item as the page through changePage.
 */
package com.renlenor.mybuilder.features.launch_steps.layoutmanagers;

import android.content.Context;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps its items like the pages of a ViewPager.
 */
public class ViewPagerLayoutManager extends AbstractPagerLLM {

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws IllegalStateException when another OnFlingListener is set.
        // The check prevents that when the view already has a snap helper, for instance after
        // being reattached.
        if (view.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int page = findFirstCompletelyVisibleItemPosition();
        // The position is ignored until scrolling is idle; NO_POSITION (-1) means no item is fully
        // visible.
        if (state == RecyclerView.SCROLL_STATE_IDLE && page != RecyclerView.NO_POSITION) {
            changePage(page);
        }
    }
}
