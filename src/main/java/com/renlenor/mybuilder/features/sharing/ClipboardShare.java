/*
 * Copies the link from the shareable JSON to the system clipboard, reports the share as a copy
 * action, and shows an in-app notification built from string resources run through
 * LocalizationManager.translate. Finally it calls the listener with true; nothing in it reports
 * false.
 */
package com.renlenor.mybuilder.features.sharing;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.interfaces.OnResultListener;
import com.renlenor.mybuilder.utils.Utils;

import org.json.JSONObject;

/**
 * Copies the tracking link of an asset to the clipboard.
 */
public class ClipboardShare {

    public static void shareWithClipboard(JSONObject sharable, Activity activity, OnResultListener listener) {
        // optString gives an empty string when the key is missing, so the clipboard then receives
        // empty text rather than null.
        String link = sharable.optString(Sharer.ASSET_LINK);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(Sharer.ASSET_LABEL, link));
        Utils.reportActivity(activity, "share", Sharer.SHARE_ACTION_COPY, link);
        NotificationManager.notify(activity, NotificationManager.TYPE_COPIED, LocalizationManager.translate(activity.getString(R.string.share_link_copied)),
                LocalizationManager.translate(activity.getString(R.string.share_link_copied_explanation)));
        listener.onResult(true);
    }
}
