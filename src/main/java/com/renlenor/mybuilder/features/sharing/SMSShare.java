/*
 * Opens the messaging app for target with the asset title and link as the message body, reports
 * the share, and calls the listener with true once the composer has been launched.
 */
package com.renlenor.mybuilder.features.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renlenor.mybuilder.interfaces.OnResultListener;
import com.renlenor.mybuilder.utils.Utils;

import org.json.JSONObject;

/**
 * Writes a text message with the asset's title and tracking link to the given number.
 */
public class SMSShare {

    public static void shareWithSMS(JSONObject sharable, Activity activity, String target, OnResultListener listener) {
        String link = sharable.optString(Sharer.ASSET_LINK);
        // A null target opens the composer with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (target == null ? "" : target)));
        intent.putExtra("sms_body", sharable.optString(Sharer.ASSET_TITLE) + " " + link);
        activity.startActivity(intent);
        Utils.reportActivity(activity, "share", Sharer.SHARE_ACTION_SMS, link);
        listener.onResult(true);
    }
}
