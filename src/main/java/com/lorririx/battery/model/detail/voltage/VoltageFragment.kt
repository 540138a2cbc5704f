/*
 * Shows the battery voltage screen and runs its password prompt in answer to events from
 * VoltageViewModel. initData subscribes to two view-model events and attaches a long-press
 * command. showTimeDialog opens HistoryLoadingActivity. showPasswordDialog opens one of two
 * dialogs, chosen by the view model's isUserClick flag. The flag is false until a password has
 * been submitted, so the first event shows the entry dialog and any later event shows the error
 * dialog. The error dialog's OK button reopens the entry dialog, which gives a retry loop.
 */
package com.lorririx.battery.model.detail.voltage

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseFragment
import com.lorririx.battery.databinding.DetailFragmentVoltageBinding
import com.lorririx.battery.databinding.LayoutPasswordErrorBinding
import com.lorririx.battery.model.detail.historyloading.HistoryLoadingActivity
import com.lorririx.battery.view.dialog.HistoryLoadingDialog
import com.lorririx.module_base.binding.view.ViewAdapter
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.view.SDialog

/**
 * 查看历史电压Fragment
 */
class VoltageFragment : BaseFragment<DetailFragmentVoltageBinding, VoltageViewModel>() {
    var dialog: HistoryLoadingDialog? = null

    override fun initViewModel(): VoltageViewModel? {
        return VoltageViewModel()
    }

    override fun initData() {
        super.initData()
        // The ActivityManager check keeps repeated events from stacking a second
        // HistoryLoadingActivity on top of one that is already open.
        viewModel!!.showTimeDialog.observe(this, {
            if (!ActivityManager.getInstance().hasActivity(HistoryLoadingActivity::class.java)) {
                startActivity(HistoryLoadingActivity::class.java)
            }
        })
        // A long press on the voltage asks the monitor for its test bytes (shown under the name).
        ViewAdapter.onLongClickCommand(binding!!.mVoltageTv, viewModel!!.testCommand)

        // isUserClick is set only by the OK handler in showPassword, so this branch separates the
        // first prompt from a reply that arrives after the user has submitted a password.
        viewModel!!.showPasswordDialog.observe(this, {
            if (viewModel!!.isUserClick) {
                showPasswordError()
            } else {
                showPassword()
            }
        })
    }

    /**
     * Builds a numeric input box 290 by 50 dp with 26 dp side and 12 dp vertical margins, and
     * places it in a dialog that can't be dismissed from outside.
     */
    fun showPassword() {
        val editText = EditText(context)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.textSize = 14f
        editText.hint = getString(R.string.change_password_hint)
        editText.setHintTextColor(resources.getColor(R.color.grayColor))
        editText.setTextColor(resources.getColor(R.color.colorBackground))
        editText.setBackgroundResource(R.drawable.shape_btn_gray_line)
        editText.setText("")
        val params =
            LinearLayout.LayoutParams(
                AppUtil.dip2Px(context, 290f),
                AppUtil.dip2Px(context, 50f),
            )
        val left = AppUtil.dip2Px(context, 26f)
        val top = AppUtil.dip2Px(context, 12f)
        val right = AppUtil.dip2Px(context, 26f)
        val bottom = AppUtil.dip2Px(context, 12f)
        params.setMargins(left, top, right, bottom)
        editText.setLayoutParams(params)
        editText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        editText.setTextColor(requireContext().resources.getColor(R.color.white))
        // The four-character limit, together with the length check in the OK handler, means only
        // exactly four digits are accepted.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        val dialog = SDialog.Builder(context)
            .setContentView(editText)
            .setTitle(getString(R.string.enter_the_pasword))
            .setMessage(getString(R.string.password_format))
            .addItem(getString(R.string.ok))
            .setOnItemClickListener { dialog, which ->
                val password = editText!!.text.toString()
                // For example, "123" shows the format toast and returns early, and the dialog
                // stays open so the user can correct it. "1234" passes through.
                if (TextUtils.isEmpty(password) || password.length < 4) {
                    this@VoltageFragment.toast(R.string.password_format)
                    return@setOnItemClickListener
                }
                AppUtil.closeKeyboard(context)
                dialog.dismiss()
                // The flag is raised before notifyPwd so that any showPasswordDialog event caused
                // by this submit is routed to the error dialog.
                viewModel!!.isUserClick = true
                viewModel!!.notifyPwd(editText!!.text.toString())
            }
            .setCancel(getString(R.string.cancel)) { dialog -> dialog.dismiss() }
            .create()
        // Together with setCancelable(false), this means only the OK or cancel buttons can close
        // the prompt.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Inflates the password-error layout into a dialog whose only button dismisses it and calls
     * showPassword again.
     */
    fun showPasswordError() {
        var view =
            DataBindingUtil.inflate<LayoutPasswordErrorBinding>(layoutInflater, R.layout.layout_password_error, null, false).root
        val dialog = SDialog.Builder(context)
            .setContentView(view)
            .setCancel(getString(R.string.ok)) { dialog ->
                dialog.dismiss()
                showPassword()
            }
            .create()
        dialog.setOnShowListener {

        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.detail_fragment_voltage
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
