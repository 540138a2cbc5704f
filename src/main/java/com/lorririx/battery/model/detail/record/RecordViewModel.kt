/*
 * Loads the stored history of the repository's current device on an IO thread, cuts its
 * fixed-interval state bytes into timed driving records, and publishes them as item view models
 * through mDatas. reshData fills datas. setData flattens the samples and walks them back in time
 * from a reference stamp to cut records. decord1 groups same-day records so they share one running
 * total. onStart triggers a load, the device callback reloads when HISTORY_STATU changes, and
 * onStop detaches that callback.
 */
package com.lorririx.battery.model.detail.record

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.google.gson.Gson
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.DrivingRecordBean
import com.lorririx.battery.bean.HistoricalData
import com.lorririx.battery.data.Repository
import com.lorririx.battery.utils.TimeUtil
import com.lorririx.module_base.base.BaseViewModel

import java.util.ArrayList
import kotlin.experimental.and

class RecordViewModel : BaseViewModel<Repository>() {
    val RUNNING: Byte = 0
    /**
     * Bit mask for non-MTU devices in setData, where bit 0 of each sample marks the running state;
     * the RUNNING field above is shadowed there by a local.
     */
    val runState:Byte = 1
    /**
     * Taken from the repository at construction and replaced on every reshData call, so setData
     * and the callback read whichever device was loaded last.
     */
    var currentDevice: DeviceInfo? = repository.currentDevice
    var datas = ArrayList<HistoricalData>()

    override fun onStop() {
        super.onStop()
        // Detaches the listener added in reshData so the device stops calling back into this view
        // model once stopped.
        currentDevice?.removeOnPropertyChangedCallback(callback)
    }

    fun reshData() {
        currentDevice = repository.currentDevice
        currentDevice?.addOnPropertyChangedCallback(callback)
        if (currentDevice != null) {
            ioThread {
                // datas is cleared first so a reload replaces the previous history instead of
                // appending to it.
                datas.clear()
                datas.addAll(repository.getHistorys(currentDevice!!.mac))
                // After reversal, datas[0] is the record whose timestamp setData uses as its time
                // reference.
                datas.reverse()
                if (currentDevice!!.isMtu){
                    mDatas.set(decord1())
                }else{
                    mDatas.set(decord1())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        reshData()
    }

    private fun setData(): ArrayList<DrivingRecordBean> {
        val beans = arrayListOf<DrivingRecordBean>()
        val gson = Gson()
        // With no history there is nothing to decode, and an empty list is published.
        if (datas == null || datas.size == 0) return beans
        var dayDatas = arrayListOf<Byte>()

        // Reference time for sample index 0 is the first record's timestamp plus one hour, plus
        // two more minutes for non-MTU devices; sample i is dated startTime minus i steps, a step
        // being 60000 ms for MTU and 120000 ms otherwise.
        var startTime = datas[0].timestamp + 3600 * 1000 + if (currentDevice!!.isMtu) 0L else 60 * 2000L
        for (index in 0 until datas.size) {
            val data = datas[index]
            if (currentDevice!!.isMtu){
                // MTU records hold two bytes per sample; keep only the first of each pair
                val samples = ByteArray(data.data.size / 2)
                var i = 0
                while (i < samples.size) {
                    samples[i] = data.data[i * 2]
                    i++
                }
                // Overwrites the record's bytes in place, so datas holds the halved samples
                // afterwards; for example, 8 bytes become the 4 at indexes 0, 2, 4 and 6.
                data.data = samples
            }
            val toTypedArray = data.data.toTypedArray()
            // Each record's bytes are appended in reverse, and later indexes in dayDatas get
            // earlier times through the step arithmetic.
            dayDatas.addAll(toTypedArray.asList().reversed())
        }
        var size = dayDatas.size
        // MTU samples test the top bit (0x80) and others bit 0; a sample counts as set when the
        // masked value equals the mask.
        var RUNNING = if (currentDevice!!.isMtu) 0b10000000.toByte() else runState
        var bean = DrivingRecordBean()
        // flag is true while the walk is inside a stretch of set samples; the first set sample,
        // seen while bean still has endTime 0, only turns it on.
        var flag = false
        for (i in 0 until dayDatas.size) {
            var byte = (dayDatas[i] and RUNNING)
            var runState = byte == RUNNING
            if (!runState && flag) {
                bean = DrivingRecordBean()
                // A set-to-clear transition opens a new record and dates its endTime at this
                // index.
                bean.endTime = startTime - (i * ( if (  currentDevice!!.isMtu ) 60 * 1000L else 60 * 2000L))
                flag = false
            } else if (runState && !flag) {
                if (bean.endTime != 0L) {
                    if (currentDevice!!.isMtu){
                        // A clear-to-set transition closes the record only if the sample two ahead
                        // is also set or fewer than three samples remain; otherwise flag stays
                        // false and the open record waits for a later set sample.
                        if (size > i+2 && ((dayDatas[i+2] and RUNNING) == RUNNING)) {
                            bean.startTime = startTime - (i * (if (  currentDevice!!.isMtu ) 60 * 1000L else 60 * 2000L))
                            bean.time = bean.endTime - bean.startTime
                            beans.add(bean)
                            flag = true
                        } else {
                            if (size <= i+2) {
                                bean.startTime = startTime - (i * (if (  currentDevice!!.isMtu ) 60 * 1000L else 60 * 2000L))
                                bean.time = bean.endTime - bean.startTime
                                beans.add(bean)
                                flag = true
                            }
                        }
                    }else{
                        // Non-MTU looks one sample ahead. With samples 1,0,0,1,1, index 0 sets
                        // flag, index 1 opens a record with endTime T-120000, and index 3 sees
                        // index 4 set and closes it with startTime T-360000 and time 240000.
                        if (size > i+1 && ((dayDatas[i+1] and RUNNING) == RUNNING)) {
                            bean.startTime = startTime - (i * (if (  currentDevice!!.isMtu ) 60 * 1000L else 60 * 2000L))
                            bean.time = bean.endTime - bean.startTime
                            beans.add(bean)
                            flag = true
                        } else {
                            if (size <= i+1) {
                                bean.startTime = startTime - (i * (if (  currentDevice!!.isMtu ) 60 * 1000L else 60 * 2000L))
                                bean.time = bean.endTime - bean.startTime
                                beans.add(bean)
                                flag = true
                            }
                        }
                    }
                } else {
                    flag = true
                }
            }

        }
        return beans
    }

    var layoutId: Int = R.layout.detail_item_record
    var br: Int = BR.viewModel
    var scrollPosition: ObservableInt = ObservableInt(0)

    var mDatas: ObservableField<ArrayList<RecordItemViewModel>> = ObservableField()

    /**
     * Builds one item per record in order; consecutive records whose start times
     * TimeUtil.differentDays reports as 0 days apart form one day group.
     */
    private fun decord1(): ArrayList<RecordItemViewModel> {
        var setData = setData()
        val temp = ArrayList<RecordItemViewModel>()
        for (i in 0 until setData.size) {
            if (i!=0 && (0 ==  TimeUtil.differentDays(setData[i].startTime,setData[i-1].startTime))){
                // Reuses the previous item's allTime object and adds this record's time to it, so
                // every item of the day shares one counter; with a 10 and a 20 minute record that
                // day, the counter grows by 20 minutes here.
                val dayTotal = temp[temp.size - 1].allTime
                dayTotal.set(dayTotal.get() + setData[i].time)
                dayTotal.notifyChange()
                temp.add(
                    RecordItemViewModel(this, setData[i], i != 0 && (TimeUtil.differentDays(setData[i].startTime,setData[i-1].startTime)==0)).apply {
                        this.allTime = dayTotal
                })
            }else{
                // The third argument is false on this path, since it only runs for the first
                // record or a new day; the branch above always passes true.
                temp.add(RecordItemViewModel(this, setData[i], i != 0 && (TimeUtil.differentDays(setData[i].startTime,setData[i-1].startTime)==0)))
            }
        }
        return temp
    }

    private fun decord2(): ArrayList<RecordItemViewModel> {
        var setData = setData()
        val temp = ArrayList<RecordItemViewModel>()
        for (i in 0 until setData.size) {
                if (i % 2 == 0) {
                    if (i!=0 && (0 ==  TimeUtil.differentDays(setData[i].startTime,setData[i-1].startTime))){
                        val dayTotal = temp[temp.size - 1].allTime
                        dayTotal.set(dayTotal.get() + setData[i].time)
                        dayTotal.notifyChange()
                        temp.add(
                            RecordItemViewModel(this, setData[i], i != 0 && (TimeUtil.differentDays(setData[i].startTime,setData[i-1].startTime)==0)).apply {
                                this.allTime = dayTotal
                            })
                    }else{
                        temp.add(RecordItemViewModel(this, setData[i], i != 0 && (TimeUtil.differentDays(setData[i].startTime,setData[i-1].startTime)==0)))
                    }
                }
        }
        return temp
    }

    override fun initData() {
        super.initData()
    }

    private val callback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            // The history is reloaded when HISTORY_STATU changes, but only while the device is not
            // reading history.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    DeviceNotify.HISTORY_STATU -> {
                        if (!currentDevice!!.isHistoryReading) {
                            reshData()
                        }
                    }
                }
            }
        }

}
