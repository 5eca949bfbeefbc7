/*
 * Date and time texts for reminders and the learn screens: a reminder's hour and days in the
 * device locale, a date with INVALID_DATE_TIME standing for "not set", and ISO 8601 stamps for the
 * learn user state.
 */
package com.renlenor.mybuilder.utils

import com.renlenor.mybuilder.data.managers.UserManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /** A date that was never set. */
    @JvmField
    val INVALID_DATE_TIME = Date(0)

    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun now(): String = isoFormat().format(Date())

    /** Whether the server's user state was saved after the one this device last saved. */
    fun isRemoteUserStateMoreRecent(remoteModifiedAt: String?): Boolean {
        val local = UserManager.getUserStateModifiedAt() ?: return true
        val remote = remoteModifiedAt ?: return false
        return isoFormat().parse(remote)!!.after(isoFormat().parse(local))
    }

    fun convertTimeToString(time: Date?): String =
        if (time == null) "" else DateFormat.getTimeInstance(DateFormat.SHORT).format(time)

    fun convertDateToString(date: Date?): String =
        if (date == null || date == INVALID_DATE_TIME) "" else DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    /** "M:SS", or "H:MM:SS" from an hour up. */
    fun convertSecondsToTime(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
    }

    /** The narrowest name of a Calendar day of the week, e.g. "M" for Calendar.MONDAY. */
    fun getShortestWeekdayName(dayOfWeek: Int): String? =
        weekdayName(dayOfWeek)?.take(1)

    private fun weekdayName(dayOfWeek: Int): String? =
        Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, dayOfWeek) }
            .getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())

    /** The days of a recurring reminder, e.g. "Mon, Wed". */
    fun convertRecurringToString(recurring: List<Int>): String =
        recurring.sorted().mapNotNull { weekdayName(it) }.joinToString(", ")
}
