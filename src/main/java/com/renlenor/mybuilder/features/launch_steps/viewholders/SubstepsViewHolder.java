package com.renlenor.mybuilder.features.launch_steps.viewholders;

import android.view.View;

import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

/**
 * One step of a container with several steps, shown as a page of StepRecyclerViewHolder.
 */
public class SubstepsViewHolder extends StepDetailsViewHolder {

    private LaunchStep mStep;

    public SubstepsViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(LaunchStepContainer steps, int position, int containerPosition, int activePosition) {
        mStep = steps.getLaunchSteps().get(position);
        bindStep(mStep);
    }

    /** The second action marks the step and moves on to the next page. */
    public void setListeners(ItemClickListener<Object, Integer, Integer> scrollListener,
                             ItemClickListener.OnOneClickListener<LaunchStep> stepListener) {
        mTextSecondAction.setOnClickListener(v -> {
            stepListener.onItemClicked(mStep);
            if (scrollListener != null) {
                scrollListener.onItemClicked(mStep, getAdapterPosition(), getAdapterPosition() + 1);
            }
        });
    }
}
