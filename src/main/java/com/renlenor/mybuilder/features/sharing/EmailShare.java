/*
 * Opens a mail composer addressed to target, with the asset's title as the subject and the
 * shareable's description, a blank line and the link as the body. It then reports the share and
 * calls the listener with true, without waiting for the mail to be sent.
 */
package com.renlenor.mybuilder.features.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.interfaces.OnResultListener;
import com.renlenor.mybuilder.utils.Utils;

import org.json.JSONObject;

/**
 * Writes an e-mail with the asset's title, description and tracking link to the given address.
 */
public class EmailShare {

    public static void shareWithEmail(JSONObject sharable, Activity activity, Asset asset, String target, OnResultListener listener) {
        String link = sharable.optString(Sharer.ASSET_LINK);
        // A null target gives a bare "mailto:" URI, so the composer opens with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (target == null ? "" : target)));
        intent.putExtra(Intent.EXTRA_SUBJECT, asset.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, sharable.optString(Sharer.ASSET_DESCRIPTION) + "\n\n" + link);
        activity.startActivityForResult(intent, Sharer.EMAIL_SHARE_CODE);
        Utils.reportActivity(activity, "share", Sharer.SHARE_ACTION_EMAIL, link);
        listener.onResult(true);
    }
}
