/*
 * Backs the voltage-test screen with bindable fields that its layout reads. On start and resume,
 * setDatas takes the current device from the repository and attaches one property-changed callback
 * to it. When the device is connected, setDatas then replays that device's notifications, so the
 * callback fills the fields at once. The callback turns each DeviceNotify id into display text,
 * colours, icons and dialog events. onResume loads the temperature unit before setDatas runs, and
 * onStop detaches the callback again.
 */
package com.lorririx.battery.model.detail.voltage

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.jochen.bluetoothmanager.utils.ProtocolUtils
import com.lorririx.battery.R
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.RealTimeData
import com.lorririx.battery.model.history.HistoryActivity
import com.lorririx.battery.utils.DeviceUtil
import com.lorririx.battery.utils.TimeUtil
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import java.util.Collections

class VoltageViewModel: ToolbarViewModel() {
    // Starts empty; the DeviceInfo is only registered as a dependency
    var mCurrentDevice:ObservableField<DeviceInfo> = ObservableField<DeviceInfo>(*arrayOf<Observable>(DeviceInfo()))
    /**
     * Starts as the bare label; CUR_VALUE and STARTING_VOLTAGE append ": " plus the phone's
     * current time.
     */
    var curTime: ObservableString = ObservableString(getApplication<Application>().getString(R.string.testing_time))
    /**
     * The "----" placeholder stays until a nonzero curValue arrives, and CUR_VALUE puts it back
     * whenever curValue is 0.
     */
    var curVol:ObservableString = ObservableString("----")
    var curTemp:ObservableString = ObservableString("----")
    /**
     * Only the exact string " ℉" selects Fahrenheit, so this spaceless default counts as Celsius
     * until onResume replaces it.
     */
    var tempUilt:String = "℃"
    var startingVoltage:ObservableString = ObservableString("--")
    var text: ObservableString = ObservableString("")
    /**
     * Holds a resource id rather than a drawable; it starts with the offline look until
     * STATE_CHANGE or CUR_VALUE replaces it.
     */
    var deviceBg:ObservableInt = ObservableInt(R.drawable.bg_voltagetest_offoline)
    var deviceTvColor:ObservableInt = ObservableInt(R.color.grayColor)
    var deviceState:ObservableString = ObservableString("")
    var replaceBattery:ObservableString = ObservableString("--")
    var name:ObservableString = ObservableString(getApplication<Application>().getString(R.string.voltage_test_chart))
    /**
     * Battery percentage text computed in the CUR_VALUE branch, or "--" when there are no readings
     * to average.
     */
    var electricity:ObservableString = ObservableString("--")
    /**
     * Set to false each time this class shows the password dialog from onResume or passwordClick.
     */
    var isUserClick:Boolean = false

    /**
     * Called from both onStart and onResume; each call fetches the device from the repository
     * again before anything is replayed.
     */
    fun setDatas(){
        // When the device is connected, its current value, state, name, starting voltage and
        // battery date are replayed, so the screen fills without waiting for the next update.
        mCurrentDevice.set(repository.getCurrentDevice())
        if (mCurrentDevice.get()!=null) {
            LogUtil.error("VoltageViewModel", "setDatas 268\t: ")
            mCurrentDevice.get()!!.addOnPropertyChangedCallback(callback)
            if (mCurrentDevice.get()!!.device!=null){
                // The replay runs only in connectionState 3, the same value that STATE_CHANGE
                // treats as connected.
                if (mCurrentDevice.get()!!.device.connectionState==3){
                    mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.CUR_VALUE)
                    mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.STATE_CHANGE)
                    mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.READ_NAME)
                    mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.STARTING_VOLTAGE)
                    mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.REPLACE_BATTERY)
                    // The CUR_VALUE replay above runs before this assignment, so on the first call
                    // it finds datas null and skips the averaging.
                    datas.set(mCurrentDevice.get()!!.curVols)
                }
            }

        }
        // Skipped when the repository returned no device; otherwise it runs whatever the
        // connection state.
        mCurrentDevice.get()?.notifyChange()
    }

    override fun onStart() {
        super.onStart()
        setDatas()
    }

    override fun onResume() {
        super.onResume()
        // A stored 0 means Celsius and any other value means Fahrenheit. The leading space matters
        // because the formatter compares against " ℉" exactly. The unit is loaded before setDatas
        // replays the temperature.
        val unit = SPUtils.getInstance().getInt("temp", 0)
        if (unit == 0) {
            tempUilt = " ℃"
        } else {
            tempUilt = " ℉"
        }
        setDatas()
        // Asks for the password again on every resume while the device requires a check that has
        // not passed.
        if (mCurrentDevice.get()!=null){
            if (mCurrentDevice.get()!!.isCheckPassword 
                && !mCurrentDevice.get()!!.isPassword){
                isUserClick = false
                showPasswordDialog.call()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (mCurrentDevice.get()!=null){
            // Paired with the add in setDatas, so the device stops driving these fields while the
            // screen is stopped.
            mCurrentDevice.get()!!.removeOnPropertyChangedCallback(callback)
        }
    }

    override fun onDestory() {
        super.onDestory()
    }

    var historyCommand = BindingCommand<Void> {
        startActivity(HistoryActivity::class.java)
    }

    /**
     * Null until setDatas sees a connected device; the CUR_VALUE branch replaces it with the
     * device's curVols after each average.
     */
    var datas: ObservableField<ObservableArrayList<RealTimeData>> = ObservableField()

    /**
     * This first icon has no bounds set; STATE_CHANGE swaps in icons whose bounds are set.
     */
    var devicedDraLeft = ObservableField<Drawable>(getApplication<Application>().getDrawable(R.drawable.icon_bluetooth02))

    var testCommand = BindingCommand<Void> {
        // Throws if no device has been loaded yet.
        val deviceInfo = mCurrentDevice.get()!!
        repository.getTest(
            deviceInfo
        )
    }
    
    
    var passwordClick = BindingCommand<Void> {
        isUserClick = false
        showPasswordDialog.call()
    }

    fun notifyPwd(password:String){
        // Stores the entered password under a key made of "password" plus the device's mac, then
        // passes it to the repository for comparison.
        SPUtils.getInstance().put("password"+mCurrentDevice.get()!!.mac,password)
        repository.equalsPassword(mCurrentDevice.get()!!,password)
    }


    /**
     * One-shot events: call() fires once, and the observer opens the matching dialog.
     */
    var showTimeDialog = SingleLiveData<Void>()
    var showPasswordDialog = SingleLiveData<Void>()
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when(propertyId){
                DeviceNotify.TEST_DATA -> {
                    if (mCurrentDevice.get() != null && mCurrentDevice.get()!!.testData!=null){
                        val testData = mCurrentDevice.get()!!.testData
                        // Shows the raw test bytes as a hex string.
                        text.set(ProtocolUtils.bytesToHexStr(testData))
                    }
                }
                DeviceNotify.HISTORY_STATU -> {
                    // Once history reading ends, replays the live values so the screen shows the
                    // current state again.
                    if (!mCurrentDevice.get()!!.isHistoryReading) {
                        mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.CUR_VALUE)
                        mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.STATE_CHANGE)
                        mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.READ_NAME)
                        mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.TIME_CORRECTION)
                        mCurrentDevice.get()!!.notifyPropertyChanged(DeviceNotify.REPLACE_BATTERY)
                    }
                }
                DeviceNotify.HISTORY_COUNT -> {
                    delay({
                        if (mCurrentDevice.get()!!.isHistoryReading) {
                            // The time dialog shows for version 0, or for version above 2.0 with
                            // an empty newVerUrl. Example: 2.5 with no URL shows it. 1.8 with no
                            // URL falls through to the else branch, which shows it only when
                            // isiShowNewVer() is false.
                            if ((TextUtils.isEmpty(mCurrentDevice.get()!!.newVerUrl) && !(mCurrentDevice.get()!!.currentVersion <= 2.0f)) || mCurrentDevice.get()!!.currentVersion == 0f) {
                                runMain {
                                    showTimeDialog.call()
                                }
                            } else {
                                if (mCurrentDevice.get()!!.currentVersion != 0.0f && !mCurrentDevice.get()!!.isiShowNewVer()) {
                                    runMain{
                                        showTimeDialog.call()
                                    }
                                }
                            }
                        }
                    },1)

                }
                DeviceNotify.PASSWORD_CHECK -> {
                    // Unlike passwordClick, this path leaves isUserClick unchanged.
                    if (!mCurrentDevice.get()!!.isPassword){
                        runMain {
                            showPasswordDialog.call()
                        }
                    }
                }
                DeviceNotify.REPLACE_BATTERY -> {
                    replaceBattery.set( DeviceUtil.setDiff(mCurrentDevice.get()!!.replaceBattery, getApplication<Application>()))
                }
                DeviceNotify.READ_NAME -> {
                    // An empty name shows only the chart label; otherwise the text becomes "name |
                    // label".
                    if (TextUtils.isEmpty(mCurrentDevice.get()!!.name)) {
                        name.set(getApplication<Application>().getString(R.string.voltage_test_chart))
                    } else {
                        name.set(("${mCurrentDevice.get()!!.name} | ${getApplication<Application>().getString(R.string.voltage_test_chart)}"))
                    }

                }
                DeviceNotify.STATE_CHANGE -> {
                    if (mCurrentDevice != null && mCurrentDevice.get()!!.device != null && mCurrentDevice.get()!!.device.connectionState == 3) {
                        deviceBg.set(R.drawable.bg_voltagetest)
                        deviceTvColor.set(R.color.main_color)
                        deviceState.set(getApplication<Application>().getString(R.string.connected))
                        val drawable = getApplication<Application>().getDrawable(R.drawable.icon_bluetooth01)!!
                        // A freshly loaded Drawable has empty bounds, so it gets explicit bounds
                        // at its minimum size.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        devicedDraLeft.set(drawable)
                    } else {
                        deviceBg.set(R.drawable.bg_voltagetest_offoline)
                        deviceTvColor.set(R.color.grayColor)
                        deviceState.set(getApplication<Application>().getString(R.string.off_line))
                        val drawable = getApplication<Application>().getDrawable(R.drawable.icon_bluetooth02)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        devicedDraLeft.set(drawable)
                    }
                }
                DeviceNotify.CUR_VALUE -> {
                    // curValue is in hundredths of a volt: 1234 gives "12.34v".
                    curVol.set(if (mCurrentDevice.get()!!.curValue==0){"----"}else{String.format("%.2fv",mCurrentDevice.get()!!.curValue/100.0f)  })
                    // Fahrenheit converts with one decimal: 25 gives "77.0 ℉". Celsius prints the
                    // integer as is: "25 ℃".
                    curTemp.set(if (tempUilt == " ℉") {
                        java.lang.String.format("%.1f%s", mCurrentDevice.get()!!.curTemp * 1.8f + 32, tempUilt)
                    } else {
                        java.lang.String.format("%d%s", mCurrentDevice.get()!!.curTemp, tempUilt)
                    })
                    curTime.set(getApplication<Application>().getString(R.string.testing_time)+": ${TimeUtil.timesDate(System.currentTimeMillis(),"yyyy.MM.dd  HH:mm")}" )
                    // The threshold is 1220, doubled to 2440 when isIs24 is set; 1210 on a
                    // single-battery device turns the background red. In a replay, STATE_CHANGE
                    // runs after this and overwrites it.
                    deviceBg.set(if (mCurrentDevice.get()!!.curValue>=1220*if (mCurrentDevice.get()!!.isIs24) 2 else 1)  R.drawable.bg_voltagetest else R.drawable.img_charbg_voltagetest_red)
                    // Averaging runs only at or below 1300 (2600 with isIs24) and once datas
                    // exists; otherwise the else branch applies.
                    if (mCurrentDevice.get()!!.curValue<=1300*(if (mCurrentDevice.get()!!.isIs24)2 else 1) && datas.get() != null){
                        var count = 0;
                        var volSum = 0;
                        val size = datas.get()!!.size
                        // Takes up to the 30 newest readings from the end of the list: with 45
                        // entries, that is indices 44 down to 15.
                        val end = if (size>30) 30 else size
                        // The guard is needed because do-while runs its body once even when end is
                        // 0.
                        if (end > 0) {
                            var index = 0
                            do {
                                volSum += datas.get()!![size - 1 - index++].voltage
                                count++
                            } while (index < end) }
                        if (count==0){
                            electricity.set("--")
                            // This return leaves onPropertyChanged entirely, so datas is not
                            // refreshed from curVols.
                            return
                        }

                        // Uses an integer-division average: a sum of 3700 over 3 readings gives
                        // 1233. Results above 1300 (or 2600) are capped to "100%".
                        val power = DeviceUtil.getElectricity(volSum / count, mCurrentDevice.get()!!.isIs24)
                        if (power > 1300*if(mCurrentDevice.get()!!.isIs24){2}else{1}){
                            electricity.set("100%")
                        } else {
                            electricity.set(String.format("%d%%",power))
                        }
                        datas.set(mCurrentDevice.get()!!.curVols)
                    }else{
                        // Above the threshold, or while datas is still null, the text shows "100%"
                        // whenever a device is attached.
                        if (mCurrentDevice!=null && mCurrentDevice.get()!!.device!=null){
                            electricity.set("100%")
                        }

                    }
                }
                DeviceNotify.STARTING_VOLTAGE -> {
                    curTime.set(getApplication<Application>()
                        .getString(R.string.testing_time)+": ${TimeUtil.timesDate(System.currentTimeMillis(),"yyyy.MM.dd  HH:mm")}" )
                    val list = ArrayList<Int>()
                    // launchData is parsed as five-digit decimal fields: "0123401198" gives [1234,
                    // 1198].
                    val data = mCurrentDevice.get()!!.launchData
                    if (!TextUtils.isEmpty(data)) {
                        var i = 0
                        while (i < data.length) {
                            if (data.length + 5 > i) {
                                list.add(Integer.parseInt(TextUtils.substring(data, i, i + 5)))
                                list.trimToSize()
                            }
                            i += 5
                        }
                    }
                    // The smallest value is shown: 1198 becomes "11.98v", a minimum of 0 shows
                    // "--", and an empty list leaves the previous text.
                    if (list.size> 0) {
                        val min: Number? = Collections.min(list)
                        val vo: String = java.lang.String.format("%.2fv", min!!.toFloat() / 100)
                        startingVoltage.set(if (min != null && min.toInt() == 0) "--" else vo)
                    }
                }


            }
        }
    }
}
