/*
 * Compares dates by calendar day alone, by truncating them to midnight in the default time zone.
 */
package com.renlenor.mybuilder.utils

import java.util.Calendar
import java.util.Date

object DateTimeUtils {

    /**
     * Returns the sign of Date.compareTo; 09:00 and 23:59 on the same day give 0.
     */
    fun compareWithoutTime(date1: Date, date2: Date): Int {
        val loweredDate1 = resetTime(date1)
        val loweredDate2 = resetTime(date2)
        return loweredDate1.compareTo(loweredDate2)
    }


    fun resetTime(date: Date): Date {
        return Calendar.getInstance().also {
            it.time = date
            resetTime(it)
        }.time
    }

    /**
     * Mutates the given calendar in place.
     */
    fun resetTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
