/*
 * Loads a device's stored hourly voltage records for one day or a range of days, decodes them into
 * a flat list of sample values for a chart, and can write that list to a spreadsheet file and hand
 * it to a share intent. onStart resets both calendars to today's local midnight and calls
 * setDateTv2, which the day-step commands also call after moving calendar or calendar2. setDateTv2
 * works on a background thread, pads each day to 24 hourly records, decodes their bytes with parse
 * or parse2 depending on isMtu, and publishes the result in data. dataClick fires shareData only
 * when data holds a positive value, and shareInfo reads data, startDate, mode and both calendars
 * to build the file that shareFile sends.
 */
package com.lorririx.battery.model.history

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateFormat

import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import com.google.gson.Gson
import com.lorririx.battery.R
import com.lorririx.battery.app.Constants
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.HistoricalData
import com.lorririx.battery.data.Repository
import com.lorririx.battery.utils.ExcelUtil
import com.lorririx.battery.utils.TimeUtil
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LogUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.concurrent.thread

import okhttp3.internal.and

class HistoryViewModel : BaseViewModel<Repository>() {
    val starArray = arrayListOf(getApplication<Application>().getString(R.string.show_one_day), getApplication<Application>().getString(R.string.show_define_day))
    var finishCommand: BindingCommand<Void> = BindingCommand({ finish() })
    var showCommand: BindingCommand<Void> = BindingCommand({ dialog.call() })
    /**
     * Each of these four commands moves one calendar by a day and reloads. In range mode
     * setDateTv2 swaps the calendar references whenever calendar is later than calendar2, so a
     * command may afterwards move the opposite end of the range from the one it moved before.
     */
    var beforeCommand: BindingCommand<Void> = BindingCommand({
        calendar.add(Calendar.DATE, -1);
        setDateTv2()
    })
    var afterCommand: BindingCommand<Void> = BindingCommand({
        calendar.add(Calendar.DATE, 1);
        setDateTv2()
    })
    var showCommand2: BindingCommand<Void> = BindingCommand({ dialog2.call() })
    var beforeCommand2: BindingCommand<Void> = BindingCommand({
        calendar2.add(Calendar.DATE, -1);
        setDateTv2()
    })
    var afterCommand2: BindingCommand<Void> = BindingCommand({
        calendar2.add(Calendar.DATE, 1);
        setDateTv2()
    })

    /**
     * With no device, an empty mac, or no sample in data above 0, this shows the no-record toast
     * instead of firing shareData.
     */
    var dataClick: BindingCommand<Void> = BindingCommand({

        if (currentDevice == null || TextUtils.isEmpty(currentDevice!!.mac)) {
            toast(getApplication<Application>().getString(R.string.no_record))
            return@BindingCommand
        } else {
            // Highest recorded value, never below 0
            var max = 0
            data.get()!!.forEach {
                if (it > max) {
                    max = it
                }
            }
            // Filler hours decode to 0, so a max of 0 means every loaded hour lacked a record.
            if (max == 0) {
                toast(getApplication<Application>().getString(R.string.no_record))
                return@BindingCommand
            } else {
                shareData.call()
            }

        }
    })
    var dialog: SingleLiveData<Void> = SingleLiveData<Void>()
    var dialog2: SingleLiveData<Void> = SingleLiveData<Void>()
    var name = ObservableString("")
    var date = ObservableString("--------")
    var date2 = ObservableString("--------")
    /**
     * Number of days loaded by the last setDateTv2 run, 1 outside range mode.
     */
    var day = ObservableInt(1)
    /**
     * 1 selects the date-range view in setDateTv2 and shareInfo; any other value loads only the
     * day in calendar.
     */
    var mode = ObservableInt(0)
    /**
     * Read again in onStart, so a device chosen after construction is picked up.
     */
    var currentDevice: DeviceInfo? = repository.currentDevice

    /**
     * Start of the range or the single day; onStart sets it to local midnight and calendar2 to a
     * copy.
     */
    var calendar: Calendar = Calendar.getInstance()
    var calendar2: Calendar = Calendar.getInstance()

    /**
     * Decoded samples in time order, possibly led by one sample from before the first day.
     */
    var data = ObservableField<ArrayList<Int>>()
    var startPoint = ObservableInt()
    var startDate = ObservableLong(0)

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        currentDevice = repository.currentDevice
        val text = if (currentDevice != null) {
            String.format("%s | %s",
                    currentDevice!!.name,
                    getApplication<Application>().getString(R.string.voltage_test_chart))
        } else {
            getApplication<Application>().getString(R.string.voltage_test_chart)
        }
        name.set(text)

        // Midnight alignment matters: setDateTv2 derives every hour's expected timestamp from
        // calendar, and only exact timestamp matches are used.
        calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // A separate clone, so the range end can move without changing the start.
        calendar2 = calendar.clone() as Calendar

        setDateTv2()

    }

    fun notifyHistoryDatas() {
    }

    fun setDateTv2() {
        // Repository reads run on this worker thread, and the observable fields are set from it
        // too.
        thread {
            var times = 0

            if (mode.get() == 1) {//多天模式

                // Keeps calendar as the earlier date by swapping the two references.
                if (calendar.timeInMillis > calendar2.timeInMillis) {
                    var tmp = calendar
                    calendar = calendar2
                    calendar2 = tmp
                }
                // Days are counted inclusively: with calendar2 two Constants.ONE_DAY after
                // calendar, daysApart is 2 and times is 3.
                var daysApart = (calendar2.timeInMillis - calendar.timeInMillis) / Constants.ONE_DAY
                times = (daysApart + 1.toLong()).toInt()
            } else {
                times = 1
            }

            day.set(times)


            date.set(TimeUtil.timesDate1(calendar.timeInMillis, "yyyy-MM-dd"))
            date2.set(TimeUtil.timesDate1(calendar2.timeInMillis, "yyyy-MM-dd"))

            // Start time for the chart's axis and the exported rows: the first day shown.
            startDate.set(calendar.timeInMillis)
            // Without a device only the date texts change; data keeps its previous list.
            if (currentDevice != null) {
                // Bytes per hourly record: MTU devices store 60 two-byte samples, others 30 one-byte
                // samples.
                val size = if (currentDevice!!.isMtu) {
                    120
                } else {
                    30
                }

                var historicalDatas = ArrayList<HistoricalData>()
                (0 until day.get()).forEach {
                    // Loads the records between the start of day it, counted from calendar, and
                    // the start of the next day.
                    var list = repository.loadAllHistoricalDatasByTimestamp(currentDevice!!.mac, calendar.timeInMillis + it * Constants.ONE_DAY, calendar.timeInMillis + (it + 1) * Constants.ONE_DAY)
                    // A day with exactly 24 records is used as returned; any other count is
                    // rebuilt into 24 hours, so every day adds the same number of samples.
                    if (list.size != 24) {
                        var tempList = ArrayList<HistoricalData>()
                        // With no record for the day, 24 empty records stand in (zero bytes, or 1 in
                        // the older layout), and their samples parse to 0.
                        if (list.size == 0) {
                            (0 until 24).forEach {

                                var model = HistoricalData()
                                model.data = ByteArray(size) { if (currentDevice!!.isMtu) 0 else 1 }
                                tempList.add(model)

                            }
                        } else {
                            (0 until 24).forEach { num ->
                                var isFound = false
                                var curentData = HistoricalData()
                                // Expected timestamp of this hour, e.g. it = 1 and num = 3 give
                                // calendar + ONE_DAY + 3 * ONE_HOUR.
                                curentData.timestamp = calendar.timeInMillis + (it * Constants.ONE_DAY) + (num * Constants.ONE_HOUR)
                                // Only an exact timestamp match counts, and if several match, the
                                // last one in list wins.
                                list.forEach { data ->
                                    if (data.timestamp == curentData.timestamp) {
                                        isFound = true
                                        curentData = data
                                    }
                                }

                                // Unmatched hours get empty bytes, which parse to 0 and so read as
                                // "no data".
                                if (!isFound) {
                                    curentData.data = ByteArray(size) { if (currentDevice!!.isMtu) 0 else 1 }
                                }

                                tempList.add(curentData)
                            }
                        }

                        historicalDatas.addAll(tempList)
                    } else {
                        historicalDatas.addAll(list)
                    }

                }

                var temp = ArrayList<Byte>()
                var list = ArrayList<Int>()
                var hour = 0
                var currentModel = HistoricalData()
                // Publishes an empty list when no record was collected.
                if (historicalDatas.size == 0) {
                    data.set(list)
                    startPoint.set(0)
                    return@thread
                } else {
                    currentModel = historicalDatas[0]
                }

                // Concatenates every record's bytes in day-then-hour order, so a value's position
                // in the list maps to its time.
                historicalDatas.forEach {
                    temp.addAll(it.data.toList())
                }


                // MTU bytes are paired high then low, and an odd trailing byte is dropped; a full
                // MTU day gives 24 × 120 bytes, i.e. 1440 values, and a non-MTU day 24 × 30 = 720.
                if (currentDevice!!.isMtu) {
                    (0 until temp.size - 1 step 2).forEach {
                        list.add(parse2(temp[it], temp[it + 1]))
                    }
                } else {
                    temp.forEach {
                        list.add(parse(it))
                    }
                }

                if (historicalDatas.size > 0) {
                    hour = TimeUtil.timesDate(currentModel.timestamp, "HH").toInt()
                }
                // The window ends at the first day's midnight and reaches back day.get() hours,
                // e.g. 3 hours for a three-day range. The first sample of the first returned
                // record goes to the head of the list, which makes the length odd; shareInfo drops
                // it by that parity.
                apply {
                    //加载最后一条数据，插入到最前的位置
                    var last = repository.loadAllHistoricalDatasByTimestamp(currentDevice!!.mac, calendar.timeInMillis - 1L * 1000 * 60 * 60 * day.get(), calendar.timeInMillis)

                    if (last.size != 0) {
                        if (currentDevice!!.isMtu) {
                            list.add(0, parse2(last[0].data[0], last[0].data[1]))
                        } else {
                            list.add(0, parse(last[0].data[0]))
                        }
                    }

                    data.set(list)
                    startPoint.set(0)
                }
            }

        }
    }

    /**
     * Decodes every byte except the last of data[i] the way parse(Byte) does and appends the
     * values to integers.
     */
    private fun parse(data: List<HistoricalData>, i: Int, integers: ArrayList<Int>) {
        (0 until data[i].data.size - 1).forEach {
            var hex = data[i].data[it].toInt() xor 1
            var hex2 = (hex.toByte() and 0xff).toInt()
            var dataaa = hex2 * 9
            if (dataaa == 0) {
                dataaa = 0
            } else if (dataaa < Constants.VOLTAGE_HIGH_MIN) {
                dataaa = Constants.VOLTAGE_HIGH_MIN
            } else if (dataaa > Constants.VOLTAGE_HIGH_MAX) {
                dataaa = Constants.VOLTAGE_HIGH_MAX
            }

            integers.add(dataaa)
        }
    }

    /**
     * Decodes one non-MTU sample: flip the lowest bit, read the result as unsigned 0..255 and
     * multiply by 9. E.g. 0xFF gives -1 xor 1 = -2, unsigned 254, so 2286 before clamping, and the
     * filler byte 1 gives 0. Zero is kept as the no-data marker, out of the lower clamp; other
     * values are clamped into VOLTAGE_HIGH_MIN..VOLTAGE_HIGH_MAX.
     */
    private fun parse(item: Byte): Int {
        var hex = item.toInt() xor 1
        // okhttp3.internal.and masks the byte to an unsigned Int.
        var hex2 = (hex.toByte() and 0xff).toInt()
        var dataaa = hex2 * 9
        if (dataaa == 0) {
            dataaa = 0
        } else if (dataaa < Constants.VOLTAGE_HIGH_MIN) {
            dataaa = Constants.VOLTAGE_HIGH_MIN
        } else if (dataaa > Constants.VOLTAGE_HIGH_MAX) {
            dataaa = Constants.VOLTAGE_HIGH_MAX
        }
        return dataaa
    }

    /**
     * Decodes one MTU sample from two bytes: the high byte with its top bit cleared, times 256,
     * plus the unsigned low byte, a 15-bit value. E.g. 0x81, 0x2C give 1 × 256 + 44 = 300. Zero
     * stays 0, and other values are clamped as in parse.
     */
    private fun parse2(item: Byte, item2: Byte): Int {
        var dataaa = ((item and 127) and 0xff) * 256 + (item2 and 0xff)
        if (dataaa == 0) {
            dataaa = 0
        } else if (dataaa < Constants.VOLTAGE_HIGH_MIN) {
            dataaa = Constants.VOLTAGE_HIGH_MIN
        } else if (dataaa > Constants.VOLTAGE_HIGH_MAX) {
            dataaa = Constants.VOLTAGE_HIGH_MAX
        }
        return dataaa
    }

    /**
     * Event fired by dataClick once data holds a positive sample.
     */
    var shareData: SingleLiveData<Void> = SingleLiveData<Void>()
    var gson = Gson()

    /**
     * Writes the loaded samples to an .xls file named appName_deviceName_yyyyMMddHHmmss in the
     * app's external csv files directory and returns it; currentDevice must be set.
     */
    fun shareInfo(): File? {
        val date = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        var string = AppUtil.getAppName(getApplication())
        string += "_" + (currentDevice!!.name) + "_$date.xls"
        var file = File(getApplication<Application>().getExternalFilesDir("csv"), string)
        var absolutePath = file.absolutePath

        // Rows are timed from the first day's midnight set by setDateTv2.
        var tempTimestamp = startDate.get();
        // A sample of the day before may lead the chart's list (each day holds an even number of
        // samples); the rows start at the first day's midnight, so it is left out.
        var data = (data.get() ?: ArrayList()).let { it.subList(it.size % 2, it.size) }
        LogUtil.error("HistoryViewModel", "shareInfo 294\t: ${calendar2.timeInMillis}  - ${calendar.timeInMillis}")
        if (mode.get() == 1) {
            ExcelUtil.initExcel(absolutePath, String.format("Historical voltage data form %s to %s", DateFormat.format("yyyy-MM-dd", calendar.timeInMillis).toString(), DateFormat.format("yyyy-MM-dd", calendar2.timeInMillis).toString()))
        } else {
            ExcelUtil.initExcel(absolutePath, String.format(getApplication<Application>().getString(R.string.history_detail) + "%s", DateFormat.format("yyyy-MM-dd", calendar.timeInMillis).toString()))

        }
        // Rows in order: a blank row, the device name, a blank row, the column headers, then one
        // row per time slot.
        var list = ArrayList<Any>()
        list.add(ArrayList<String>())
        list.add(arrayListOf(getApplication<Application>().getString(R.string.devicename), currentDevice!!.name))
        list.add(ArrayList<String>())
        list.add(arrayListOf(getApplication<Application>().getString(R.string.date), getApplication<Application>().getString(R.string.voltage)))
        // An MTU hour holds 60 values and a non-MTU hour 30, so both yield 30 rows per hour,
        // spaced Constants.TWO_MIN apart.
        var size = if (currentDevice!!.isMtu) {
            2
        } else {
            1
        }

        (0 until data.size / size).forEach {
            var temp = ArrayList<Int>()
            // Zero samples are skipped, so a row with one missing value takes only the other.
            if (currentDevice!!.isMtu)
                (0 until size).forEach { num ->
                    if (data[size * it + num] != null) {
                        if (data[size * it + num] != 0) {
                            temp.add(data[size * it + num])
                        }
                    }
                }
            else {
                temp.add(data[it])
            }
            var all = 0
            temp.forEach {
                all += it
            }
            var segmentVoltage = ArrayList<String>()
            segmentVoltage.add(DateFormat.format("yyyy-MM-dd HH:mm", tempTimestamp + (it * Constants.TWO_MIN)).toString())
            if (temp.size != 0) {
                // Integer average scaled by 0.01; e.g. 1234 and 1235 average to 1234 by integer
                // division and print 12.34V. The default locale formats the number, so the decimal
                // separator can differ.
                segmentVoltage.add(String.format("%.02fV", all / temp.size * 0.01f))
            } else {
                // Reached when both MTU values of a row are 0.
                segmentVoltage.add(String.format("0.00V"))
            }

            list.add(segmentVoltage)
        }
        ExcelUtil.writeObjListToExcel(list, absolutePath, getApplication<Application>())
        return file
    }

    /**
     * Sends the file through an ACTION_SEND intent with the given MIME type, using a content URI
     * from the FileProvider whose authority is the package name plus ".fileprovider"; a null file
     * does nothing.
     */
    fun shareFile(file: File?, type: String) {
        if (file != null) {
            val intent = Intent(Intent.ACTION_SEND)
            val contentUri = FileProvider.getUriForFile(getApplication(), getApplication<Application>().getPackageName() + ".fileprovider", file)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            intent.type = type
            startActivity(intent)
        }
    }
}
