/*
 * Posts and updates an ongoing notification whose custom RemoteViews layout holds audio controls.
 * The constructor builds the layout with a pause icon, wires each button to a broadcast or
 * activity PendingIntent, and builds the notification. It then starts an optional cover image
 * load, creates the channel on Android O and later, and posts the notification. A single
 * RemoteViews instance is shared with the builder, so togglePlayPauseButton can change its icon
 * and rebuild. notificationCancel removes the notification by its fixed ID.
 */
package com.renlenor.mybuilder.features.audio_player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import android.widget.RemoteViews

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.main.MainActivity
import com.squareup.picasso.Picasso

class AudioPlayerNotification(private val parent: Context, imagePath: String?, private val titleText: String?) {

    private val builder: NotificationCompat.Builder?
    private val notificationManager: NotificationManager?
    private var remoteViewPlay: RemoteViews? = null
    /**
     * Starts true in init, so the first notification shows the pause icon. Each toggle flips it,
     * for example true, false, true.
     */
    private var playing: Boolean = false

    init {
        playing = true

        remoteViewPlay = RemoteViews(parent.packageName, R.layout.notification_audio_controller_play)

        // PLAYER serves as both the builder's channel ID and the ID of the channel created below,
        // so the two must match. Ongoing means the user cannot swipe the notification away, and it
        // stays until notificationCancel.
        builder = NotificationCompat.Builder(parent, PLAYER)
                .setSmallIcon(R.drawable.ic_play_arrow_black_24dp)
                .setOngoing(true)

        remoteViewPlay!!.setImageViewResource(R.id.play_media, R.drawable.ic_pause_black_24dp)

        remoteViewPlay!!.setTextViewText(R.id.subtitle_text, titleText)

        setListeners(remoteViewPlay!!)

        builder.setContent(remoteViewPlay)

        val notification = builder.build()

        // Picasso loads and crops the image off the main thread. Once it finishes, it sets the
        // image into remoteViewPlay and re-posts the given notification under NOTIFICATION_ID, so
        // the image can appear after the first post.
        if (imagePath != null) {
            Picasso
                    .get()
                    .load(imagePath)
                    .resize(200, 200)
                    .centerCrop()
                    .into(remoteViewPlay!!, R.id.title_image, NOTIFICATION_ID, notification)
        }

        notificationManager = parent.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = LocalizationManager.translate(parent.getString(R.string.player_notification))
        // The channel is created before notify because on O and later a notification posted to a
        // missing channel is not shown.
        setNotificationsChannel(notificationManager, channelName)

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun setNotificationsChannel(notificationManager: NotificationManager?, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Create the channel for the notification
            val mChannel = NotificationChannel(PLAYER, channelName, NotificationManager.IMPORTANCE_LOW)
            mChannel.description = channelName

            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    /**
     * Each control gets its own action string so MediaBroadcastReceiver can tell the clicks apart.
     * FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent but replaces its extras.
     */
    private fun setListeners(view: RemoteViews) {
        // Play pause
        val playIntent = Intent(parent, MediaBroadcastReceiver::class.java)
        playIntent.action = "action-audio-play"
        val pausePendingIntent = PendingIntent.getBroadcast(parent, 1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.play_media, pausePendingIntent)

        // Rewind
        val rwndIntent = Intent(parent, MediaBroadcastReceiver::class.java)
        rwndIntent.action = "action-audio-rewind"
        val rwndPendingIntent = PendingIntent.getBroadcast(parent, 2, rwndIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.rwnd_media, rwndPendingIntent)

        // Fast Forward
        val ffwdIntent = Intent(parent, MediaBroadcastReceiver::class.java)
        ffwdIntent.action = "action-audio-fast-forward"
        val ffwdPendingIntent = PendingIntent.getBroadcast(parent, 3, ffwdIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.ffwd_media, ffwdPendingIntent)

        // Stop
        val stopIntent = Intent(parent, MediaBroadcastReceiver::class.java)
        stopIntent.action = "action-audio-stop"
        val stopPendingIntent = PendingIntent.getBroadcast(parent, 4, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.stop_media, stopPendingIntent)

        // Image Resume
        val resumeIntent = Intent(parent, MainActivity::class.java)
        resumeIntent.action = Intent.ACTION_MAIN
        resumeIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resumeIntent.putExtra("player", true)
        resumeIntent.putExtra("player-text", titleText)
        val resumePendingIntent = PendingIntent.getActivity(parent, 3, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        view.setOnClickPendingIntent(R.id.title_image, resumePendingIntent)
    }

    fun notificationCancel() {
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    /**
     * This only swaps the icon in the shared RemoteViews. The notification is then rebuilt and
     * re-posted under the same ID, so it replaces the shown one in place.
     */
    fun togglePlayPauseButton() {
        playing = !playing

        if (playing) {
            remoteViewPlay!!.setImageViewResource(R.id.play_media, R.drawable.ic_pause_black_24dp)
        } else {
            remoteViewPlay!!.setImageViewResource(R.id.play_media, R.drawable.ic_play_arrow_black_24dp)
        }

        notificationManager?.notify(NOTIFICATION_ID, builder?.build())
    }

    companion object {
        const val NOTIFICATION_ID = 200210
        const val PLAYER = "audioplayer"
    }

}
