/*
 * Receives the broadcast sent after the user picks a target in a share chooser, reports the share
 * with a short name for the chosen app, and saves the shared asset and target package as the last
 * share. The picked component arrives in Intent.EXTRA_CHOSEN_COMPONENT, which the platform fills
 * only from API 22 on, matching the TargetApi level. getAppReportName turns that component's
 * package into a report name by substring matching against the constants declared here.
 */
package com.renlenor.mybuilder.features.sharing.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;

import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.features.sharing.SocialShare;
import com.renlenor.mybuilder.utils.Utils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class ShareBroadcast extends BroadcastReceiver {
    /**
     * Substrings or package prefixes matched with contains() against the chosen package name; the
     * short ones match any package that holds them anywhere in its name.
     */
    public static final String TELEGRAM = "telegram";
    public static final String VIBER = "viber";
    public static final String HANGOUTS = "com.google.android.talk";
    public static final String INBOX = "com.google.android.apps.inbox";
    public static final String SLACK = "com.Slack";
    public static final String VKONTAKTE = "vkontakte";
    public static final String GOOGLE_DRIVE = "com.google.android.apps.docs";
    public static final String TRELLO = "trello";
    public static final String TWITTER = "twitter";
    public static final String SKYPE = "skype";
    public static final String GMAIL = "com.google.android.gm";
    public static final String LINKEDIN = "linkedin";
    public static final String GOOGLE_PLUS = "com.google.android.apps.plus";
    public static final String ONEDRIVE = "com.microsoft.skydrive";
    public static final String GOOGLE_SMS = "com.google.android.apps.messaging";
    public static final String PINTEREST = "pinterest";
    public static final String LINE = "com.linecorp.lineat.android";
    public static final String SNAPCHAT = "snapchat";
    public static final String QQ = "com.tencent.mobileqqi";
    public static final String FACEBOOK = "facebook";
    public static final String INSTAGRAM = "instagram";
    public static final String WHATSAPP = "whatsapp";

    /**
     * Report names used instead of the raw package for the matching entries above; entries with no
     * REP_ value report their own substring or a literal.
     */
    public static final String REP_HANGOUTS = "hangouts";
    public static final String REP_INBOX = "inbox";
    public static final String REP_SLACK = "slack";
    public static final String REP_VK = "vkontakte";
    public static final String REP_GOOGLE_DRIVE = "google_drive";
    public static final String REP_GMAIL = "gmail";
    public static final String REP_GOOGLE_PLUS = "google_plus";
    public static final String REP_ONDEDRIVE = "onedrive";
    public static final String REP_GOOGLE_SMS = "messenger";
    public static final String REP_LINE = "line";
    public static final String REP_QQ = "qq";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The report's asset name comes from the SocialShare.TAG extra, while the saved last asset
        // comes from the "key" extra, so the sender has to fill both.
        String assetName = intent.getStringExtra(SocialShare.TAG);

        // Null when the extra is absent; the report and the saved app then both fall back to
        // "unknown_target".
        ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        // Reported as a "share" event together with the mapped target name and the asset name.
        Utils.reportActivity(context, "share", getAppReportName(componentName), assetName);

        // save shared data
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        appConfigManager.setLastShareAsset(intent.getStringExtra("key"));
        // Saves the raw package name, not the report name, so for a mapped target the stored value
        // differs from the reported one.
        appConfigManager.setLastShareApp(componentName != null ? componentName.getPackageName() : "unknown_target");
    }

    @NonNull
    private static String getAppReportName(ComponentName componentName) {
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            // contains() is case-sensitive, so SLACK only matches the exact capitalisation
            // "com.Slack".
            if (packageName.contains(TELEGRAM))
                return "telegram";
            else if (packageName.contains(VIBER))
                return "viber";
            else if (packageName.contains(HANGOUTS))
                return REP_HANGOUTS;
            else if (packageName.contains(INBOX))
                return REP_INBOX;
            else if (packageName.contains(SLACK))
                return REP_SLACK;
            else if (packageName.contains(VKONTAKTE))
                return REP_VK;
            else if (packageName.contains(GOOGLE_DRIVE))
                return REP_GOOGLE_DRIVE;
            else if (packageName.contains(TRELLO))
                return TRELLO;
            else if (packageName.contains(TWITTER))
                return TWITTER;
            else if (packageName.contains(SKYPE))
                return SKYPE;
            else if (packageName.contains(GMAIL))
                return REP_GMAIL;
            else if (packageName.contains(LINKEDIN))
                return LINKEDIN;
            else if (packageName.contains(GOOGLE_PLUS))
                return REP_GOOGLE_PLUS;
            else if (packageName.contains(ONEDRIVE))
                return REP_ONDEDRIVE;
            else if (packageName.contains(GOOGLE_SMS))
                return REP_GOOGLE_SMS;
            else if (packageName.contains(PINTEREST))
                return "pinterest";
            else if (packageName.contains(LINE))
                return REP_LINE;
            else if (packageName.contains(SNAPCHAT))
                return SNAPCHAT;
            else if (packageName.contains(QQ))
                return REP_QQ;
            else if (packageName.contains(FACEBOOK))
                return FACEBOOK;
            else if (packageName.contains(INSTAGRAM))
                return INSTAGRAM;
            else if (packageName.contains(WHATSAPP))
                return WHATSAPP;
            else
                return packageName;
        } else
            return "unknown_target";
    }
}
