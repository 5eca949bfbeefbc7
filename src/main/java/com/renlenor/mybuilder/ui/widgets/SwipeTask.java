/*
 * Timer task that moves the pager one page forward, wrapping after the last page; the move is
 * posted to the pager's handler rather than run on the timer thread.
 */
package com.renlenor.mybuilder.ui.widgets;

import androidx.viewpager.widget.PagerAdapter;

import java.util.TimerTask;

class SwipeTask extends TimerTask {
    final TimerViewPager pager;

    SwipeTask(TimerViewPager pager){
        super();
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.mHandler.post(() -> {
            int newCurrentPage = pager.getCurrentItem();
            PagerAdapter adapter = pager.getAdapter();
            if(adapter != null && adapter.getCount() > 0) {
                // With 3 pages on page 2, (2 + 1) % 3 gives page 0.
                pager.setCurrentItem((newCurrentPage + 1) % adapter.getCount(), true);
            }
        });
    }
}
