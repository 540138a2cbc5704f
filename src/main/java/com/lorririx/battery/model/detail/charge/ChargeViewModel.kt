/*
 * Runs a charging-voltage test screen for the repository's current device. onStart attaches a
 * property callback to that device, then shows either the stored results or the start page.
 * page1Command asks the repository to start a charge test. The device then raises TEST_STATU
 * notifications that update curPage. At status 1 an animation is set and test data is requested
 * five seconds later; at status 2 the stored idle and high readings are formatted and rated.
 * onStop removes the callback, so it only fires between onStart and onStop.
 */
package com.lorririx.battery.model.detail.charge

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils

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
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand

class ChargeViewModel : ToolbarViewModel() {
    /**
     * Stays null until onStart runs; after that the callback and setTestDatas dereference it with
     * !!.
     */
    private var mCurrentDevice: DeviceInfo? = null
    var page = ObservableInt()
    val mPage2Animation = ObservableField<Animation>()

    //    空载电压
    val idleSpeed = ObservableString()

    //    空载电压状态
    val idleSpeedStatu = ObservableString()

    //    空载电压结果
    val idleSpeedIcon = ObservableInt(R.drawable.img_chargingtest_bule)

    //    大载电压
    val highSpeed = ObservableString()

    //    大载电压状态
    val highSpeedStatu = ObservableString()

    //        大载电压结果
    val highSpeedIcon = ObservableInt(R.drawable.img_chargingtest_bule)

    //测试时间
    val SpeedTime = ObservableString()
    val speedStatu = ObservableString()
    /**
     * Only returns to page 0. The stored readings on the device are untouched, so the next onStart
     * still opens on the result page.
     */
    var againCommand: BindingCommand<Void?> = BindingCommand<Void?>({
        curPage.postValue(0)
    })

    override fun initData() {
        super.initData()
    }

    var page1Command: BindingCommand<Void?> = BindingCommand<Void?>({
        // A test starts only for a connected device.
        if (mCurrentDevice != null && mCurrentDevice!!.device?.connectionState == 3) {
            repository.statCharge(mCurrentDevice!!)
        } else {
            toast(R.string.device_not_connected)
        }
    })

    var descriptionCommand: BindingCommand<Void?> = BindingCommand<Void?>({
        startActivity(DescriptionActivity::class.java, bundleOf(Pair("item", DescriptionActivity.CHARGE)))
    })
    /**
     * Holds the page index: 0 for start, 2 for saved results, and otherwise the device's
     * startTestStatu as received by the callback.
     */
    var curPage = SingleLiveData<Int>()
    /**
     * Reacts only to TEST_STATU changes on mCurrentDevice and ignores every other property id.
     */
    private val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId == DeviceNotify.TEST_STATU) {
                // curPage.setValue and the observable updates below run inside runMain.
                runMain {
                    curPage.setValue(mCurrentDevice!!.startTestStatu)
                    if (mCurrentDevice!!.startTestStatu == 1) {
                        mPage2Animation.set(
                            AnimationUtils.loadAnimation(
                                application, R.anim.test_second
                            )
                        )
                        // After 5000 ms the repository fetches the results for the same device.
                        // This callback then handles the later status-2 notification.
                        delay({ repository.getTestData(mCurrentDevice) }, 5000L)
                    } else if (mCurrentDevice!!.startTestStatu == 2) {
                        setTestDatas()
                    }

                }
            }

        }
    }

    public override fun onStart() {
        super.onStart()
        mCurrentDevice = repository.currentDevice
        mCurrentDevice!!.addOnPropertyChangedCallback(callback)
        // Results count as present only when the test time and both voltages are all nonzero;
        // otherwise the start page is shown.
        if (mCurrentDevice!!.idleSpeedTestTime != 0L && mCurrentDevice!!.idleSpeed != 0 && mCurrentDevice!!.highSpeed != 0) {
            curPage.setValue(2)
            setTestDatas()
        } else {
            curPage.postValue(0)
        }

    }

    public override fun onStop() {
        super.onStop()
        // Guards the case where onStart never assigned a device.
        if (mCurrentDevice != null) {
            mCurrentDevice!!.removeOnPropertyChangedCallback(callback)
        }
    }

    private fun setTestDatas() {
        // Readings are stored as integer hundredths of a volt, e.g. 1380 / 100f gives "13.80v".
        // These formatted strings are reused below, so they must be set first.
        idleSpeed.set(String.format("%.2fv", mCurrentDevice!!.idleSpeed / 100f))
        highSpeed.set(String.format("%.2fv", mCurrentDevice!!.highSpeed / 100f))
        SpeedTime.set(
            String.format(
                "%s:%s",
                application.getString(R.string.testing_time),
                TimeUtil.timesDate(
                    mCurrentDevice!!.idleSpeedTestTime,
                    "yyyy.MM.dd HH:mm"
                )
            )
        )
        // When isIs24 is true the thresholds are doubled. Both readings are then judged against
        // twice the IDLE_12 limits.
        val scale = if (mCurrentDevice!!.isIs24) 2 else 1
        // Below LOW*scale is rated red, above HIGH*scale orange, and anything else blue. A value
        // exactly at a limit therefore counts as normal.
        if (mCurrentDevice!!.idleSpeed < Constants.IDLE_12_SPEED_LOW * scale) {
            idleSpeedIcon.set(R.drawable.img_chargingtest_red)
            // idleSpeed.get() returns the string set above, e.g. "13.80v", which fills the
            // explanation's format argument.
            idleSpeedStatu.set(
                String.format(
                    application.getString(R.string.idle_speed_charging_voltage_explanation1),
                    idleSpeed.get()
                )
            )
            speedStatu.set(application.getString(R.string.charging_voltage_explanation1))
        } else if (mCurrentDevice!!.idleSpeed > Constants.IDLE_12_SPEED_HIGH * scale) {
            idleSpeedIcon.set(R.drawable.img_chargingtest_orange)
            idleSpeedStatu.set(
                String.format(
                    application.getString(R.string.idle_speed_charging_voltage_explanation2),
                    idleSpeed.get()
                )
            )
            speedStatu.set(application.getString(R.string.charging_voltage_explanation2))
        } else {
            idleSpeedIcon.set(R.drawable.img_chargingtest_bule)
            idleSpeedStatu.set(
                String.format(
                    application.getString(R.string.idle_speed_charging_voltage_explanation),
                    idleSpeed.get()
                )
            )
            speedStatu.set(application.getString(R.string.charging_voltage_explanation))
        }

        // The high reading is checked against the same idle limits. It sets speedStatu again, so
        // the summary line always reflects the high-load result, and the idle branch's summary is
        // overwritten.
        if (mCurrentDevice!!.highSpeed < Constants.IDLE_12_SPEED_LOW * scale) {
            highSpeedIcon.set(R.drawable.img_chargingtest_red)
            highSpeedStatu.set(
                String.format(
                    application.getString(R.string.high_speed_charging_voltage_explanation1),
                    highSpeed.get()
                )
            )
            speedStatu.set(application.getString(R.string.charging_voltage_explanation1))
        } else if (mCurrentDevice!!.highSpeed > Constants.IDLE_12_SPEED_HIGH * scale) {
            highSpeedIcon.set(R.drawable.img_chargingtest_orange)
            highSpeedStatu.set(
                String.format(
                    application.getString(R.string.high_speed_charging_voltage_explanation2),
                    highSpeed.get()
                )
            )
            speedStatu.set(application.getString(R.string.charging_voltage_explanation2))
        } else {
            highSpeedIcon.set(R.drawable.img_chargingtest_bule)
            highSpeedStatu.set(
                String.format(
                    application.getString(R.string.high_speed_charging_voltage_explanation),
                    highSpeed.get()
                )
            )
            speedStatu.set(application.getString(R.string.charging_voltage_explanation))
        }

    }
}
