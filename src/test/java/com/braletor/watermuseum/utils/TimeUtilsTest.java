package com.braletor.watermuseum.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

/**
 * The dates the booking screens compare with the server's closed days.
 */
public class TimeUtilsTest {

    @Test
    public void daysFromTodayGiveServerDatesAndSundayZeroWeekdays() {
        for (int days = 0; days < 7; days++) {
            LocalDate day = LocalDate.now().plusDays(days);
            assertEquals(day.toString(), TimeUtils.getDateDifference(days));
            assertEquals(String.valueOf(day.getDayOfWeek().getValue() % 7), TimeUtils.getWeekDifference(days));
            assertEquals(day.format(DateTimeFormatter.ofPattern("MM-dd")), TimeUtils.getTimeDifference(days));
        }
    }

    @Test
    public void monthsCountFromThisMonthWhateverTheDay() {
        for (int months = -1; months <= 1; months++) {
            YearMonth month = YearMonth.now().plusMonths(months);
            assertEquals(month.lengthOfMonth(), TimeUtils.returnDays(months));
            assertEquals(month.format(DateTimeFormatter.ofPattern("yyyy年MM月")), TimeUtils.getMonthDifference(months));
        }
    }
}
