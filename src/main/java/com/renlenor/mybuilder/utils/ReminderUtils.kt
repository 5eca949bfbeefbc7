/*
 * Schedules, cancels and shows reminder notifications. Each reminder maps to one broadcast
 * PendingIntent keyed by its id, so scheduling first cancels any alarm for that id and then sets
 * an exact wake-up alarm. The same id is used as the notification id. Bulk rescheduling and
 * cancelling read every reminder from the database on a new background thread.
 */
package com.renlenor.mybuilder.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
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
import android.util.Log

import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.database.AppDatabase
import com.renlenor.mybuilder.data.database.room.model.Reminder
import com.renlenor.mybuilder.features.custom_reminders.ReminderListActivity
import com.renlenor.mybuilder.features.custom_reminders.receivers.ReminderReceiver

import java.util.Calendar
import java.util.Date

object ReminderUtils {

    /**
     * Shared by the builder in showNotification and the channel created in
     * setNotificationsChannel; they must match for the notification to land in that channel.
     */
    private const val REMINDER_CHANNEL_ID = "reminder_channel_id"
    private const val REMINDER_CHANNEL_NAME = "Reminders"
    private const val REMINDER_CHANNEL_DESCRIPTION = "Reminders Notification Channel"

    /**
     * Extra that carries the reminder id to ReminderReceiver.
     */
    const val EXTRA_REMINDER_ID = "extra_reminder_id"

    fun scheduleReminder(context: Context, reminder: Reminder) {
        // Cancelling first means a past one-off reminder ends with no pending alarm at all, and
        // any other reminder keeps only the newly set one.
        cancelReminder(context, reminder)

        Log.e("janedoe", "scheduleReminder, reminder = $reminder")

        // The fire time takes the date from startDate and the hour, minute and second from time.
        // For example, 5 March plus 14:30:00 gives 5 March at 14:30:00. Milliseconds keep
        // startDate's value.
        val calendar = Calendar.getInstance()
        calendar.time = reminder.startDate

        val reminderTime = Calendar.getInstance()
        reminderTime.time = reminder.time
        calendar[Calendar.HOUR_OF_DAY] = reminderTime[Calendar.HOUR_OF_DAY]
        calendar[Calendar.MINUTE] = reminderTime[Calendar.MINUTE]
        calendar[Calendar.SECOND] = reminderTime[Calendar.SECOND]
        // One-off reminders whose moment has passed are skipped. Recurring ones whose start date
        // has passed go on at that time on the next day still ahead.
        while (reminder.recurring.isNotEmpty() && calendar.time < Date()) calendar.add(Calendar.DAY_OF_YEAR, 1)
        if (reminder.recurring.isEmpty() && calendar.time < Date()) {
            // do nothing as the reminder already done
        } else {
            val pendingIntent = getPendingIntent(context, reminder)
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP with setExactAndAllowWhileIdle wakes the device at the wall-clock time,
            // even while idle, using the best call the API level offers.
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmMgr, AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }


    fun cancelReminder(context: Context, reminder: Reminder) {
        Log.e("janedoe", "cancelReminder, reminder = $reminder")
        // The rebuilt PendingIntent has the same request code and target component as the
        // scheduled one, so it matches and cancel removes that alarm; extras play no part in
        // matching.
        val pendingIntent = getPendingIntent(context, reminder)
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmMgr.cancel(pendingIntent)
    }


    private fun getPendingIntent(context: Context, reminder: Reminder): PendingIntent {
        val receiverIntent = Intent(context, ReminderReceiver::class.java)
        receiverIntent.putExtra(EXTRA_REMINDER_ID, reminder.id)
        // The reminder id as request code gives each reminder its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras on an existing one.
        return PendingIntent.getBroadcast(context, reminder.id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }


    fun rescheduleAllReminders(context: Context) {
        val thread = Thread(Runnable {
            // Runs on a new thread because allRemindersSync reads the database synchronously; only
            // enabled reminders are scheduled.
            val reminders = AppDatabase.getInstance(context).reminderDao().getAllRemindersSync().filter { it.enable }
            reminders.forEach {
                scheduleReminder(context, it)
            }
        })
        thread.start()
    }


    fun cancelAllReminders(context: Context) {
        val thread = Thread(Runnable {
            // Disabled reminders are included too, so any alarm left for them is cleared as well.
            val reminders = AppDatabase.getInstance(context).reminderDao().getAllRemindersSync()
            reminders.forEach {
                cancelReminder(context, it)
            }
        })
        thread.start()
    }


    fun showNotification(context: Context, reminder: Reminder) {
        // bitmap for large icon
        val largeIcon = BitmapFactory.decodeResource(context.resources, FlavorUtils.getLauncherIcon(false))
        // Create Notification
        val notificationBuilder = NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
                .setSmallIcon(FlavorUtils.getLauncherIcon(true))
                .setLargeIcon(largeIcon)
                .setContentTitle(reminder.title)
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sms_reminder))
                .setStyle(NotificationCompat.BigTextStyle().bigText(reminder.getDisplayContent()))
                .setContentText(reminder.getDisplayContent())

        //If the notification is clicked, open this app
        val stackBuilder = TaskStackBuilder.create(context)
        //Add intents to every screen we want to display when we launch the app from the notification
        stackBuilder.addNextIntentWithParentStack(Intent(context, ReminderListActivity::class.java))
        // Request code 0 is shared by all reminder notifications, so every tap opens the reminder
        // list on top of its parent stack.
        val notificationPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(notificationPendingIntent)

        // Get an instance of the Notification Manager
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android Oreo notification channel support
        setNotificationsChannel(notificationManager)
        // Build the notification and issues it with notification manager.
        val notification: Notification = notificationBuilder.build()
        // A later notification for the same reminder id replaces the earlier one instead of
        // stacking.
        notificationManager.notify(reminder.id, notification)
    }


    /**
     * Called on every notification. Recreating an existing channel only updates its name and
     * description, so the importance, lights and vibration from the first creation stay in force.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun setNotificationsChannel(notificationManager: NotificationManager?) {
        // Set up notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(REMINDER_CHANNEL_ID, REMINDER_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.description = REMINDER_CHANNEL_DESCRIPTION
            channel.enableLights(true)
            channel.lightColor = Color.YELLOW
            // Values are milliseconds alternating off and on: wait 0, vibrate 1000, pause 500,
            // vibrate 1000.
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableVibration(true)
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
