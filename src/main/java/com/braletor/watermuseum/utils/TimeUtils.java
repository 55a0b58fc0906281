/*
 * Derives dates relative to today from a fresh Calendar in the device's default time zone. Day
 * offsets feed the MM-dd labels, the server dates and the weekday digits. Month offsets, anchored
 * on the first of the month, feed the month titles and the day counts.
 */
package com.braletor.watermuseum.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates counted from today, as the booking screens and the date picker show and compare them.
 */
public class TimeUtils {
    private TimeUtils() {
    }

    private static Calendar daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year ends, so 1 from the last day of a year gives the first day
        // of the next; negative values count back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static String format(String pattern, Calendar calendar) {
        // Locale.US keeps the digits ASCII whatever the device locale; a new formatter per call
        // avoids sharing a SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * The label of the day that many days from today, as MM-dd.
     */
    public static String getTimeDifference(int days) {
        return format("MM-dd", daysFromToday(days));
    }

    /**
     * The day that many days from today, as yyyy-MM-dd (the server's date form).
     */
    public static String getDateDifference(int days) {
        return format("yyyy-MM-dd", daysFromToday(days));
    }

    /**
     * The weekday of the day that many days from today: "0" Sunday to "6" Saturday, the digits of
     * the server's weekly closed days.
     */
    public static String getWeekDifference(int days) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6.
        return String.valueOf(daysFromToday(days).get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * The title of the month that many months from this one, as yyyy年MM月.
     */
    public static String getMonthDifference(int months) {
        return format("yyyy年MM月", monthsFromThis(months));
    }

    /**
     * The number of days of the month that many months from this one.
     */
    public static int returnDays(int months) {
        // getActualMaximum accounts for leap years, giving 29 for a leap-year February.
        return monthsFromThis(months).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar monthsFromThis(int months) {
        Calendar calendar = Calendar.getInstance();
        // Pinning to the 1st makes the result the first day of the target month; for example, 2
        // from November gives January of the next year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return calendar;
    }
}
