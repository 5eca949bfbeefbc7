/*
 * Base for the rows of the media list. Subclasses fill a row from an AssetGroup, reusing
 * per-section inner adapters kept in the shared map, and can call openViewAll to show every asset
 * of a section. openViewAll picks its route from the contact id: with none it notifies the app by
 * a local broadcast, and with one it starts the view-all screen for a result.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.view_all.ViewAllAssetsActivity;
import com.renlenor.mybuilder.utils.AssetGroup;

public abstract class BaseMediaViewHolder extends RecyclerView.ViewHolder {

    BaseMediaViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(AssetGroup assetGroup, SimpleArrayMap<String, RecyclerView.Adapter> sectionAdapterArrayMap, String contactId);

    void openViewAll(Context context, AssetSection section, String contactId) {
        String assetType = section.getAssetTypeLowerCase();

        // Without a contact the request goes out as a local broadcast for a receiver elsewhere in
        // the app, with the section carried in the "section_id" extra.
        if (contactId == null) {
            Intent localIntent = new Intent("application-broadcast");
            localIntent.putExtra("broadcast-key", "view-all");
            localIntent.putExtra("section_id", section);
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        } else {
            // The cast requires the context to be an Activity, because the screen is started for a
            // result under MediaFragment.REQUEST_VIEW_ALL.
            ViewAllAssetsActivity.viewAll((Activity) context, section, contactId, MediaFragment.REQUEST_VIEW_ALL);
        }

        // Logged on both routes, using the lower-cased asset type read before the branch.
        AnalyticsManager.INSTANCE.viewAll(assetType);
    }
}
