/*
 * Each holder builds its horizontal inner RecyclerView, ViewPagerLayoutManager and SubstepsAdapter
 * once, in the constructor. setData only rebinds the title and the adapter's data, so a recycled
 * row reuses them. When the adapter reports a scroll, the inner list slides smoothly to the page
 * it names. The step listener is passed straight through to the adapter.
 */
package com.renlenor.mybuilder.features.launch_steps.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.adapters.SubstepsAdapter;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.layoutmanagers.ViewPagerLayoutManager;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

/**
 * A container with several steps: its title over its steps, paged side by side.
 */
public class StepRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTextTitle;
    private final RecyclerView mRecyclerView;
    private final SubstepsAdapter mAdapter;

    public StepRecyclerViewHolder(View itemView, SubstepsAdapter.SubStepsLayout layout) {
        super(itemView);
        mTextTitle = itemView.findViewById(R.id.step_title);
        mRecyclerView = itemView.findViewById(R.id.recycler_view);
        // The layout manager snaps the steps one page at a time.
        mRecyclerView.setLayoutManager(new ViewPagerLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new SubstepsAdapter(layout);
        // Only nextPosition is used: a scroll reported from page 0 with nextPosition 1 slides the
        // inner list to the second step.
        mAdapter.setScrollListener((item, position, nextPosition) -> mRecyclerView.smoothScrollToPosition(nextPosition));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setData(ItemClickListener<Object, Integer, Integer> listener, LaunchStepContainer container,
                        int position, int activePosition) {
        mTextTitle.setText(container.getTitle());
        // The listener and both positions are handed to the adapter unchanged; this holder keeps
        // none of them.
        mAdapter.setData(listener, container, position, activePosition);
    }

    public void setStepListener(ItemClickListener.OnOneClickListener<LaunchStep> listener) {
        mAdapter.setStepListener(listener);
    }

    public void scrollToEnd() {
        // The last page is getItemCount() - 1, so with 3 steps it is position 2. It jumps there at
        // once, unlike the smooth scroll between pages.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }
}
