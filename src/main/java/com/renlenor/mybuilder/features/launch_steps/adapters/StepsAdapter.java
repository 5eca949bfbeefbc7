/*
 * Lists every step container, one RecyclerView row each, and gives each row its own index and the
 * active index. setData copies the list and computes the active position with
 * LaunchStepContainer.getActivePosition. addElement is called after a container's state changes,
 * to redraw the rows around the new active position. Row clicks report the container, its current
 * adapter position and the active position through the shared listener.
 */
package com.renlenor.mybuilder.features.launch_steps.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.viewholders.StepsViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class StepsAdapter extends RecyclerView.Adapter<StepsViewHolder> {

    /**
     * A copy of the list given to setData, so adding or removing entries in the caller's list does
     * not change the row count; the containers themselves are shared.
     */
    private List<LaunchStepContainer> mContainers;
    private ItemClickListener<Object, Integer, Integer> mListener;
    private int mActivePosition = 0;

    @Override
    public StepsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_step, parent, false);
        return new StepsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StepsViewHolder holder, int position) {
        holder.setData(mContainers.get(position), position, mActivePosition);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind, so it stays correct
            // after rows move.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            mListener.onItemClicked(mContainers.get(adapterPosition), adapterPosition, mActivePosition);
        });
    }

    public void setData(ItemClickListener<Object, Integer, Integer> listener, List<LaunchStepContainer> list) {
        if (list != null) {
            mListener = listener;
            mContainers = new ArrayList<>(list);
            mActivePosition = LaunchStepContainer.getActivePosition(mContainers);
        } else {
            // A null list leaves the listener and active position as they were.
            mContainers = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mContainers == null ? 0 : mContainers.size();
    }

    public void addElement() {
        int activePosition = LaunchStepContainer.getActivePosition(mContainers);
        // If the active container is unchanged, only its row is redrawn. Otherwise the row before
        // the new active one and the new one are redrawn. Example: a move from 2 to 3 refreshes
        // rows 2 and 3, and a new position of 0 refreshes row 0 twice.
        if (activePosition == mActivePosition) {
            notifyItemChanged(activePosition);
        } else {
            notifyItemChanged(activePosition > 0 ? activePosition - 1 : 0);
            notifyItemChanged(activePosition);
        }
        // Stored only after the notifications, so the comparison above sees the previous value.
        mActivePosition = activePosition;
    }

}
