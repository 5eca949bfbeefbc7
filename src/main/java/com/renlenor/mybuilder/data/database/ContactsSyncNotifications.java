/*
 * Manages one contact-sync progress notification, posted under a fixed id so each post replaces
 * the previous one. issueNotification has to be called first. It builds the shared builder, sets a
 * tap action that opens MainActivity with its parent back stack, creates a silent low-importance
 * channel on Android O and later, and posts the notification. updateNotification then reposts it
 * with new translated text and progress, and cancel removes it. Until issueNotification runs, the
 * manager is null, so both of those calls do nothing.
 */
package com.renlenor.mybuilder.data.database;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.utils.FlavorUtils;

public class ContactsSyncNotifications {

    /**
     * notify reuses this id to replace the notification, and cancel uses it to remove it.
     */
    private static final int NOTIFICATION_ID = 432112;
    /**
     * Used both as the builder's channel id and as the id of the channel created on O and later.
     */
    private static final String QUICK_SYNC = "quick_sync";
    private Context context;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    public ContactsSyncNotifications(Context context) {
        this.context = context;
    }

    public void updateNotification(int max, int progress, String text, boolean indeterminate) {
        if (mNotificationManager != null) {
            // The builder is reused, so the title, icon and tap intent stay the same and only the
            // text and progress change; for example, max 100, progress 40 and indeterminate false
            // show a bar at 40%.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder
                    .setContentText(LocalizationManager.translate(text))
                    .setProgress(max, progress, indeterminate)
                    .build());
        }
    }

    public void issueNotification() {
        // Starts with an indeterminate progress bar (max 2, progress 0) until the first update
        // arrives.
        mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), QUICK_SYNC)
                .setSmallIcon(FlavorUtils.getLauncherIcon(true))
                .setContentTitle(LocalizationManager.translate(context.getString(R.string.sync_contacts)))
                .setProgress(2, 0, true)
                .setContentText(LocalizationManager.translate(context.getString(R.string.loading)));

        Intent resultIntent = new Intent(context, MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // FLAG_UPDATE_CURRENT lets a later call with request code 0 reuse the existing
        // PendingIntent and refresh its extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {

            String name = LocalizationManager.translate(context.getString(R.string.contacts_update));
            // On O and later, the channel has to exist before notify; creating it again with the
            // same id only updates its name and description.
            setNotificationsChannel(mNotificationManager, name);

            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }

    }

    private void setNotificationsChannel(NotificationManager notificationManager, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(QUICK_SYNC, channelName, NotificationManager.IMPORTANCE_LOW);

            notificationChannel.setDescription(channelName);
            // A null sound keeps the repeated progress updates silent.
            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void cancel() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }
}
