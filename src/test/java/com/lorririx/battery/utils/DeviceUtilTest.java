/*
 * Checks the battery age that DeviceUtil.setDiff words against an expected text built from
 * java.time.Period. It covers a start in an earlier year and a 31st followed by a shorter month,
 * where borrowing by day of month matters.
 */
package com.lorririx.battery.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorririx.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    /**
     * The test application's resources give the same year, month and day strings the app uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The battery age from start to today as the app words it: years with months, else months, else days. */
    private String age(LocalDate start) {
        // Period.between counts whole months by day of month and leaves the rest as days, so 31
        // Jan to 28 Feb gives 0 months and 28 days.
        Period p = Period.between(start, LocalDate.now());
        String months = p.getMonths() + context.getString(p.getMonths() == 1 ? R.string.month : R.string.months);
        if (p.getYears() > 0) {
            return p.getYears() + context.getString(p.getYears() == 1 ? R.string.year : R.string.years) + (p.getMonths() == 0 ? "" : months);
        }
        return p.getMonths() > 0 ? months : p.getDays() + context.getString(p.getDays() <= 1 ? R.string.day : R.string.days);
    }

    private String setDiff(LocalDate start) {
        // setDiff takes epoch seconds, so the date is taken at local midnight and converted.
        return DeviceUtil.INSTANCE.setDiff(start.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), context);
    }

    @Test
    public void theBatteryAgeBorrowsByDayOfMonthAcrossAYearEndAndAcrossAShorterMonth() {
        LocalDate today = LocalDate.now();
        // 30 November of last year makes the gap cross a year end and start on a day that shorter
        // months lack.
        LocalDate lastYear = LocalDate.of(today.getYear() - 1, 11, 30);
        assertEquals(age(lastYear), setDiff(lastYear));
        // the latest 31st followed by a shorter month: 31 Jan to 28 Feb is 28 days, not a month
        LocalDate the31st = today.minusDays(1);
        // Walks back from yesterday to the latest day that is a 31st and whose next month has
        // fewer than 31 days.
        while (the31st.getDayOfMonth() < 31 || the31st.plusMonths(1).lengthOfMonth() == 31) {
            the31st = the31st.minusDays(1);
        }
        assertEquals(age(the31st), setDiff(the31st));
    }
}
