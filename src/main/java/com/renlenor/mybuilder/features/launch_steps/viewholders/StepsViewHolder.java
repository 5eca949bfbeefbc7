/*
 * Binds one container of the strip: its number text, its title, then the progress ring.
 * initCircleProgress colours the number and ring with the accent colour when position is at or
 * before activePosition, and gray after it. For example, position 2 with activePosition 1 is gray.
 * The ring has one arc per step, coloured when that step is done.
 */
package com.renlenor.mybuilder.features.launch_steps.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.ui.ProgressCircleView;

/**
 * A launch-step container in the horizontal strip: its number in a progress ring and its title.
 */
public class StepsViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTextNumber;
    private final ProgressCircleView mCircle;
    private final TextView mTextTitle;

    public StepsViewHolder(View itemView) {
        super(itemView);
        mTextNumber = itemView.findViewById(R.id.step_circle_number);
        mCircle = itemView.findViewById(R.id.step_circle_image);
        mTextTitle = itemView.findViewById(R.id.step_title);
    }

    public void setData(LaunchStepContainer container, int position, int activePosition) {
        mTextNumber.setText(container.getIconPlaceholder());
        mTextTitle.setText(container.getTitle());
        // Runs after the number text is set; initCircleProgress recolours that text but leaves its
        // content alone.
        ProgressCircleView.initCircleProgress(mTextNumber, mCircle, container, position, activePosition);
    }
}
