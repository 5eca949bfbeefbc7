/*
 * Holds the name, photo and sync-button views of one syncable row for the adapter to fill, and
 * styles the button for its synced or unsynced state. The static switchButton is shared with the
 * sync-all rows so their buttons match this one.
 */
package com.renlenor.mybuilder.features.people_feed.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * A device contact (or group) that can be synced: its photo, its name and a sync button.
 */
public class SyncContactViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;
    public final ImageView photo;
    public final TextView syncButton;

    public SyncContactViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.sync_contact_name);
        photo = itemView.findViewById(R.id.sync_contact_photo);
        syncButton = itemView.findViewById(R.id.sync_contact_button);
    }

    /** "Synced" in grey once synced, else "+ Sync" in the accent colour. */
    public void switchButton(Context context, boolean synced) {
        switchButton(context, syncButton, synced);
    }

    /**
     * Package-private so the other view holders in this package can reuse it. The tint is applied
     * with SRC_ATOP to the button's background drawable, so the layout must give the button a
     * background. The accent string must also be one Color.parseColor accepts.
     */
    static void switchButton(Context context, TextView button, boolean synced) {
        button.setText(synced ? LocalizationManager.translate(context.getString(R.string.contacts_synced))
                : " + " + LocalizationManager.translate(context.getString(R.string.sync)));
        button.getBackground().setColorFilter(synced ? Color.GRAY : Color.parseColor(ThemeManager.ACCENT_COLOR()),
                PorterDuff.Mode.SRC_ATOP);
    }
}
