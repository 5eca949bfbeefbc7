/*
 * Static helpers that turn numbers, millisecond durations and timestamps into display strings, and
 * parse several date text shapes back into Date objects or epoch millis. When no pattern matches,
 * the parsers return the current time or a new Date rather than throwing. getRelativeDate first
 * changes the process default locale through setDefaultLocale. Because the other formatters read
 * Locale.getDefault(), that call also changes their later output. Fixed wire formats use
 * Locale.US, so month and day names parse the same way on any device.
 */
package com.renlenor.mybuilder.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class LocalizationUtils {

    public static String formatNumbers(double number) {
        // The %,.0f pattern rounds to a whole number and adds the locale's grouping separator, so
        // 1234567.6 gives 1,234,568 under an English locale.
        return String.format(Locale.getDefault(), "%,.0f", number);
    }

    public static String capitalize(String sentence) {
        final char[] chars = sentence != null ? sentence.toCharArray() : new char[0];
        // Starts true so the first letter of the string is upper-cased; a null sentence yields an
        // empty string.
        boolean whitespace = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (whitespace) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                whitespace = false;
            } else {
                // Only whitespace re-arms capitalization, and punctuation or digits clear it, so
                // "o'neil" becomes "O'neil" and "9am" stays "9am".
                whitespace = Character.isWhitespace(chars[i]);
            }
        }
        return new String(chars);
    }

    public static void setDefaultLocale(String cc) {
        Configuration config = new Configuration(Resources.getSystem().getConfiguration());
        // The given code is used as a language-only locale.
        Locale locale = new Locale(cc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
            Resources.getSystem().updateConfiguration(config, null);
        }
        // Changes the process-wide default that every later Locale.getDefault() call in this class
        // reads.
        Locale.setDefault(locale);
    }

    public static String getFormattedTimeMinutesSeconds(int progress) {
        // Progress is in milliseconds: 125500 gives 2 minutes and 125 % 60 = 5 seconds, printed as
        // 2:05, and minutes do not wrap at an hour.
        int minutes = progress / 60000;
        int seconds = (progress / 1000) % 60;
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    public static String getRelativeDate(String encodedDate, String currentLanguage) {
        if (encodedDate != null) {
            // A null date gives an empty string rather than a span for now.
            return getRelativeDate(getMillis(encodedDate), currentLanguage);
        }
        return "";
    }

    public static String getRelativeDate(long millis, String currentLanguage) {
        setDefaultLocale(currentLanguage);
        // Day resolution keeps the span text at whole days or coarser.
        long transitionResolution = DateUtils.DAY_IN_MILLIS;

        CharSequence string = DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                transitionResolution);

        return string.toString();
    }

    public static long getMillis(String encodedDate) {
        if (encodedDate == null)
            return System.currentTimeMillis();
        final String dateFormat = "yyyy-MM-dd";
        final String longFormat = "EEE, d MMM yyyy HH:mm:ss Z";
        String[] formats = {dateFormat, longFormat};
        Date date = null;

        // Every pattern is tried with no break, so a later successful parse replaces an earlier
        // one. A failed parse leaves date unchanged unless the truncated retry succeeds.
        for (String format : formats) {
            try {
                SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.US);
                date = dateFormatter.parse(encodedDate);
            } catch (ParseException e) {
                // Only 28-character strings get the retry; for example, "Thu, 5 Mar 2020 14:02:00"
                // is exactly 25 characters, so the cut keeps a one-digit-day timestamp and the
                // parse uses the device zone.
                if (encodedDate.length() == 28) {
                    try {
                        // Date string is truncated to 25 characters so the time zone is removed
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.US);
                        date = dateFormatter.parse(encodedDate.substring(0, 25));
                    } catch (ParseException ignored) {
                    }
                }
            }
        }
        // If nothing parsed, the string reads as the current time.
        return date != null ? date.getTime() : System.currentTimeMillis();
    }

    public static Date getDate(String string) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return format.parse(string);
        } catch (ParseException e) {
            // On a parse failure the trace is printed and the current instant is returned.
            e.printStackTrace();
        }
        return new Date();
    }

    public static Date getFullDate(@NonNull String string) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static String getFullDate(long timeMillis) {
        Date date = new Date(timeMillis);
        // Appends the numeric offset of the device time zone, such as +0000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        return sdf.format(date);
    }

    public static String getQueryDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Only the day is kept, formatted in the default time zone rather than the calendar's own
        // zone.
        return sdf.format(calendar.getTime());
    }

    public static String getFormattedDate(long timeMillis, boolean formatted24hour) {
        java.text.DateFormat df;

        Date date = new Date(timeMillis);

        if (formatted24hour) {
            df = new SimpleDateFormat("MMM dd, HH:mm", Locale.US);  // Nov 16, 13:59
        } else {
            df = new SimpleDateFormat("MMM dd, hh:mm a", Locale.US);  // Nov 16, 01:59 PM
        }
        return df.format(date);
    }

    public static String getFormattedDate(long timeMillis) {
        java.text.DateFormat df;

        Date date = new Date(timeMillis);

        df = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());  // 09/21/1991

        return df.format(date);
    }

    public static String getMonthDayYear(long timeMillis) {
        java.text.DateFormat df;

        Date date = new Date(timeMillis);

        // Full month name in the default locale, e.g. March 5, 2020 in English.
        df = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

        return df.format(date);
    }

    public static String getHourTimeZone(long timeMillis) {
        java.text.DateFormat df;

        Date date = new Date(timeMillis);

        df = new SimpleDateFormat("h:mm a z", Locale.getDefault());  // 3:00 AM CDT
        return df.format(date);
    }

    /** The millis of an ISO date-time such as 2020-03-05T14:02:00 (now when it doesn't parse). */
    public static long getFormattedISODate(String isoDate) {
        try {
            // The literal T separates date and time, parsing happens in the device zone, and parse
            // ignores trailing text such as fractions or a zone suffix.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(isoDate).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    public static String getFormattedDateNoZeroes(long timeMillis) {
        return new SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(new Date(timeMillis));  // 9/5/1991
    }

    public static String getFormattedDateNoZeroesTwoDigitYear(long timeMillis) {
        return new SimpleDateFormat("M/d/yy", Locale.getDefault()).format(new Date(timeMillis));  // 9/5/91
    }

    @NotNull
    public static String getCurrentMonthYear() {
        java.text.DateFormat df;
        Date date = new Date(System.currentTimeMillis());
        df = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());  // October 2000
        return df.format(date);
    }
}
