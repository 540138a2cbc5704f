/*
 * Stateless date helpers built on Calendar and SimpleDateFormat. They count calendar days between
 * two timestamps, parse and format with given patterns in the default time zone, bucket times by
 * Constants.ONE_HOUR, and convert GMT text to local time. Each call creates its own formatter, so
 * no state is shared between calls.
 */
package com.lorririx.battery.utils

import com.lorririx.battery.app.Constants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {

    /**
     * 两个时间戳之间的天数差
     *
     * @param date1TimesTamp
     * @param date2TimesTamp
     * @return
     */
    @JvmStatic
    fun differentDays(date1TimesTamp: Long, date2TimesTamp: Long): Int {
        // Counts calendar days by day-of-year in the default time zone rather than by elapsed
        // milliseconds. It adds 365 or 366 for each year from year1 up to year2, then the
        // day-of-year difference. For example, day 360 of a common year to day 5 of the next year
        // gives 365 + (5 - 360) = 10.
        val date1 = Calendar.getInstance()
        date1.timeInMillis = date1TimesTamp
        val date2 = Calendar.getInstance()
        date2.timeInMillis = date2TimesTamp
        var timeDistance = 0
        var day1 = date1[Calendar.DAY_OF_YEAR]
        val day2 = date2[Calendar.DAY_OF_YEAR]
        val year1 = date1[Calendar.YEAR]
        val year2 = date2[Calendar.YEAR]
        if (year1 != year2) {
            var y = year1
            while (y < year2) {
                if (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) {
                    // 闰年
                    timeDistance += 366
                } else {
                    // 不是闰年
                    timeDistance += 365
                }
                y++
            }
            timeDistance += day2 - day1
        } else {
            timeDistance = day2 - day1
        }
        return timeDistance;
    }

    fun timesDate2(timesTamp: String): Calendar {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = sdf.parse(timesTamp)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }


    /**
     * The three formatters below interpret their input as epoch milliseconds and format it in the
     * default time zone.
     */
    @JvmStatic
    fun timesDate1(timesTamp: Long, pattern: String?): String? {
        val simpleDateFormat = SimpleDateFormat( pattern, Locale.getDefault())
        val valueOf = Date(timesTamp)
        return simpleDateFormat.format(valueOf)
    }

    fun timesDate(timesTamp: Long, pattern: String): String {
        val simpleDateFormat = SimpleDateFormat( pattern, Locale.getDefault())
        val valueOf = Date(timesTamp)
        return simpleDateFormat.format(valueOf)
    }

    fun getDateToString(milSecond: Long, pattern: String?): String? {
        val date = Date(milSecond)
        return SimpleDateFormat(pattern).format(date)
    }

    fun isSameHour(time1: Long, time2: Long): Boolean {
        // Both times are floored to a multiple of Constants.ONE_HOUR by integer division, so only
        // their bucket is compared.
        val hour1 = (time1 / Constants.ONE_HOUR) * Constants.ONE_HOUR
        val hour2 = (time2 / Constants.ONE_HOUR) * Constants.ONE_HOUR
        return hour1 == hour2
    }

    fun getCurrentGreenHour(): Long {
        // The calendar's time zone does not change c.time.time, which is always epoch
        // milliseconds, so the result is the current instant divided by Constants.ONE_HOUR.
        val c = Calendar.getInstance(TimeZone.getTimeZone("GMT00:00"))
        println(c.time.time)
        return c.time.time / Constants.ONE_HOUR
    }

    /**
     * Parses gtm as GMT, then formats the same instant in the device's zone using the same
     * pattern. A null input returns null, and text that fails to parse is returned unchanged.
     */
    fun GTMToLocal(gtm: String?): String? {
        var matt = "yyyy.MM.dd  HH:mm"
        val sdf = SimpleDateFormat(matt, Locale.ENGLISH)
        if (gtm == null) {
            return null
        }
        try {
            sdf.timeZone = TimeZone.getTimeZone("GMT00:00")
            val date = sdf.parse(gtm) // parse GMT
            val localTime = date.time
            sdf.timeZone = TimeZone.getDefault()
            return sdf.format(localTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return gtm
    }

    fun getZeroTime(): Long {

        // The result is in the same units as getCurrentGreenHour: epoch milliseconds divided by
        // Constants.ONE_HOUR.
        val c = Calendar.getInstance(TimeZone.getTimeZone("GMT00:00"))
        c[Calendar.MILLISECOND] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.DAY_OF_YEAR] = 0
        c[Calendar.MONTH] = 0
        c[Calendar.YEAR] = 2000
        println(c.time.time)
        return c.time.time / Constants.ONE_HOUR
    }
}
