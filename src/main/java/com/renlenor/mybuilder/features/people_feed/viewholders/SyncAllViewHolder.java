package com.renlenor.mybuilder.features.people_feed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "sync contacts" row at the top of a contacts list.
 */
public class SyncAllViewHolder extends RecyclerView.ViewHolder {

    public SyncAllViewHolder(View itemView) {
        super(itemView);
    }
}
