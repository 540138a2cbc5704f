/*
 * Shows when the current device's battery was last replaced and how long it has lasted, and lets
 * the user set a new replacement date. A date picked in the dialog, or the reset command, goes
 * through saveModify. saveModify truncates the time to local midnight and sends it to the
 * repository. After 100 ms it reruns onResume, so setDiff redraws time and hint from the device's
 * stored value.
 */
package com.lorririx.battery.model.modifytime

import com.lorririx.battery.R
import com.lorririx.battery.utils.DeviceUtil
import com.lorririx.battery.utils.TimeUtil
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import java.util.Calendar

class ModifyTimeViewModel : ToolbarViewModel() {
    // 显示到主页面上的时间
    val time = ObservableString("")

    // 电池寿命提示
    val hint = ObservableString("")

    // 弹出选择时间的弹窗
    val showDialog = SingleLiveData<Void>()

    // 用户选择的时间
    var calendar = Calendar.getInstance()

    val modifyCommand
            : BindingCommand<Void> // 点击了调整时间后弹出选择时间的弹窗

    val clearCommand
            : BindingCommand<Void> // 更改时间为当前时间

    init {
        // 点击时弹出窗
        modifyCommand = BindingCommand(BindingAction {
            showDialog.call()
        })

        // 更改为当前时间
        clearCommand = BindingCommand(BindingAction {
            // Drops the milliseconds, e.g. 12345678 becomes 12345000, so the value passes the
            // not-in-the-future check in saveModify.
            val times = System.currentTimeMillis() / 1000 * 1000
            saveModify(times)
        })
    }

    override fun initData() {
        super.initData()
        setTitleText(application.getString(R.string.replace_battery))
    }

    /**
     * 当用户从后台返回前台时执行，用于更新时间(从后台切回这个界面)
     */
    override fun onResume() {
        super.onResume()
        val device = repository.currentDevice
        // Resets the selection to now each time the screen returns, so a date picked on an earlier
        // visit does not carry over.
        calendar = Calendar.getInstance()
        // Requires a current device; a null device throws here.
        val replaceBattery = device!!.replaceBattery
        hint.set("")
        setDiff(replaceBattery)
    }

    /**
     * 计算并显示时间与当前时间的差距
     */
    private fun setDiff(timeTemp: Long) {
        // The stored value is in seconds. Zero means nothing is recorded, and a value later than
        // now is ignored; in both cases only the hint is cleared and time keeps its earlier text.
        if (timeTemp != 0L && timeTemp <= System.currentTimeMillis() / 1000) {
            // 更新日期
            time.set(String.format(
                "%s:%s",
                application.getString(R.string.last_replace_time),
                TimeUtil.timesDate(timeTemp * 1000, "yyyy.MM.dd")
            ))
            // 显示电池寿命
            hint.set(String.format(
                "%s %s",
                application.getString(R.string.batteryLife),
                DeviceUtil.setDiff(repository.currentDevice!!.replaceBattery, application)
            ))
        } else {
            hint.set("")
        }
    }

    /**
     * 用于把电池更换时间，更新到电池设备中去
     */
    fun saveModify(time: Long) {
        val device = repository.currentDevice
        // 3 表示设备已连接
        if (device != null && device.device != null && device.device!!
                .connectionState == 3
        ) {
            // time is in milliseconds, and anything after the current whole second is rejected.
            if (time > System.currentTimeMillis() / 1000 * 1000) {
                toast(R.string.choose_error)
                return
            }
            // Keeps only the local date, so 15:42:10 on a day is sent as 00:00:00 of that same
            // day.
            val finalTime = Calendar.getInstance()
            finalTime.setTimeInMillis(time)
            finalTime[Calendar.MILLISECOND] = 0
            finalTime[Calendar.SECOND] = 0
            finalTime[Calendar.MINUTE] = 0
            finalTime[Calendar.HOUR_OF_DAY] = 0
            repository.replaceTime(device, finalTime.getTimeInMillis()) // 赋值给设备
            // Rereads the device after 100 ms through onResume, which rebuilds time and hint from
            // the device's stored value.
            delay({ this.onResume() }, 100)
            return
        }
        toast(R.string.device_offline)
    }
}
