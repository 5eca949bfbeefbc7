package com.renlenor.mybuilder.features.people_feed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row that opens the device's contact groups.
 */
public class SyncGroupsViewHolder extends RecyclerView.ViewHolder {

    public SyncGroupsViewHolder(View itemView) {
        super(itemView);
    }
}
