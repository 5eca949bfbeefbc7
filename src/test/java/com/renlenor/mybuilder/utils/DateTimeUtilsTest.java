/*
 * Checks that compareWithoutTime orders dates by calendar day and ignores the time of day.
 */
package com.renlenor.mybuilder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

public class DateTimeUtilsTest {

    @Test
    public void comparesByDayAlone() {
        Calendar morning = new GregorianCalendar(2026, Calendar.MARCH, 2, 9, 0);
        Calendar night = new GregorianCalendar(2026, Calendar.MARCH, 2, 23, 59);
        Calendar nextDay = new GregorianCalendar(2026, Calendar.MARCH, 3, 0, 1);
        // 23:59 and 9:00 on the same day compare as equal.
        assertEquals(0, DateTimeUtils.INSTANCE.compareWithoutTime(night.getTime(), morning.getTime()));
        // Only two minutes apart, but across midnight, so 23:59 counts as the earlier day.
        assertTrue(DateTimeUtils.INSTANCE.compareWithoutTime(night.getTime(), nextDay.getTime()) < 0);
        assertTrue(DateTimeUtils.INSTANCE.compareWithoutTime(nextDay.getTime(), morning.getTime()) > 0);
    }
}
