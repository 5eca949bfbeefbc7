/*
 * Replaces the Pushwoosh-generated notification with one built by the app. The incoming push is
 * converted to JSON, and its "title" and "l" fields become the message text and an optional link.
 * The notification uses launcher icons and a bundled sound, and its tap action opens MainActivity,
 * with the link on top when one is present. On Oreo and later a channel is registered before
 * posting, and a fixed id means each push replaces the previous notification.
 */
package com.renlenor.mybuilder.data.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import android.util.Log

import com.pushwoosh.notification.PushMessage
import com.pushwoosh.notification.PushwooshNotificationFactory
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.main.MainActivity
import com.renlenor.mybuilder.utils.FlavorUtils

import org.json.JSONException
import org.json.JSONObject

class NotificationsFactory : PushwooshNotificationFactory() {

    companion object {
        private val TAG = NotificationsFactory::class.java.simpleName
        private const val NOTIFICATION_CHANNEL_ID = "my_notification_channel"
    }

    override fun onGenerateNotification(pushMessage: PushMessage): Notification? {
        val json = pushMessage.toJson()
        showMessage(json)
        return null //returning null, because we will build native notification
    }

    private fun showMessage(message: JSONObject) {
        Log.v(TAG, "showMessage: $message")
        // If JSON reading throws partway through, whatever was not yet read stays at these
        // defaults.
        var messageString = ""
        var link = ""

        try {
            // A missing title falls back to a translated resource string.
            messageString = if (message.has("title")) message.getString("title") else LocalizationManager.translate(applicationContext!!.getString(R.string.deep_link_no_title))
            // With no "l" key the link stays empty, and no view intent is added to the back stack.
            link = if (message.has("l")) message.getString("l") else ""
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val icon = BitmapFactory.decodeResource(applicationContext?.resources,
                FlavorUtils.getLauncherIcon(false))
        val packageName = applicationContext?.packageName

        val builder = NotificationCompat.Builder(applicationContext!!, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(
                    FlavorUtils.getLauncherIcon(true)
                )
                .setLargeIcon(icon)
                .setContentTitle(applicationContext!!.getString(R.string.app_name))
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://$packageName/" + R.raw.chat_sound))
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageString))
                .setContentText(messageString)

        // Create an Intent that will be fired when the user clicks the
        // notification.
        val intent = Intent(Intent.ACTION_VIEW)
        // Built every time, but used only when the link is non-empty.
        val uri = Uri.parse(link)
        intent.data = uri

        val stackBuilder = TaskStackBuilder.create(applicationContext)
        // The stack holds MainActivity's declared parents, then MainActivity, then the link intent
        // last so that it opens on top; pressing back from the link returns to MainActivity.
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(Intent(applicationContext, MainActivity::class.java))
        if (link.isNotEmpty()) stackBuilder.addNextIntent(intent)

        // Request code 0 with FLAG_UPDATE_CURRENT means every push reuses one PendingIntent, which
        // is updated with the latest intents.
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT).also {
            builder.setContentIntent(it)
        }

        val notificationManager = applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val push = LocalizationManager.translate(applicationContext!!.getString(R.string.notifications_push))
        // Runs on every push. Re-creating an existing channel id only updates its name and
        // description and keeps the other settings.
        setNotificationsChannel(notificationManager, push)
        // The fixed id 999 replaces any earlier notification posted here.
        notificationManager.notify(999, builder.build())
    }

    private fun setNotificationsChannel(notificationManager: NotificationManager?, channelName: String) {
        // Android Oreo notification channel workaround
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance)
            mChannel.description = channelName
            mChannel.enableLights(true)
            mChannel.lightColor = Color.YELLOW
            // Starts with no delay, vibrates for 1000 ms, pauses for 500 ms, then vibrates for
            // another 1000 ms.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableVibration(true)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }
}
