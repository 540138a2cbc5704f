/*
 * Groups one day's driving records under that day's date, stored as a Long.
 */
package com.lorririx.battery.bean

class DrivingDayBean {
    var date: Long = 0
    var data: List<DrivingRecordBean> = ArrayList()
}
