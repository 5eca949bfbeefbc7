/*
 * Shows a contact's campaigns as one list, active campaigns first and then history ones, each kept
 * in its own list that is created on first use. The item count is just the two list sizes, so no
 * extra title rows are added. Instead, getItemViewType gives the first entry of each section a
 * title layout, and that row is still bound to its campaign. onBindViewHolder maps a list position
 * back to an index into the matching list, and clicks go to the listener given by setData, tagged
 * TYPE_ACTIVE or TYPE_HISTORY.
 */
package com.renlenor.mybuilder.features.drips_campaign.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips.ContactCampaign;
import com.renlenor.mybuilder.features.drips_campaign.viewolders.CampaignViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CampaignsListAdapter extends RecyclerView.Adapter<CampaignViewHolder> {

    private static final int TYPE_ACTIVE_TITLE = 0;
    public static final int TYPE_ACTIVE = 1;
    private static final int TYPE_HISTORY_TITLE = 2;
    public static final int TYPE_HISTORY = 3;
    private ItemClickListener<ContactCampaign, View, Integer> mListener;

    private List<ContactCampaign> mDripsActive;
    private List<ContactCampaign> mDripsHistory;

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_ACTIVE_TITLE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_campaign_title, parent, false);
                break;
            case TYPE_HISTORY_TITLE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_campaign_history_title, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_campaign, parent, false);
        }
        return new CampaignViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, int pos) {

        // Anything outside the active section indexes the history list after subtracting the
        // active count; with 2 active and 3 history items, position 3 reads history index 1.
        if (getItemViewType(pos) != TYPE_ACTIVE && getItemViewType(pos) != TYPE_ACTIVE_TITLE) {

            int position = holder.getAdapterPosition() - (mDripsActive != null ? mDripsActive.size() : 0);
            holder.setData(mDripsHistory.get(position), false);

            // This handler reuses the index computed at bind time, while the active handler below
            // rereads the adapter position and ignores clicks once the holder has left the list.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClicked(mDripsHistory.get(position), holder.itemView, TYPE_HISTORY);
            });

            return;
        }
        holder.setData(mDripsActive.get(holder.getAdapterPosition()), true);

        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            if (mListener != null) mListener.onItemClicked(mDripsActive.get(adapterPosition), holder.itemView, TYPE_ACTIVE);
        });
    }

    /**
     * Stores only the click listener and redraws every row; campaigns arrive through addDrip.
     */
    public void setData(ItemClickListener<ContactCampaign, View, Integer> listener) {
        mListener = listener;
        notifyDataSetChanged();
    }

    /**
     * A full redraw is used because adding an active item shifts every history position by one.
     */
    public void addDrip(ContactCampaign drip, boolean active) {
        if (active) {
            if (mDripsActive == null) {
                mDripsActive = new ArrayList<>();
            }
            mDripsActive.add(drip);
        } else {
            if (mDripsHistory == null) {
                mDripsHistory = new ArrayList<>();
            }
            mDripsHistory.add(drip);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mDripsActive != null) count += mDripsActive.size();
        if (mDripsHistory != null) count += mDripsHistory.size();
        return count;
    }

    /**
     * With 2 active and 3 history items, 0 is the active title, 1 is active, 2 is the history
     * title, and 3 and 4 are history; with no active list, position 0 is the history title.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mDripsActive != null) {
            return TYPE_ACTIVE_TITLE;
        }

        if (mDripsActive != null && position < mDripsActive.size()) {
            return TYPE_ACTIVE;
        }

        if (position == 0 || (mDripsActive != null && position == mDripsActive.size())) {
            return TYPE_HISTORY_TITLE;
        }

        return TYPE_HISTORY;
    }

    /**
     * Returns a new list, empty when no active campaign was added, so changes to it do not reach
     * the adapter.
     */
    public ArrayList<ContactCampaign> getActiveCampaigns() {
        ArrayList<ContactCampaign> list = new ArrayList<>();
        if (mDripsActive != null) list.addAll(mDripsActive);
        return list;
    }
}
