/*
 * Runs a device settings screen by observing signals from SettingViewModel and answering each one
 * with a dialog or a number picker. A showDialog id of 1 to 3 opens a confirm dialog whose OK
 * button calls load with that same number. Id 4 opens a rename box, and ids 5 and 6 open the
 * temperature unit and voltage radio dialogs. Results go back through viewModel.repository,
 * SPUtils keys and the view model's observable fields. All observers are registered before
 * viewModel.initData is called.
 */
package com.lorririx.battery.model.setting

import android.content.DialogInterface
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.databinding.SettingActivityBinding
import com.lorririx.battery.databinding.SettingDialogTempBinding
import com.lorririx.battery.databinding.SettingDialogVoltageBinding
import com.lorririx.battery.view.pickerview.view.PickerViewNum
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.module_base.view.SDialog

class SettingActivity :
    BaseActivity<SettingActivityBinding, SettingViewModel>() {
    /**
     * Created on the first setPicker call and reused after that, so one picker instance serves
     * both the daily and the abnormal setting.
     */
    private var viewNum: PickerViewNum? = null
    override fun initLyaoutId(): Int {
        // The view model is created here, so every later viewModel!! in this class depends on this
        // method having run first.
        viewModel = SettingViewModel()
        return R.layout.setting_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // A type of 0 edits daily and any other type edits abnormal. One is subtracted here and
        // added back in setPicker, so a stored daily of 8 becomes hour 7 and then setNum(8, 0,
        // 24).
        viewModel!!.showTimeSel.observe(this,
            { type: Int? -> setPicker(if (type != null && type == 0) viewModel!!.mCurrentDevice!!.get()!!.daily - 1 else viewModel!!.mCurrentDevice!!.get()!!.abnormal - 1, type!!) })
        viewModel!!.showDialog.observe(this, { id: Int? ->
            if (id != null && id == 1) {
                showDialog(R.string.delete_device, 1)
            } else if (id != null && id == 2) {
                showDialog(R.string.isrestoredevice, 2)
            } else if (id != null && id == 3) {
                showDialog(R.string.isclearhistory, 3)
            } else if (id != null && id == 4) {
                // Renaming is skipped when there is no current device or its name is empty, so the
                // edit box always starts with a non-empty name.
                if (viewModel!!.mCurrentDevice.get() == null || TextUtils.isEmpty(viewModel!!.mCurrentDevice.get()!!.name)) {
                    return@observe
                }
                val editText = EditText(this)
                editText.setText(viewModel!!.mCurrentDevice.get()!!.name)
                editText.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    AppUtil.dip2Px(this, 50f)
                )
                editText.gravity = Gravity.CENTER
                editText.setTextColor(resources.getColor(R.color.white))
                // Limits the typed name to at most 10 characters.
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                SDialog.Builder(this).setContentView(editText)
                    .setTitle(getString(R.string.rename))
                    .setCancel(getString(R.string.cancel)) { d: DialogInterface -> d.dismiss() }
                    .addItem(getString(R.string.ok))
                    .setOnItemClickListener { d: SDialog, _: Int ->
                        d.dismiss()
                        // The name is read from the edit box only when OK is pressed, and is
                        // passed with the current device to the repository.
                        viewModel!!.repository.setName(viewModel!!.mCurrentDevice.get(), editText.text.toString())
                    }.create().show()
            } else if (id != null && id == 5) {
                showTempDialog()
            } else if (id != null && id == 6) {
                showVoltageDialog()
            }
        })
        // Consent dialog: disagreeing only shows a toast and closes the dialog, while agreeing
        // closes it and calls requestPermission.
        viewModel!!.showaLocationDialog.observe(this, {
            val sDialog: SDialog = SDialog.Builder(this)
                .setTitle(String.format(getString(R.string.welcome_title), getString(R.string.app_name)))
                .setCancel(getString(R.string.disagree)) { d: DialogInterface ->
                    toast(R.string.permission_never_ask_again)
                    d.dismiss()
                }.addItem(getString(R.string.agree))
                .setOnItemClickListener { d: SDialog, _: Int ->
                    d.dismiss()
                    viewModel!!.requestPermission()
                }.create()
            // The message is parsed as HTML once the private URL string is inserted into it with
            // String.format.
            sDialog.setMessage(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    String.format(getString(R.string.welcome_message),
                        getString(R.string.private_url)),
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(String.format(getString(R.string.welcome_message),
                        getString(R.string.private_url)))
            )
            // Left alignment and a size converted with dip2Px are applied after create and before
            // show.
            sDialog.messageTv.gravity = Gravity.LEFT
            sDialog.messageTv.textSize = AppUtil.dip2Px(this, 5f).toFloat()
            sDialog.show()
        } )
        viewModel!!.initData()
    }

    /**
     * The string id only sets the message text. The flag is held by the OK listener and reaches
     * load only when the user confirms.
     */
    private fun showDialog(id: Int, flag: Int) {
        SDialog.Builder(this).setMessage(id)
            .setCancel(getString(R.string.cancel)) { d: DialogInterface -> d.dismiss() }
            .addItem(getString(R.string.ok))
            .setOnItemClickListener { d: SDialog, _: Int ->
                d.dismiss()
                load(flag)
            }.create().show()
    }

    /**
     * Flag 1 deletes with no connection check. Flags 2 and 3 need a current device whose device
     * object is non-null and whose connectionState equals 3, and otherwise they show a
     * not-connected toast.
     */
    private fun load(flag: Int) {
        if (flag == 1) {
            viewModel!!.delDevice()
        } else if (flag == 2) {
            if (viewModel!!.mCurrentDevice.get() != null && viewModel!!.mCurrentDevice.get()!!
                    .device != null && viewModel!!.mCurrentDevice.get()!!.device
                    .connectionState == 3
            ) {
                viewModel!!.repository.restart(viewModel!!.mCurrentDevice.get())
            } else {
                toast(R.string.device_not_connected)
            }
        } else if (flag == 3) {
            if (viewModel!!.mCurrentDevice.get() != null && viewModel!!.mCurrentDevice.get()!!
                    .device != null && viewModel!!.mCurrentDevice.get()!!.device
                    .connectionState == 3
            ) {
                // clearHistory returns a boolean, and that result picks the success or the error
                // toast.
                if (viewModel!!.repository.clearHistory(viewModel!!.mCurrentDevice.get())) {
                    toast(R.string.clean_cache_success)
                } else {
                    toast(R.string.clean_cache_error)
                }
            } else {
                toast(R.string.device_not_connected)
            }
        }
    }

    private fun setPicker(hour: Int, type: Int) {
        // The picker is built once and reused. Its title and select listener are replaced on every
        // call, so the type of the latest call decides which field gets written.
        val title = if (type == 0) getString(R.string.daily_notification) else getString(R.string.abnormal_notification)
        // The title passed to the constructor is used only when the picker is first built. Later
        // calls set the title through the picker_title view instead.
        if (viewNum == null) {
            viewNum = PickerViewNum(this, title)
        }
        (viewNum?.findViewById(R.id.picker_title) as TextView?)?.text = title
        viewNum?.setCancelable(true)
        // The selected number is written directly to daily or abnormal with no offset, and then
        // saveDevice stores the whole device.
        viewNum?.setOnNumSelectListener { num ->
            if (type == 0)
                viewModel!!.mCurrentDevice.get()!!.daily = num
            else
                viewModel!!.mCurrentDevice.get()!!.abnormal = num
            viewModel!!.repository.saveDevice(viewModel!!.mCurrentDevice.get()!!)
        }
        // Adding one undoes the subtraction made in the observer, so the picker opens on the
        // stored value.
        viewNum?.setNum(hour + 1, 0, 24)
        viewNum?.show()
    }

    private fun showTempDialog() {
        val binding = DataBindingUtil.inflate<SettingDialogTempBinding>(
            layoutInflater,
            R.layout.setting_dialog_temp,
            null,
            false
        )
        // Stored index: 0 for Celsius (first radio button), 1 for Fahrenheit
        val temp = SPUtils.getInstance().getInt("temp", 0)
        // The stored index chooses which child of the radio group is checked. A stored value of 1
        // checks the second button.
        binding.lay.check(binding.lay[temp].id)
        SDialog.Builder(this).setContentView(binding.root)
            .setCancel(
                getString(R.string.cancel)
            ) { d: DialogInterface -> d.dismiss() }
            .addItem(getString(R.string.ok))
            .setOnItemClickListener { d: SDialog, _: Int ->
                d.dismiss()
                // Only the first button counts as Celsius. Any other state stores 1, and the label
                // becomes the Fahrenheit sign.
                val flag: Boolean =
                    (binding.lay[0] as RadioButton).isChecked
                SPUtils.getInstance()
                    .put("temp", if (!flag) 1 else 0)
                viewModel!!.temp.set(if (flag) "\u2103" else "\u2109")
            }.create()
            .show()
    }

    private fun showVoltageDialog() {
        // When there is no current device, no dialog is shown.
        if (viewModel!!.mCurrentDevice.get() != null) {
            val current: DeviceInfo = viewModel!!.mCurrentDevice.get()!!
            val binding: SettingDialogVoltageBinding =
                DataBindingUtil.inflate<SettingDialogVoltageBinding>(
                    layoutInflater,
                    R.layout.setting_dialog_voltage,
                    null,
                    false
                )
            // The key has the device mac appended, so each device keeps its own voltage choice,
            // which defaults to index 0.
            val temp: Int = SPUtils.getInstance().getInt("voltage" + current.mac, 0)
            binding.lay.check(binding.lay[temp].id)
            SDialog.Builder(this).setContentView(binding.root)
                .setCancel(
                    getString(R.string.cancel)
                ) { d: DialogInterface -> d.dismiss() }
                .addItem(getString(R.string.ok))
                .setOnItemClickListener { d: SDialog, _: Int ->
                    d.dismiss()
                    // Checks the first two buttons in order, and falls back to 2 when neither of
                    // them is checked.
                    val position: Int =
                        if ((binding.lay[0] as RadioButton).isChecked) 0 else if ((binding.lay[
                                1
                            ] as RadioButton).isChecked
                        ) 1 else 2
                    SPUtils.getInstance()
                        .put("voltage" + current.mac, position)
                    // The value just stored is read back to choose the label: 0 gives the default
                    // hint, 1 gives 12V, and any other value gives 24V.
                    val vtemp: Int = SPUtils.getInstance().getInt("voltage" + current.mac, 0)
                    viewModel!!.voltage.set(
                        when (vtemp) {
                            0 -> application.getString(R.string.default_hint)
                            1 -> "12V"
                            else -> "24V"
                        }
                    )
                }.create().show()
        }
    }
}
