/*
 * Shows a horizontally paged row of banners with a second strip of page indicators beneath it, and
 * can advance the banners automatically on a timer. setData has to run first: it sizes the banner
 * list, installs both adapters and sets the banner count, which the modulo steps in the page
 * listener and in scroll divide by. initScrolling then posts a repeating task that calls scroll
 * every DELAY_MILLIS. Swipes, reported through the page listener, and the timer both update
 * mBannerPosition, so the next automatic step continues from the page the user is on.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.features.downline_reporting.adapters.BannersPagerAdapter;
import com.renlenor.mybuilder.features.downline_reporting.adapters.PagesAdapter;
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.AbstractPagerLLM;
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.ViewPagerLayoutManager;

import java.util.List;

public class BannerToolsPagerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Interval in milliseconds, both before the first automatic scroll and between later scrolls.
     */
    private static final int DELAY_MILLIS = 4000;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(com.renlenor.teamneolife.R.id.recycler_view_pages)
    public RecyclerView mRecyclerViewPages;

    /**
     * Index of the page shown last; the listener and scroll write it and scroll reads it.
     */
    private int mBannerPosition = 0;
    /**
     * Number of banners from the last setData call; used as the divisor that maps a page index to
     * an indicator index.
     */
    private int mBannerCount = 0;

    public BannerToolsPagerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(List<BannerInterface> items) {
        // Resetting the position means that a rebound holder's next automatic scroll goes to index
        // 1, whatever page the earlier data was on.
        mBannerPosition = 0;
        mBannerCount = items.size();

        // Both lists are hidden for an empty banner list and shown otherwise, so an empty banner
        // list leaves no blank space.
        mRecyclerView.setVisibility(mBannerCount > 0 ? View.VISIBLE : View.GONE);
        mRecyclerViewPages.setVisibility(mBannerCount > 0 ? View.VISIBLE : View.GONE);

        // Returning early on an empty list leaves the adapters from any earlier call in place.
        if (mBannerCount == 0)
            return;

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // The height comes from the screen width, so every banner keeps a 5:2 shape whatever its
        // content.
        layoutParams.height = getBannerHeight(mRecyclerView);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(layoutParams);

        mRecyclerView.setAdapter(new BannersPagerAdapter(itemView.getContext(), items));
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewPages.setLayoutManager(linearLayoutManager);
        // Created with the same count as the banner list, so there is one indicator for each
        // banner.
        final PagesAdapter pagesAdapter = new PagesAdapter(items.size());
        mRecyclerViewPages.setAdapter(pagesAdapter);
        mRecyclerViewPages.setHasFixedSize(true);

        layoutManager.withPageChangeListener(new AbstractPagerLLM.PageChangeListener() {

            @Override
            public void onPageChanging(int oldIndex, int newIndex) {
            }

            @Override
            public void onPageChanged(int oldIndex, int newIndex) {
                mBannerPosition = newIndex;
                // The modulo keeps the active indicator in 0..mBannerCount-1; with 3 banners, page
                // index 4 marks indicator 1.
                pagesAdapter.setActive(newIndex % mBannerCount);
            }
        });
    }

    /**
     * Each run reposts the same Runnable, so scrolling repeats every DELAY_MILLIS for as long as
     * the view keeps running posted tasks.
     */
    public void initScrolling() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll();
                mRecyclerView.removeCallbacks(null);
                mRecyclerView.postDelayed(this, DELAY_MILLIS);
            }
        }, DELAY_MILLIS);
    }

    private int getBannerHeight(View rootView) {
        int width = rootView.getContext().getResources().getDisplayMetrics().widthPixels;
        // The integer division truncates before the float multiply: a 1080-pixel-wide screen gives
        // 1080/5 = 216, then 432, and a 1083-pixel screen also gives 432.
        int height = (int) ((width / 5) * 2f);
        return height;
    }

    /**
     * Advances the banner list by one page, wrapping to the start, and moves the indicator to
     * match.
     */
    public void scroll() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        PagesAdapter pageAdapter = (PagesAdapter) mRecyclerViewPages.getAdapter();

        // Nothing happens before an adapter holding items is installed, or while the last setData
        // had no banners, so a timer tick that comes before setData is ignored.
        if (adapter != null && adapter.getItemCount() > 0 && mBannerCount > 0) {
            int itemCount = adapter.getItemCount();
            // Pre-increments the stored position and wraps it: with 3 items and the position at 2,
            // the result is 3 % 3 = 0, so the list scrolls back to the first banner.
            int nextItemIndex = ++mBannerPosition % itemCount;
            mRecyclerView.smoothScrollToPosition(nextItemIndex);

            pageAdapter.setActive(nextItemIndex % mBannerCount);

            // Stores the wrapped index, so the position stays below the item count and does not
            // keep growing.
            mBannerPosition = nextItemIndex;
        }
    }
}
