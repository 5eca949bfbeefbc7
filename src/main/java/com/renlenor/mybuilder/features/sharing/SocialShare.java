/*
 * Builds an ACTION_SEND intent for the asset and opens the system chooser with it. A broadcast
 * PendingIntent is passed along, so ShareBroadcast receives the chosen app together with the link
 * and the asset key. When the shareable has no link, the image from Sharer.getImageForShare is
 * sent as a stream; otherwise the title and link are sent as text.
 */
package com.renlenor.mybuilder.features.sharing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.sharing.receivers.ShareBroadcast;
import com.renlenor.mybuilder.interfaces.OnResultListener;

import org.json.JSONObject;

/**
 * Shares an asset with another app through the system chooser: the tracking link, or for an image
 * without a link the image itself. {@link ShareBroadcast} hears which app was chosen.
 */
public class SocialShare {

    public static final String TAG = "SocialShare";

    public static void shareWithSocial(JSONObject sharable, Activity activity, Asset asset, OnResultListener listener) {
        // The null fallback separates a missing link from an empty one; only a missing link
        // chooses the image branch.
        String link = sharable.optString(Sharer.ASSET_LINK, null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (link == null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Sharer.getImageForShare(false, activity, asset));
            // Gives the receiving app read access to the stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, sharable.optString(Sharer.ASSET_TITLE) + " " + link);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, sharable.optString(Sharer.ASSET_TITLE));

        Intent chosen = new Intent(activity, ShareBroadcast.class);
        chosen.putExtra(TAG, link);
        chosen.putExtra("key", asset.getKey());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, Sharer.SOCIAL_SHARE_CODE, chosen,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        String title = LocalizationManager.translate(activity.getString(R.string.share_via));
        activity.startActivityForResult(Intent.createChooser(intent, title, pendingIntent.getIntentSender()), Sharer.SOCIAL_SHARE_CODE);
        listener.onResult(true);
    }
}
