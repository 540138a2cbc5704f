/*
 * Shows the time of the history record the device is sending and closes the screen once history
 * reading ends. onResume takes the current device from the repository and registers the property
 * callback. It finishes straight away if there is no device, reading is off, or connectionState is
 * not 3. onPause removes the callback. Each HISTORY_COUNT change sets the shown time and schedules
 * a finish 10 seconds later.
 */
package com.lorririx.battery.model.detail.historyloading

import androidx.databinding.Observable
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.data.Repository
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.bean.ObservableString
import java.text.SimpleDateFormat
import java.util.Calendar

class HistoryLoadingViewModel : BaseViewModel<Repository>() {
   private var mInfo:DeviceInfo?=DeviceInfo()
   var time= ObservableString("")
   var pattern= SimpleDateFormat("yyyy-MM-dd HH:mm")
   val calendar=Calendar.getInstance()
    var callback=object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The same check runs on every property change, so a device that stops reading or
            // leaves state 3 closes the screen on its next notification.
            if (mInfo == null || mInfo!!.device == null) {
                return
            }
            if (!mInfo!!.isHistoryReading || mInfo!!.device.connectionState != 3) {
                finish()
            }else{
                when(propertyId){
                    DeviceNotify.HISTORY_COUNT -> {
                       // historyCount is in hours
                       setDataTime(mInfo!!.historyTime-mInfo!!.historyCount*3600000L)
                       // The earlier finish is cancelled first, so the screen closes only after 10
                       // s with no new count.
                       cancelDelay()
                       delay({finish()},10*1000)

                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()

        mInfo= repository!!.currentDevice
        if (mInfo == null || mInfo!!.device == null) {
            finish()
            return
        }
        mInfo!!.addOnPropertyChangedCallback(callback)
        if (!mInfo!!.isHistoryReading || mInfo!!.device.connectionState != 3) {
            finish()
        }
    }
    override fun onPause() {
        super.onPause()

         // The safe call is needed because mInfo may be null when onResume found no device.
         mInfo?.removeOnPropertyChangedCallback(callback)
    }

    private fun setDataTime(time: Long){
        this.time.set(pattern.format (time))
    }

}
