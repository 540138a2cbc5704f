/*
 * Checks a four-character password against its confirmation, then sends it to the current device
 * through the repository. Validation errors go out as string ids on errorDialog. Success arrives
 * later as a PASSWORD_SET property change on the device. The callback is attached in onStart and
 * removed in onStop, so a change that arrives while the screen is stopped is not handled.
 */
package com.lorririx.battery.model.password

import android.text.TextUtils
import androidx.databinding.Observable
import com.lorririx.battery.R
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.SPUtils

class PasswordViewModel : ToolbarViewModel() {
    var password: String = ""
    var repassword: String = ""
    /**
     * Carries a string resource id; PasswordActivity shows each one in a dialog.
     */
    var errorDialog: SingleLiveData<Int> = SingleLiveData()

    var submitClick
            : BindingCommand<Void> // 设置密码

    init {
        submitClick = BindingCommand(BindingAction {
            // 3 表示设备已连接
            if (repository.currentDevice == null || repository.currentDevice!!.device == null || repository.currentDevice!!.device!!
                    .connectionState != 3
            ) {
                errorDialog.setValue(R.string.device_not_connected)
                return@BindingAction
            }
            // Checks run in order and stop at the first failure, e.g. "123" fails the length check
            // with password_format, while "1234" against "1243" reaches the mismatch check.
            if (TextUtils.isEmpty(password)) {
                errorDialog.setValue(R.string.password_format)
                return@BindingAction
            }
            if (TextUtils.isEmpty(repassword)) {
                errorDialog.setValue(R.string.password_format)
                return@BindingAction
            }
            if (password.length != 4) {
                errorDialog.setValue(R.string.password_format)
                return@BindingAction
            }
            if (repassword.length != 4) {
                errorDialog.setValue(R.string.password_format)
                return@BindingAction
            }
            if (repassword != password) {
                errorDialog.setValue(R.string.confirm_password_mistake)
                return@BindingAction
            }
            // Success is not handled here; the device callback for PASSWORD_SET saves, toasts and
            // closes.
            repository.setPassword(repository.currentDevice, password)
        })
    }

    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId == DeviceNotify.PASSWORD_SET) { // 设置密码的回调
                // Stores the password locally under "password" followed by the device mac, using
                // the field's value at callback time.
                SPUtils.getInstance().put("password" + repository.currentDevice!!.mac, password)
                toast(application.getString(R.string.password_succeed))
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Needs a current device; onStop removes this same callback object.
        repository.currentDevice!!.addOnPropertyChangedCallback(callback)
    }

    override fun onStop() {
        super.onStop()
        repository.currentDevice!!.removeOnPropertyChangedCallback(callback)
    }
}
