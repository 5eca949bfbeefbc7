/*
 * Shows step containers in a RecyclerView, with rows only from the first container through the
 * active one, and reveals one more row as progress is made. Each row's view type comes from its
 * container. A container with more than one launch step gets a nested substeps row backed by
 * StepRecyclerViewHolder; any other gets a single-step detail row. The last visible row takes the
 * variant layout. setData must run before counting or binding: it stores the caller's list and
 * derives mActivePosition from it. updateElements and the holders' callbacks mark progress and
 * call insertElement, which recomputes the active position and inserts the newly revealed row.
 */
package com.renlenor.mybuilder.features.launch_steps.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.viewholders.StepDetailsViewHolder;
import com.renlenor.mybuilder.features.launch_steps.viewholders.StepRecyclerViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class StepDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the FIRST
     * variants are given to the last visible row.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_OTHER = 1;
    private static final int VIEW_SUBSTEPS = 2;
    private static final int VIEW_SUBSTEPS_FIRST = 3;

    /**
     * The caller's list is assigned directly, so later changes to it or to its containers show up
     * on the next count or bind. It stays null until setData runs.
     */
    private List<LaunchStepContainer> mContainers;
    private ItemClickListener<Object, Integer, Integer> mListener;
    private ItemClickListener.OnOneClickListener<LaunchStep> mStepListener;
    /**
     * Index of the container in progress, as given by LaunchStepContainer.getActivePosition. It
     * may equal the list size, and it decides how many rows getItemCount exposes.
     */
    private int mActivePosition = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_FIRST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_step_details_first, parent, false);
                return new StepDetailsViewHolder(view);
            case VIEW_OTHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_step_details, parent, false);
                return new StepDetailsViewHolder(view);
            case VIEW_SUBSTEPS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_steps, parent, false);
                return new StepRecyclerViewHolder(view, SubstepsAdapter.SubStepsLayout.SECOND);
            case VIEW_SUBSTEPS_FIRST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_steps_first, parent, false);
                return new StepRecyclerViewHolder(view, SubstepsAdapter.SubStepsLayout.FIRST);
            default:
                // getItemViewType returns only the four codes above, so this branch is reached
                // only for a type this adapter never produces.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StepDetailsViewHolder) {
            StepDetailsViewHolder stepDetailsHolder = (StepDetailsViewHolder) holder;
            stepDetailsHolder.setData(mContainers.get(position), position, mActivePosition);
            // The holder's callback ignores its argument and only re-derives the active position,
            // inserting the next row when it has advanced.
            stepDetailsHolder.setListener((integer -> {
                StepDetailsAdapter.this.insertElement();
                return true;
            }));
            holder.itemView.setOnClickListener(view -> {
                // The click is ignored while the holder has no adapter position, for example
                // during a removal.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mListener.onItemClicked(mContainers.get(holder.getAdapterPosition()), holder.getAdapterPosition(), mActivePosition);
            });

            // The step acted on is the one getStepPosition picks in this container. It is captured
            // at bind time, so both action buttons keep reporting it until the row is rebound.
            List<LaunchStep> launchSteps = mContainers.get(holder.getAdapterPosition()).getLaunchSteps();
            LaunchStep step = launchSteps.get(LaunchStepContainer.getStepPosition(launchSteps));
            stepDetailsHolder.mTextMainAction.setOnClickListener(view ->
                    mListener.onItemClicked(step, holder.getAdapterPosition(), mActivePosition));
            stepDetailsHolder.mTextSecondAction.setOnClickListener(view ->
                    mStepListener.onItemClicked(step));

        } else if (holder instanceof StepRecyclerViewHolder) {
            StepRecyclerViewHolder stepRecyclerHolder = (StepRecyclerViewHolder) holder;
            stepRecyclerHolder.setData(mListener, mContainers.get(holder.getAdapterPosition()), position, mActivePosition);
            stepRecyclerHolder.setStepListener(mStepListener);
            stepRecyclerHolder.scrollToEnd();
        }
    }

    /**
     * A null list gives an empty list but keeps the previous listener and active position. A
     * non-null list replaces both and recomputes the active position before the full refresh.
     */
    public void setData(ItemClickListener<Object, Integer, Integer> listener, List<LaunchStepContainer> list) {
        if (list != null) {
            mListener = listener;
            mContainers = list;
            mActivePosition = LaunchStepContainer.getActivePosition(mContainers);
        } else {
            mContainers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setStepListener(ItemClickListener.OnOneClickListener<LaunchStep> listener) {
        mStepListener = listener;
    }

    // Only the steps up to and including the active one are shown
    @Override
    public int getItemCount() {
        // Example: with five containers and mActivePosition 2 there are three rows; once the
        // active position reaches 5, past the last index, all five show.
        return mContainers == null
                ? 0
                : mActivePosition < mContainers.size() ? mActivePosition + 1 : mContainers.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<LaunchStep> launchSteps = mContainers.get(position).getLaunchSteps();
        if (launchSteps != null) {
            int size = mContainers.get(position).getLaunchSteps().size();
            // Example: with three visible rows, a two-step container at position 2 is
            // VIEW_SUBSTEPS_FIRST and one at position 0 is VIEW_SUBSTEPS. A null or single-step
            // list falls through to the detail types.
            if (size > 1 && position == getItemCount() - 1) {
                return VIEW_SUBSTEPS_FIRST;
            } else if (size > 1) {
                return VIEW_SUBSTEPS;
            }
        }
        return position == getItemCount() - 1 ? VIEW_FIRST : VIEW_OTHER;
    }

    public boolean isCompleted() {
        // Every container is checked, not just the visible ones. An empty list counts as
        // completed, and setData must have run first.
        for (LaunchStepContainer container : mContainers) {
            if (!container.isCompletedByUser()) {
                return false;
            }
        }
        return true;
    }

    public void updateElements() {
        // When every container is done the active position equals the size, so it is clamped to
        // the last index; the list must not be empty.
        int activePosition = mActivePosition < mContainers.size() ?
                mActivePosition : mContainers.size() - 1;
        LaunchStepContainer container = mContainers.get(activePosition);
        // A single-step container is completed here and redrawn in place; for containers with
        // several steps only insertElement runs.
        if (container.getLaunchSteps().size() == 1) {
            int position = LaunchStepContainer.getStepPosition(container.getLaunchSteps());
            container.getLaunchSteps().get(position).setCompletedByUser(true);
            // The container is marked completed only when the step just marked is its last one.
            if (position == container.getLaunchSteps().size() - 1) {
                container.setCompletedByUser(true);
            }
            notifyItemChanged(activePosition);
        } else {
            insertElement();
        }
    }

    private void insertElement() {
        int oldPosition = mActivePosition;
        mActivePosition = LaunchStepContainer.getActivePosition(mContainers);
        // A row is inserted only when the active position moved and still names a container.
        // Example with five containers: moving from 2 to 3 inserts row 3, and the count goes from
        // 3 to 4. Moving from 4 to 5 inserts nothing, because the count stays 5.
        if (oldPosition != mActivePosition && mContainers.size() != mActivePosition) {
            notifyItemInserted(mActivePosition);
        }
    }

}
