/*
 * Handles both the device-boot broadcast and the alarm broadcast for a single reminder. After boot
 * it reschedules every reminder, but only if UserManager has an email. For an alarm it loads the
 * reminder by id on a worker thread. A one-off reminder always notifies. A recurring one notifies
 * only on a listed weekday before its end date, and then books itself for the next day.
 */
package com.renlenor.mybuilder.features.custom_reminders.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.renlenor.mybuilder.data.database.AppDatabase
import com.renlenor.mybuilder.data.database.room.model.Reminder
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.utils.DateTimeUtils
import com.renlenor.mybuilder.utils.ReminderUtils
import java.util.Calendar
import java.util.Date

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            Log.e("devtrace", "ReminderReceiver.onReceive: the device is just rebooted")
            if (UserManager.email != null) {
                ReminderUtils.rescheduleAllReminders(context)
            }
        } else {
            // -1 marks a missing id, and handleReminder drops any negative id.
            val reminderId = intent.getIntExtra("extra_reminder_id", -1)
            Log.e("devtrace", "ReminderReceiver.onReceive: reminderId = $reminderId")
            handleReminder(context, reminderId)
        }
    }

    private fun handleReminder(context: Context, reminderId: Int) {
        if (reminderId < 0) return
        // Room does not allow synchronous queries on the main thread by default, so the lookup
        // runs on a plain background thread.
        Thread(Runnable {
            val reminder: Reminder? = AppDatabase.getInstance(context).reminderDao().getReminderSync(reminderId)
            if (reminder != null) {
                if (reminder.recurring.isNotEmpty()) {
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each
                    // recurring entry is compared against that number.
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    var shouldShow = false
                    for (item in reminder.recurring) {
                        if (today == item) {
                            shouldShow = true
                            break
                        }
                    }

                    // A positive result from compareWithoutTime(now, endDate) marks the reminder
                    // expired. An expired reminder neither notifies nor reschedules, which ends
                    // the daily chain.
                    val isDisabled: Boolean = if (reminder.endDate != null) {
                        DateTimeUtils.compareWithoutTime(Date(), reminder.endDate!!) > 0
                    } else {
                        false
                    }

                    if (shouldShow && !isDisabled) {
                        ReminderUtils.showNotification(context, reminder)
                    }

                    // reschedule for next day
                    if (!isDisabled) {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                        val newDate = calendar.time
                        reminder.startDate = newDate
                        ReminderUtils.scheduleReminder(context, reminder)
                    }
                } else {
                    ReminderUtils.showNotification(context, reminder)
                }
            }
        }).start()
    }
}
