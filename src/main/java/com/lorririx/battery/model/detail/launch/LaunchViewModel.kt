/*
 * Fills the starting-voltage chart screen from the repository's current device: test time, chart
 * samples, lowest voltage, needle angle, and status hint and color. setData runs on resume and
 * again whenever the device reports STARTING_VOLTAGE. The callback is registered only between
 * onResume and onPause. The device's 24 V flag selects the dial image, the needle scale and
 * doubled status thresholds.
 */
package com.lorririx.battery.model.detail.launch

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.battery.R
import com.lorririx.battery.app.Constants
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.model.description.DescriptionActivity
import com.lorririx.battery.utils.TimeUtil
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import java.util.ArrayList

class LaunchViewModel : ToolbarViewModel() {
     /**
      * This is first filled at construction; every setData call replaces it with the repository's
      * current device.
      */
     var mCurrentDevice = ObservableField<DeviceInfo>(repository.currentDevice)
    val time = ObservableString(application.getString(R.string.testing_time))
    val hint = ObservableString("")
    val name = ObservableString("")
    val voltage = ObservableString("")
    val animation=ObservableField<Animation>()
    val datas=ObservableField<List<Int>>()
    val bg=ObservableInt(R.drawable.kedu)
    val statuColor=ObservableInt(application.resources.getColor(R.color.start_voltage_state_poor))
    private val mCallback= object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId == DeviceNotify.STARTING_VOLTAGE){
                setData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setData()
        // The callback is attached after setData, so it goes on the device setData just stored. A
        // null device throws here.
        mCurrentDevice.get()!!.addOnPropertyChangedCallback(mCallback)
    }
    override fun onPause() {
        super.onPause()
        mCurrentDevice.get()!!.removeOnPropertyChangedCallback(mCallback)
    }
    fun setData(){
        mCurrentDevice.set(repository.currentDevice)
        val startTime =mCurrentDevice.get()!!.launchTime
        bg.set(if (mCurrentDevice.get()!!.isIs24)R.drawable.kedu24v else R.drawable.kedu)
        if (mCurrentDevice.get()!!.name.isNullOrEmpty()){
            name.set(application.getString(R.string.starting_voltage_chart))
        }else{
            name.set(mCurrentDevice.get()!!.name + " | " + application.getString(R.string.starting_voltage_chart))
        }
        // A launchTime of zero or less means no test is recorded: text, chart and hint are cleared
        // and the needle goes back to 0 degrees.
        if (startTime<=0){
            time.set(application.getString(R.string.no_starting_test))
            voltage.set("")
            hint.set("")
            datas.set(null)
             animate(0f)
        }else{
            // launchTime is multiplied by 1000 before formatting, so it is stored in seconds.
            var time=TimeUtil.timesDate1(startTime*1000,"yyyy.MM.dd  HH:mm")
            if (mCurrentDevice.get()!!.isMtu){
                time=TimeUtil.GTMToLocal(time)
            }
            this.time.set(String.format("%s:%s", application.getString(R.string.testing_time), time))
            val launch=mCurrentDevice.get()!!.launchData
            // launch data is a sequence of 5-digit voltage samples
            val list=ArrayList<Int>()
            var i=0
            // The sample string is cut into 5-character chunks, and a shorter tail is dropped. For
            // example, "0125001180001" gives 1250 and 1180, and "001" is ignored. A chunk that is
            // not a number makes toInt throw.
            while (i<launch.length){
                if ((i+5)<= launch.length){
                    list.add(launch.substring(i,i+5).toInt())
                    list.trimToSize()
                }
                i+=5
            }
            if (list.size!=0){
                LogUtil.error("LaunchViewModel","setData 136	: ")
                // lowest non-zero sample
                var min=list[0]
                for (value in list){
                    // Zero samples are skipped. min==0 lets a zero first sample be replaced, so
                    // [0,1250,1180] gives 1180. If every sample is zero, min stays 0.
                    if ((min>value||min==0)&&value!=0){
                        min=value
                    }
                }
                // Samples are hundredths of a volt, so 1180 shows as "11.80v".
                voltage.set(String.format("%.2fv",min/100f))
                if (mCurrentDevice.get()!!.isIs24){
                    // The 24 V dial maps 8 V to 0 degrees at 7.5 degrees per volt. The 12 V dial
                    // maps 4 V to 0 at 15 degrees per volt. So 23.6 V and 11.8 V both rotate to
                    // 117 degrees. Values below the zero point turn the needle the other way.
                    animate((min/100f-8)*7.5f)
                }else{
                    animate(((min/100f)-4)*15)
                }
                setStatu(min)
                datas.set(list)
            }else{
                voltage.set("")
                datas.set(null)
                animate(0f)
            }
        }

    }

    private fun setStatu(min: Int) {
        // The thresholds are doubled for 24 V and checked in order: below LOW1 is poor, below LOW
        // is good, and anything else is optimal.
        if (min<Constants.STARTING_12_VOLTAGE_LOW1*(if (mCurrentDevice.get()!!.isIs24)2 else 1)){
            hint.set(String.format(application.getString(R.string.starting_voltage_explanation1)))
            statuColor.set(application.resources.getColor(R.color.start_voltage_state_poor))
        }else if (min<Constants.STARTING_12_VOLTAGE_LOW*(if (mCurrentDevice.get()!!.isIs24)2 else 1)){
            hint.set(String.format(application.getString(R.string.starting_voltage_explanation3)))
            statuColor.set(application.resources.getColor(R.color.start_voltage_state_good))
        }else{
            hint.set(String.format(application.getString(R.string.starting_voltage_explanation)))
            statuColor.set(application.resources.getColor(R.color.start_voltage_state_optimal))
        }
    }

    private fun animate(degrees: Float) {
        // The needle rotates about the view centre, starting from 0 each time. fillAfter keeps it
        // at the final angle once the 1.5 s animation ends.
        val rotateAnimation = RotateAnimation(0f, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.duration=1500
        rotateAnimation.repeatCount=0
        rotateAnimation.fillAfter=true
        rotateAnimation.startOffset=10
        animation.set(rotateAnimation)
    }
    var descriptionCommand = BindingCommand<Void?>(
        Runnable {
            // The "item" extra tells DescriptionActivity to show its LAUNCH entry.
            startActivity(DescriptionActivity::class.java, bundleOf("item" to DescriptionActivity.LAUNCH))
        }
    )

}
