package com.renlenor.mybuilder.features.launch_steps.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

/**
 * A launch step with its two actions: the main one opens the step's screen, the second one
 * marks it done (a step with its own screen, bio or tag_contacts, is marked there).
 */
public class StepDetailsViewHolder extends RecyclerView.ViewHolder {

    public final Button mTextMainAction;
    public final Button mTextSecondAction;
    private final TextView mTextTitle;
    private final TextView mTextDescription;
    private ItemClickListener.OnOneClickListener<Integer> mListener;

    public StepDetailsViewHolder(View itemView) {
        super(itemView);
        mTextTitle = itemView.findViewById(R.id.step_title);
        mTextDescription = itemView.findViewById(R.id.step_description);
        mTextMainAction = itemView.findViewById(R.id.step_button_main);
        mTextSecondAction = itemView.findViewById(R.id.step_button_second);
    }

    /**
     * Shows the container's first step that is not done yet. Once the active container is done,
     * the listener is told (after this bind) so the adapter shows the next container.
     */
    public void setData(LaunchStepContainer container, int position, int activePosition) {
        bindStep(container.getLaunchSteps().get(LaunchStepContainer.getStepPosition(container.getLaunchSteps())));
        if (position == activePosition && container.isCompletedByUser()) {
            itemView.post(() -> mListener.onItemClicked(position));
        }
    }

    public void setListener(ItemClickListener.OnOneClickListener<Integer> listener) {
        mListener = listener;
    }

    protected void bindStep(LaunchStep step) {
        mTextTitle.setText(step.getTitle());
        mTextDescription.setText(step.getDescription());
        mTextMainAction.setText(step.getButtonText());
        mTextMainAction.setVisibility("message".equals(step.getSlug()) ? View.GONE : View.VISIBLE);
        boolean ownScreen = "bio".equals(step.getSlug()) || "tag_contacts".equals(step.getSlug());
        mTextSecondAction.setVisibility(ownScreen && !step.isCompletedByUser() ? View.GONE : View.VISIBLE);
        mTextSecondAction.setText(LocalizationManager.translate(itemView.getContext().getString(R.string.step_complete)));
        mTextSecondAction.setEnabled(!step.isCompletedByUser());
        mTextSecondAction.setCompoundDrawablesWithIntrinsicBounds(step.isCompletedByUser() ? R.drawable.ic_check : 0, 0, 0, 0);
    }
}
