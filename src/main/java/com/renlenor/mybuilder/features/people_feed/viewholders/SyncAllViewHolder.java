/*
 * Holds the sync-all row's button, found by the same view id as a contact's sync button. It
 * restyles the button through SyncContactViewHolder's shared switchButton, so the two look alike
 * in either state.
 */
package com.renlenor.mybuilder.features.people_feed.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;

/**
 * The "sync contacts" row at the top of a contacts list.
 */
public class SyncAllViewHolder extends RecyclerView.ViewHolder {

    public final TextView syncAll;

    public SyncAllViewHolder(View itemView) {
        super(itemView);
        syncAll = itemView.findViewById(R.id.sync_contact_button);
    }

    public void switchButton(Context context, boolean synced) {
        SyncContactViewHolder.switchButton(context, syncAll, synced);
    }
}
