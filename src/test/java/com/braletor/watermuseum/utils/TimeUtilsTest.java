/*
 * Compares TimeUtils' day and month helpers with values computed by java.time. Each test reads
 * every TimeUtils value inside a loop that repeats if the date or month changed during the read.
 * It then builds the expected strings from that same captured value, so both sides refer to one
 * day or month.
 */
package com.braletor.watermuseum.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The dates the booking screens compare with the server's closed days. Each test reads the dates
 * again when midnight passes while it reads them.
 */
public class TimeUtilsTest {

    @Test
    public void daysFromTodayGiveServerDatesAndSundayZeroWeekdays() {
        LocalDate today;
        List<String> read = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        do {
            today = LocalDate.now();
            read.clear();
            for (int days = 0; days < 7; days++) {
                // For offsets 0 to 6, each entry joins the day's date, its weekday number and its
                // month-day form.
                read.add(TimeUtils.getDateDifference(days) + " " + TimeUtils.getWeekDifference(days) + " "
                        + TimeUtils.getTimeDifference(days));
            }
        } while (!today.equals(LocalDate.now()));
        for (int days = 0; days < 7; days++) {
            LocalDate day = today.plusDays(days);
            // getValue runs from Monday 1 to Sunday 7, and % 7 turns Sunday into 0. For example,
            // Saturday stays 6 and Sunday becomes 0. LocalDate prints as yyyy-MM-dd.
            expected.add(day + " " + day.getDayOfWeek().getValue() % 7 + " " + day.format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        assertEquals(expected, read);
    }

    @Test
    public void monthsCountFromThisMonthWhateverTheDay() {
        YearMonth thisMonth;
        List<String> read = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        do {
            thisMonth = YearMonth.now();
            read.clear();
            for (int months = -1; months <= 1; months++) {
                // For month offsets -1, 0 and 1, each entry holds the month's day count and its
                // year-month label.
                read.add(TimeUtils.returnDays(months) + " " + TimeUtils.getMonthDifference(months));
            }
        } while (!thisMonth.equals(YearMonth.now()));
        for (int months = -1; months <= 1; months++) {
            YearMonth month = thisMonth.plusMonths(months);
            // lengthOfMonth accounts for leap years, for example 29 for a leap-year February.
            expected.add(month.lengthOfMonth() + " " + month.format(DateTimeFormatter.ofPattern("yyyy年MM月")));
        }
        assertEquals(expected, read);
    }
}
