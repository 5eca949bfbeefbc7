/*
 * Posts one upload notification under a fixed id and re-posts it in place, so each call replaces
 * what the user saw before. The constructor posts the first state at once. The owner then calls
 * updateNotification again with new progress, and calls finish to swap in a tappable completion
 * notice. Both paths register the channel before notifying. While a video is below 100%, the
 * notification carries a Pause or Resume action that broadcasts to
 * UploadS3Service.NotifiActionReceiver with the transfer id and percent.
 */
package com.renlenor.mybuilder.features.add_video

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.add_video.services.UploadS3Service
import com.renlenor.mybuilder.features.app_launch.SplashScreenActivity
import com.renlenor.mybuilder.utils.FlavorUtils

class UploadNotification(private val parent: Context, percent: Int, transferId: Int, isVideo: Boolean, isUploading: Boolean, isTranscoding: Boolean = false) {
    init {
        // Posting from init means that building the object already shows the notification; later
        // calls reuse the same id and replace it.
        updateNotification(percent, transferId, isVideo, isUploading, isTranscoding)
    }

    fun updateNotification(percent: Int, transferId: Int, isVideo: Boolean, isUploading: Boolean, isTranscoding: Boolean) {
        val notificationManager = parent.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = parent.getString(R.string.upload_notification_title)
        // Transcoding takes precedence over video; any non-video, non-transcoding upload shows the
        // saving text.
        val description =
            if (isTranscoding) parent.getString(R.string.upload_notification_transcode)
            else if (isVideo) parent.getString(R.string.upload_notification_uploading_video)
            else parent.getString(R.string.upload_notification_video_saving)

        val builder = NotificationCompat.Builder(parent, UPLOAD)
                .setContentTitle(name)
                .setContentText(description)
                .setSmallIcon(FlavorUtils.getLauncherIcon(true))

        // For example, percent 40 with isVideo and isUploading gives a 40/100 bar and a Pause
        // action; the same state with isUploading false gives the bar and a Resume action instead.
        if (percent < 100 && isVideo) {
            builder.setProgress(100, percent, false)
            if (isUploading) {
                val intent = Intent(parent, UploadS3Service.NotifiActionReceiver::class.java)
                intent.putExtra(ACTION_PAUSE, true)
                intent.putExtra(ACTION_RESUME, false)
                intent.putExtra("transfer_id", transferId)
                intent.putExtra("percent", percent)
                // Both branches build a broadcast with request code 0 to the same receiver, so
                // FLAG_UPDATE_CURRENT overwrites the extras of the existing PendingIntent with the
                // current transfer id, percent and flags.
                val pendingIntent = PendingIntent.getBroadcast(parent, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.addAction(R.drawable.ic_media_pause_light, "Pause", pendingIntent)
            } else {
                val intent = Intent(parent, UploadS3Service.NotifiActionReceiver::class.java)
                intent.putExtra(ACTION_RESUME, true)
                intent.putExtra(ACTION_PAUSE, false)
                intent.putExtra("transfer_id", transferId)
                intent.putExtra("percent", percent)
                val pendingIntent = PendingIntent.getBroadcast(parent, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.addAction(R.drawable.ic_media_play_light, "Resume", pendingIntent)
            }
        } else if (percent == 100 && isVideo) {
            builder.setContentText(parent.getString(R.string.upload_notification_uploading_finish))
        }

        // Below 100, transcoding shows a determinate bar; otherwise, non-video work shows an
        // indeterminate spinner.
        if (percent < 100 && isTranscoding) {
            builder.setProgress(100, percent, false)
        } else {
            if (!isVideo) builder.setProgress(100, percent, true)
        }

        // Android 8.0 and later drops notifications whose channel does not exist, so the channel
        // is created before every notify.
        setNotificationChannel(notificationManager, name)
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    fun finish() {
        val notificationManager = parent.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = parent.getString(R.string.upload_notification_title)
        val description = LocalizationManager.translate(parent.getString(R.string.upload_notification_video_saved))

        val builder = NotificationCompat.Builder(parent, UPLOAD)
                .setContentTitle(name)
                .setContentText(description)
                .setSmallIcon(FlavorUtils.getLauncherIcon(true))

        val notificationIntent = Intent(parent, SplashScreenActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP, combined with setAutoCancel below, makes a tap reopen the
        // splash screen and dismiss this notice.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val intent = PendingIntent.getActivity(parent, 0, notificationIntent, 0)
        builder.setContentIntent(intent)
        builder.setAutoCancel(true)
        setNotificationChannel(notificationManager, name)
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun setNotificationChannel(notificationManager: NotificationManager, name: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Default importance with sound set to null, so progress updates arrive silently.
            val notificationChannel = NotificationChannel(UPLOAD, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = name
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        /**
         * Shared by every post from this class, so progress and finish notices always replace one
         * another.
         */
        const val NOTIFICATION_ID = 1337

        /**
         * Extra keys on the action intents; each action sets one of them true and the other false.
         */
        const val ACTION_PAUSE = "action_pause"
        const val ACTION_RESUME = "action_resume"
        const val UPLOAD = "upload"
    }
}
