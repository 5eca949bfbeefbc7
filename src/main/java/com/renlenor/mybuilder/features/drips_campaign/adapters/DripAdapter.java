/*
 * Lists a drip's items in three sections: recipient items from the drip's own list, support items
 * from the coach bundle and notification items from the user bundle. getItemCount recomputes the
 * section sizes into fields, and getItemViewType and onBindViewHolder use those fields to find
 * where each section starts. The first row of each section shows a title, and one row per section
 * is flagged as next using mRecipientNext, mSupportNext and mUserNext. Clicks report the item
 * together with the id of the drip or bundle that holds it.
 */
package com.renlenor.mybuilder.features.drips_campaign.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.drips_campaign.data.Drip;
import com.renlenor.mybuilder.features.drips_campaign.data.DripBundle;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripDetailed;
import com.renlenor.mybuilder.features.drips_campaign.viewolders.DripViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 100;
    private static final int TYPE_SUPPORT = 200;
    private static final int TYPE_NOTIFICATION = 300;
    private static final int TYPE_DRIP = 400;
    private List<DripItem> mAllDrips;
    private List<DripDetailed> mDetailedDrips;
    /**
     * Positions of the next item within each section, counted from that section's start and not
     * from the list start.
     */
    private int mRecipientNext, mSupportNext, mUserNext;
    private int recipient, support, notifications;
    private ItemClickListener<DripItem, View, String> mListener;

    private Drip mDrip;

    public DripAdapter(ItemClickListener<DripItem, View, String> listener) {
        mListener = listener;
        mUserNext = mSupportNext = mRecipientNext = 0;
    }

    /**
     * A null drip keeps the old item list, but getItemCount then reports no rows.
     */
    public void setDrips(Drip drip) {
        mDrip = drip;

        if (mDrip != null) {
            mAllDrips = new ArrayList<>(mDrip.getAllDripItems());
        }

        notifyDataSetChanged();
    }

    public void setDrips(Drip drip, int index) {
        mRecipientNext = index;

        setDrips(drip);
    }

    /**
     * Sets every next index and the detailed list before delegating, so the single refresh shows
     * them all.
     */
    public void setDrips(List<DripDetailed> detailedList, Drip drip, int index, int supportNext, int userNext) {
        mRecipientNext = index;
        mSupportNext = supportNext;
        mUserNext = userNext;
        mDetailedDrips = detailedList;

        setDrips(drip);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case TYPE_USER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drip_title, parent, false);
                break;
            case TYPE_SUPPORT:
            // Support and notification titles share one layout; only the title text differs.
            case TYPE_NOTIFICATION:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drip_support, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drip, parent, false);
                break;
        }

        return new DripViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DripViewHolder) {
            String title = null;

            // With 3 recipient and 2 support items, position 3 gets the support title, and
            // position 4 (support index 1) is next when mSupportNext is 1.
            int viewType = getItemViewType(position);

            switch (viewType) {
                case TYPE_USER:
                    title = LocalizationManager.translate(viewHolder.itemView.getContext().getString(R.string.drip_title_recipient));
                    break;
                case TYPE_SUPPORT:
                    title = LocalizationManager.translate(viewHolder.itemView.getContext().getString(R.string.drip_title_support));
                    break;
                case TYPE_NOTIFICATION:
                    title = LocalizationManager.translate(viewHolder.itemView.getContext().getString(R.string.drip_title_notifications));
                    break;
            }

            // True when this item is the next one in its section (recipient, support or user)
            boolean next = position < recipient && mRecipientNext == position
                    || position >= recipient && position < recipient + support && mSupportNext == position - recipient
                    || position >= recipient + support && mUserNext == position - recipient - support;


            // The row is read from mAllDrips at the same position used for the section arithmetic;
            // indexOf finds the detailed entry through dripItem.equals, and none is passed when
            // there is no list or no match.
            DripItem dripItem = mAllDrips.get(position);
            DripDetailed detailedItem = null;
            if (mDetailedDrips != null) {
                int index = mDetailedDrips.indexOf(dripItem);
                if (index != -1) detailedItem = mDetailedDrips.get(index);
            }

            DripViewHolder holder = (DripViewHolder) viewHolder;
            holder.setData(dripItem, title, detailedItem, next);
            // The handler keeps the bind-time position; recipient items are marked as recipients
            // before the listener receives them.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    if (position < recipient) {
                        dripItem.setRecipient(true);
                    }
                    mListener.onItemClicked(dripItem, holder.itemView, getDripId(dripItem));
                }
            });
        }
    }

    /**
     * Checks the drip's own items, then the coach bundle, then the user bundle, and returns the id
     * of the first one holding the item; an item found in none gets the drip's id.
     */
    private String getDripId(DripItem dripItem) {
        List<DripItem> items = mDrip.getDripItems();
        if (items != null && items.contains(dripItem))
            return mDrip.getId();
        DripBundle bundle = mDrip.getCoachBundle();
        items = bundle != null ? bundle.getDripItems() : Collections.emptyList();
        if (items.contains(dripItem))
            return bundle.getId();
        bundle = mDrip.getUserBundle();
        items = bundle != null ? bundle.getDripItems() : Collections.emptyList();
        if (items.contains(dripItem))
            return bundle.getId();
        return mDrip.getId();
    }

    /**
     * With 3 recipient, 2 support and 4 notification items, 0 is the recipient title, 3 the
     * support title, 5 the notification title and the rest are plain rows; with no recipient or
     * support items, position 0 is the notification title.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && recipient > 0) return TYPE_USER;
        else if (position == recipient && support > 0)
            return TYPE_SUPPORT;
        else if (position == recipient + support)
            return TYPE_NOTIFICATION;
        return TYPE_DRIP;
    }

    @Override
    public int getItemCount() {
        // Any null list counts as an empty section.
        if (mDrip == null) return 0;
        recipient = 0;
        support = 0;
        notifications = 0;
        if (mDrip.getDripItems() != null) {
            recipient += mDrip.getDripItems().size();
        }
        if(mDrip.getCoachBundle() != null) {
            if (mDrip.getCoachBundle().getDripItems() != null) {
                support += mDrip.getCoachBundle().getDripItems().size();
            }
        }
        if(mDrip.getUserBundle() != null) {
            if (mDrip.getUserBundle().getDripItems() != null) {
                notifications += mDrip.getUserBundle().getDripItems().size();
            }
        }

        return recipient + support + notifications;
    }

    /**
     * Matches only recipient items by id, ignoring case, and redraws both the old and the new next
     * row so the flag moves; with no match nothing changes.
     */
    public void setActiveDrip(String currentDripItemId) {
        if (mDrip == null || mDrip.getDripItems() == null || currentDripItemId == null) return;
        List<DripItem> dripItems = mDrip.getDripItems();

        for (int i = 0; i < dripItems.size(); i++) {
            if (dripItems.get(i).getId().equalsIgnoreCase(currentDripItemId)) {
                int oldItem = mRecipientNext;
                mRecipientNext = i;
                notifyItemChanged(oldItem);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
