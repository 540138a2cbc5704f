/*
 * Stateless display helpers that do not depend on each other. One formats a reading in hundredths
 * of a volt. One maps an integer reading to a 0..100 percentage through a piecewise-linear table,
 * with one table for 24V and one for 12V. One renders the calendar time elapsed since a
 * Unix-seconds timestamp in the largest unit using string resources. One splits a hex string into
 * byte values in reverse order.
 */
package com.lorririx.battery.utils

import android.content.Context
import android.text.TextUtils
import com.lorririx.battery.R
import java.util.ArrayList
import java.util.Calendar

object DeviceUtil {

    /**
     * vol is in hundredths of a volt, so 1234 becomes "12.34v" using the default locale's decimal
     * separator, and zero is shown as a dash placeholder instead of "0.00v".
     */
    fun getVol(vol: Int): String {

            if (vol == 0) {
                return "----"
            }
            val result = String.format("%.2fv", vol / 100f)

        return result
    }

    /**
     * Each band maps its range linearly onto a slice of 0..100, and integer division truncates the
     * result. Every slice is 10 points wide except the third, which is 20. For example, in 24V
     * mode soc 2350 falls in 2320..2380 and gives 30*20/60+20 = 30, while in 12V mode soc 1200
     * gives 10*10/20+40 = 45. Values at or below the first threshold give 0, and values above the
     * last give 100.
     */
    fun getElectricity(soc: Int, is24: Boolean): Int {
        var battery = 0
        if (is24) {
            //24V
            if (soc <= 2100) {
                battery = 0
            } else if (soc <= 2260) {
                battery = (soc - 2100) * 10 / 160
            } else if (soc <= 2320) {
                battery = (soc - 2260) * 10 / 60 + 10
            } else if (soc <= 2380) {
                battery = (soc - 2320) * 20 / 60 + 20
            } else if (soc <= 2420) {
                battery = (soc - 2380) * 10 / 40 + 40
            } else if (soc <= 2440) {
                battery = (soc - 2420) * 10 / 20 + 50
            } else if (soc <= 2460) {
                battery = (soc - 2440) * 10 / 20 + 60
            } else if (soc <= 2480) {
                battery = (soc - 2460) * 10 / 20 + 70
            } else if (soc <= 2500) {
                battery = (soc - 2480) * 10 / 20 + 80
            } else if (soc <= 2540) {
                battery = (soc - 2500) * 10 / 40 + 90
            } else {
                battery = 100
            }
        } else {
            //12V
            if (soc <= 1050) {
                battery = 0
            } else if (soc <= 1130) {
                battery = (soc - 1050) * 10 / 80
            } else if (soc <= 1160) {
                battery = (soc - 1130) * 10 / 30 + 10
            } else if (soc <= 1190) {
                battery = (soc - 1160) * 20 / 30 + 20
            } else if (soc <= 1210) {
                battery = (soc - 1190) * 10 / 20 + 40
            } else if (soc <= 1220) {
                battery = (soc - 1210) * 10 / 10 + 50
            } else if (soc <= 1230) {
                battery = (soc - 1220) * 10 / 10 + 60
            } else if (soc <= 1240) {
                battery = (soc - 1230) * 10 / 10 + 70
            } else if (soc <= 1250) {
                battery = (soc - 1240) * 10 / 10 + 80
            } else if (soc <= 1270) {
                battery = (soc - 1250) * 10 / 20 + 90
            } else {
                battery = 100
            }
        }
        return battery
    }

    fun setDiff(timeTemp: Long, context: Context): String {
        // timeTemp is in seconds. Zero, negative or future values fall through to "--".
        if (timeTemp > 0L && timeTemp <= Calendar.getInstance().timeInMillis / 1000) {
            val startTime = Calendar.getInstance()
            startTime.timeInMillis = timeTemp * 1000L
            val endTime = Calendar.getInstance()
            endTime.timeInMillis = Calendar.getInstance().timeInMillis
            var days = endTime[Calendar.DAY_OF_MONTH] - startTime[Calendar.DAY_OF_MONTH]
            // A negative day-of-month difference borrows one month (the start month's days), and a
            // negative month borrows one year (12 months).
            var month = endTime[Calendar.MONTH] - startTime[Calendar.MONTH] + (if (days < 0) -1 else 0)
            val year = endTime[Calendar.YEAR] - startTime[Calendar.YEAR] + (if (month < 0) -1 else 0)
            if (month < 0) {
                month += 12
            }
            // Example: if the start day is 25 and the end day is 5, days is -20, one month was
            // already borrowed, and with a 30-day start month the result is -20+30 = 10 days.
            if (days < 0) days += startTime.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Only the largest elapsed unit is shown: years, plus months if they are nonzero, else
            // months alone, else days. Leftover days are dropped once a month has passed.
            if (year > 0) {
                return if (month == 0) String.format(
                    "%d%s", year,
                    if (year == 1) context.getString(R.string.year) else context.getString(R.string.years)
                ) else String.format(
                    "%d%s%d%s", year,
                    if (year == 1) context.getString(R.string.year) else context.getString(R.string.years),
                    month, if (month % 12 == 1) context.getString(R.string.month) else context.getString(
                        R.string.months
                    )
                )
            }
            if (month > 0) {
                return String.format(
                    "%d%s", month,
                    if (month == 1) context.getString(R.string.month) else context.getString(R.string.months)
                )
            }
            // Both 0 and 1 use the singular day string, so a timestamp from earlier the same day
            // shows 0 with the singular.
            return String.format(
                "%d%s",
                days,
                if (days <= 1) context.getString(R.string.day) else context.getString(R.string.days)
            )
        }
        return "--"
    }

    /**
     * Reads two characters at a time as a hex byte, so "0A1F" gives [10, 31], which is then
     * reversed to [31, 10]. A single trailing character is skipped because the loop needs two
     * left, and a pair that is not hex throws NumberFormatException.
     */
    fun tearHistoryData(historyData: String): ArrayList<Int> {
        val data: ArrayList<Int> = ArrayList()
        var i = 0
        while (i < historyData.length - 1) {
            val temp = TextUtils.substring(historyData, i, i + 2)
            data.add(temp.toInt(16))
            i += 2
        }
        data.reverse()
        return data
    }
}
