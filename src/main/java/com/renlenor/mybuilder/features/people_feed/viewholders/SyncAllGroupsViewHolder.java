/*
 * Holds the button of the sync-all-groups row and restyles it through SyncContactViewHolder's
 * shared switchButton, so it looks like the per-contact sync buttons in both states. The caller
 * supplies the synced flag.
 */
package com.renlenor.mybuilder.features.people_feed.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;

/**
 * The "sync all groups" row at the top of the device's contact groups.
 */
public class SyncAllGroupsViewHolder extends RecyclerView.ViewHolder {

    public final TextView syncGroups;

    public SyncAllGroupsViewHolder(View itemView) {
        super(itemView);
        syncGroups = itemView.findViewById(R.id.sync_contact_button);
    }

    public void switchButton(Context context, boolean synced) {
        SyncContactViewHolder.switchButton(context, syncGroups, synced);
    }
}
