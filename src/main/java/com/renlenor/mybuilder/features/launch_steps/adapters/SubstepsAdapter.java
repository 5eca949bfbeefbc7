/*
 * Drives the nested list of launch steps inside one container row, showing steps from the first
 * through the one getStepPosition marks as current. Each instance fixes its row layout at
 * construction from SubStepsLayout. setData must be called before any count or bind, since mSteps
 * starts null. Row buttons report to the parent listener, while the holder calls back into this
 * adapter as a one-click listener. That callback forwards the step to the optional step listener,
 * then completes the current step, redraws and reveals the next row.
 */
package com.renlenor.mybuilder.features.launch_steps.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.viewholders.SubstepsViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

public class SubstepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemClickListener.OnOneClickListener<LaunchStep> {

    // Added to the position reported when the whole item is clicked
    public static final int OFFSET = 1000;

    /**
     * The container whose steps are listed; its steps and its own completion flag are changed in
     * place when steps are read or completed.
     */
    private LaunchStepContainer mSteps;
    private ItemClickListener<Object, Integer, Integer> mListener;
    private ItemClickListener.OnOneClickListener<LaunchStep> mStepListener;
    private ItemClickListener<Object, Integer, Integer> mScrollListener;

    /**
     * mPosition is the parent row's index and mActivePosition the parent's active index; both are
     * only passed through to each holder.
     */
    private int mPosition = 0;
    private int mActivePosition = 0;

    private SubStepsLayout mSubstepsLayoutType;

    public SubstepsAdapter(SubStepsLayout subStepsLayout) {
        super();
        mSubstepsLayoutType = subStepsLayout;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The layout depends only on this instance's SubStepsLayout, not on viewType: FIRST uses
        // the substep layout, SECOND the step details one.
        switch (mSubstepsLayoutType) {
            case FIRST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_substep_first, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_step_details_first, parent, false);
                break;
        }
        return new SubstepsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SubstepsViewHolder holder = (SubstepsViewHolder) viewHolder;
        holder.setData(mSteps, position, mPosition, mActivePosition);
        // This adapter is handed to the holder as its one-click listener, so the holder's
        // completion callback runs onItemClicked below.
        holder.setListeners(mScrollListener, this);
        holder.mTextMainAction.setOnClickListener((View view) -> {

            // The step is looked up by its position at click time and marked read before the
            // listener sees it. The row is then redrawn to show that state, and the same position
            // fills both index arguments.
            LaunchStep step = mSteps.getLaunchSteps().get(holder.getAdapterPosition());
            step.setReadByUser(true);
            mListener.onItemClicked(step, holder.getAdapterPosition(), holder.getAdapterPosition());

            notifyItemChanged(holder.getAdapterPosition());
        });

        // The whole-row click reports the container rather than a step, with OFFSET added to the
        // third argument: the row at position 2 reports 2 and 1002.
        holder.itemView.setOnClickListener(view -> mListener.onItemClicked(mSteps, holder.getAdapterPosition(),
                holder.getAdapterPosition() + OFFSET));

    }

    @Override
    public int getItemCount() {
        // Example: when getStepPosition returns 2, the first three steps show; a null step list
        // gives no rows.
        return mSteps.getLaunchSteps() != null ?
                LaunchStepContainer.getStepPosition(mSteps.getLaunchSteps()) + 1 : 0;
    }

    public void setData(ItemClickListener<Object, Integer, Integer> listener, LaunchStepContainer steps,
                        int position, int activePosition) {
        mListener = listener;
        mSteps = steps;
        mPosition = position;
        mActivePosition = activePosition;
        notifyDataSetChanged();
    }

    public void setScrollListener(ItemClickListener<Object, Integer, Integer> listener) {
        mScrollListener = listener;
    }

    public void setStepListener(ItemClickListener.OnOneClickListener<LaunchStep> listener) {
        mStepListener = listener;
    }

    @Override
    public boolean onItemClicked(LaunchStep launchStep) {
        // The step listener is optional; completion still runs without it, and true is always
        // returned.
        if (mStepListener != null) mStepListener.onItemClicked(launchStep);
        updateSteps();
        return true;
    }

    public enum SubStepsLayout {
        FIRST,
        SECOND
    }

    private void updateSteps() {
        // Example with four steps: at position 1, step 1 is completed and the row of the last
        // completed step is redrawn, or row 0 if there is none; then row 2 is inserted. At
        // position 3 the container is also completed and nothing is inserted.
        int position = LaunchStepContainer.getStepPosition(mSteps.getLaunchSteps());
        mSteps.getLaunchSteps().get(position).setCompletedByUser(true);
        if (position == mSteps.getLaunchSteps().size() - 1) {
            mSteps.setCompletedByUser(true);
        }

        notifyItemChanged(mSteps.getLastCompletedLaunchStep() == -1 ? 0 : mSteps.getLastCompletedLaunchStep());
        // the step after a completed one is shown from now on
        if (position < mSteps.getLaunchSteps().size() - 1) notifyItemInserted(position + 1);
    }
}
