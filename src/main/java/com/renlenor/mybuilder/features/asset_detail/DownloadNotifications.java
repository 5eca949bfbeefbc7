/*
 * Shows and updates one progress notification for an asset download. issueNotification builds the
 * notification and its tap action, gets the system NotificationManager, makes sure the channel
 * exists and posts it. Later calls to updateNotification and cancel reuse the stored builder and
 * manager. Both do nothing until issueNotification has run and obtained a manager, so it must be
 * called first.
 */
package com.renlenor.mybuilder.features.asset_detail;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.utils.FlavorUtils;

public class DownloadNotifications {
    /**
     * Every post and cancel uses this one fixed id, so each update replaces the same notification
     * instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 457312;
    private static final String CHANNEL_ID = "asset_download";
    private Context context;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;

    public DownloadNotifications(Context context) {
        this.context = context;
    }

    /**
     * Reuses the builder from issueNotification and changes only the text and progress. The
     * message is passed through LocalizationManager.translate before it is shown.
     */
    public void updateNotification(int maxProgress, int currentProgress, String message, boolean indeterminate) {
        if (mNotificationManager != null) {
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.setContentText(LocalizationManager.translate(message)).setProgress(maxProgress, currentProgress, indeterminate).build());
        }
    }

    public void issueNotification(String message, AssetGeneric thisAsset) {
        // Starts with an indeterminate bar (max 2, progress 0), so a spinner shows until the first
        // updateNotification call. The message given here is shown as passed.
        mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(FlavorUtils.getLauncherIcon(true))
                .setContentTitle(LocalizationManager.translate(context.getString(R.string.downloading)))
                .setProgress(2, 0, true)
                .setContentText(message);

        // Create an explicit intent for an Activity in your app
        Intent intentHome = new Intent(context, MainActivity.class);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent intentDetail = new Intent(context, AssetDetailActivity.class);
        intentDetail.putExtra("extra_asset_generic", thisAsset);

        // Launching both intents builds a back stack: tapping opens the asset detail screen with
        // MainActivity beneath it. FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivities(context,
                0, new Intent[]{intentHome, intentDetail}, PendingIntent.FLAG_ONE_SHOT);

        mBuilder.setContentIntent(contentIntent);

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotificationManager != null) {
            String notificationName = LocalizationManager.translate(context.getString(R.string.downloads));
            // On Android O and later a notification posted to a channel that does not exist is not
            // shown, so the channel is created before notify. Creating it again with the same id
            // only updates its name and description.
            setNotificationsChannel(mNotificationManager, notificationName);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    private void setNotificationsChannel(NotificationManager notificationManager, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(name);
            // A null sound makes the channel silent, so repeated progress updates do not play a
            // sound.
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public void cancel() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
