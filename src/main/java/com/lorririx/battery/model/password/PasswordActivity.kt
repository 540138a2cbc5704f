/*
 * Hosts the password screen. It creates its own PasswordViewModel, binds it as the layout's
 * viewModel variable and turns each error id the view model posts into a dialog.
 */
package com.lorririx.battery.model.password

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.PasswordActivityBinding
import com.lorririx.module_base.view.SDialog

class PasswordActivity : BaseActivity<PasswordActivityBinding, PasswordViewModel>() {
    override fun initLyaoutId(): Int {
        viewModel = PasswordViewModel()
        return R.layout.password_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Each posted string resource id opens a new dialog whose OK button only dismisses it.
        viewModel!!.errorDialog.observe(this, Observer { messageId: Int ->
            SDialog.Builder(this)
                .setMessage(messageId)
                .setCancel(
                    getString(R.string.ok),
                    DialogInterface.OnCancelListener { dialog: DialogInterface -> dialog.dismiss() })
                .create()
                .show()
        }
        )
    }
}
