/*
 * MainActivity is the main screen: it turns LiveData events from MainViewModel into dialogs and
 * handles the back key. delDialog, passwordDialog, showaLocationDialog and upgradeDialog each open
 * their own dialog, and the dialog buttons call back into the view model (delDevice, notifyPwd,
 * requestPermission). The password flow depends on isUserClick. Before any submit, a
 * passwordDialog event opens plain entry. After a submit, the next event opens an error dialog,
 * which then reopens entry for the same index. Back presses either leave delete mode or need a
 * second press within two seconds to exit the app.
 */
package com.lorririx.battery.model.main

import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.LayoutPasswordErrorBinding
import com.lorririx.battery.databinding.MainActivityBinding
import com.lorririx.module_base.progress.AppUgradeDialog
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.view.SDialog

class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private var mkeyTime: Long = 0 //exit
    override fun initData() {
        super.initData()
        viewModel!!.delDialog.observe(this){
            showDialog(R.string.delete_device,it)
        }
        viewModel!!.passwordDialog.observe(this){
            // isUserClick only becomes true after a password is submitted in showPassword. So an
            // event that arrives after a submit is handled as a rejected password and shows the
            // error dialog first.
            if( viewModel!!.isUserClick) showPasswordError(it) else showPassword(it)
        }
        viewModel!!.showaLocationDialog.observe(this){
            // Disagree only shows a toast and dismisses the dialog. The permission request runs
            // only when the user taps agree.
            val dialog = SDialog.Builder(this).setTitle(
                String.format(
                    getString(R.string.welcome_title),
                    getString(R.string.app_name)
                )
            ).setCancel(
                getString(R.string.disagree)
            ) { dialog -> toast(R.string.permission_never_ask_again);dialog.dismiss() }
                .addItem(getString(R.string.agree)
                ).setOnItemClickListener { dialog, which ->
                    dialog.dismiss()
                    viewModel!!.requestPermission()
                }.create();

            // On API 24 and up, the HTML welcome text is parsed with FROM_HTML_MODE_LEGACY. Older
            // versions fall back to the deprecated one-argument overload. In both cases
            // private_url is inserted into welcome_message first.
            val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    String.format(getString(R.string.welcome_message), getString(R.string.private_url)),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(String.format(getString(R.string.welcome_message), getString(R.string.private_url)))
            }
            dialog.setMessage(message);
            dialog.messageTv.gravity = Gravity.LEFT;
            dialog.messageTv.setTextSize(AppUtil.dip2Px(this, 5f).toFloat())
            dialog.show();
        }

        viewModel!!.upgradeDialog.observe(this){
            AppUgradeDialog(this,R.style.ActionSheetDialogStyle,it).show()
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In delete mode, back runs the same command as the right-hand text button instead of
            // starting the exit sequence.
            if(viewModel!!.isDelecting.get()){
                viewModel!!.rightTextOnClick.execute()
            }else{
                // Example: a press at t=10000 stores the time and shows the toast. A press at
                // 11500 is 1500 ms later, which is not over 2000, so the app exits. A press at
                // 12500 instead would reset the timer and toast again.
                if (System.currentTimeMillis() - mkeyTime > 2000) {
                    mkeyTime = System.currentTimeMillis()
                    Toast.makeText(
                        this,
                        R.string.exit_program,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The repository's exit runs first, then every activity tracked by
                    // ActivityManager is closed.
                    viewModel!!.repository.exit()
                    ActivityManager.getInstance().exit()
                }
            }
            // Consuming the back key here keeps the superclass from finishing the activity after
            // the first press.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initLyaoutId(): Int {
        return R.layout.main_activity
    }

    private  fun showDialog(message: Int, position :Int){
        SDialog.Builder(this).setMessage(message).setCancel(
            getString(R.string.cancel)
        ) { dialog -> dialog.dismiss() }
            .addItem(getString(R.string.ok)
            ).setOnItemClickListener {  dialog, which->
                dialog.dismiss()
                // position is the device index emitted by delDialog. It is deleted only when the
                // user confirms.
                viewModel!!.delDevice(position)
            }.create().show()
    }

    /**
     * Asks for the password of the device at position in a numeric field.
     */
    fun  showPassword( position :Int){
        val inputServer =  EditText(this@MainActivity);
        inputServer.inputType = InputType.TYPE_CLASS_NUMBER
        inputServer.textSize = 14f
        inputServer.hint = getString(R.string.change_password_hint)
        inputServer.setHintTextColor(resources.getColor(R.color.grayColor))
        inputServer.setTextColor(resources.getColor(R.color.colorBackground))
        inputServer.setBackgroundResource(R.drawable.shape_btn_gray_line)

        inputServer.setText("")//default pwd
        val layoutParams = LinearLayout.LayoutParams(
            AppUtil.dip2Px(this@MainActivity, 290f), AppUtil.dip2Px(
                this@MainActivity,
                50f
            )
        )
        layoutParams.setMargins(
            AppUtil.dip2Px(this@MainActivity, 26f),
            AppUtil.dip2Px(this@MainActivity, 12f),
            AppUtil.dip2Px(this@MainActivity, 26f),
            AppUtil.dip2Px(this@MainActivity, 12f)
        )
        inputServer.layoutParams = layoutParams
        inputServer.gravity = Gravity.CENTER
        val filters1 = arrayOfNulls<InputFilter>(1)
        // The 4-character cap, together with the length >= 4 check below, means only exactly four
        // digits are accepted.
        filters1[0] = InputFilter.LengthFilter(4)
        inputServer.filters = filters1;



        val dialog= SDialog.Builder(this@MainActivity)
            .setContentView(inputServer) // 设置内容视图。View
            .setTitle(getString(R.string.enter_the_pasword)) // 设置对话框标题
            .setMessage(getString(R.string.password_format)) // 设置对话框提示内容
            .addItem(getString(R.string.ok))
            .setOnItemClickListener { itemDialog, which ->
                val text: String = inputServer.text.toString()
                // For example, "123" shows the format toast and leaves the dialog open, while
                // "1234" closes it and submits.
                if (!TextUtils.isEmpty(text) && text.length >= 4) {
                    itemDialog.dismiss()
                    // This is set before notifyPwd so that a passwordDialog event triggered by
                    // this submit goes to the error branch.
                    viewModel!!.isUserClick = true
                    viewModel!!.notifyPwd(position,inputServer.text.toString())
                } else {
                    toast(R.string.password_format)
                }
            }
            .setCancel(getString(R.string.cancel)) { dialog -> dialog.dismiss() }.create()
        // Touching outside and the back key cannot close the dialog, so only OK with a valid entry
        // or Cancel can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows the password-error layout. Its only button dismisses the dialog and reopens
     * showPassword for the same position, so the user can retry.
     */
    fun  showPasswordError( position :Int){
        var dialogTopupBinding = DataBindingUtil.inflate<LayoutPasswordErrorBinding>(
            layoutInflater,
            R.layout.layout_password_error,
            null,
            false
            );
        val errorDialog = SDialog.Builder(this)
            .setContentView(dialogTopupBinding.root)
            .setCancel(
                getString(R.string.ok)
            ){dialog ->  dialog.dismiss();showPassword(position)  }.create()

        // The empty listener does nothing when the dialog appears.
        errorDialog.setOnShowListener {  }

        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.setCancelable(false)
        errorDialog.show()
    }

}
