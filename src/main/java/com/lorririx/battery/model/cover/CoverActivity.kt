/*
 * Shows the start screen and, when its view model signals that location permission was denied
 * before consent was given, a welcome dialog. Both answers open MainActivity and close this
 * screen. Only agreeing stores FIRST_LOCATION, so later denials skip the dialog. The dialog
 * message is HTML built from string resources.
 */
package com.lorririx.battery.model.cover

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.CoverActivityBinding
import com.lorririx.battery.model.main.MainActivity
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.module_base.view.SDialog

class CoverActivity : BaseActivity<CoverActivityBinding, CoverViewModel>() {


    override fun initLyaoutId(): Int {
        return R.layout.cover_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()

        // The activity_cover layout is inflated and added to the bound container, stretched to
        // fill it in both directions.
        val view = View.inflate(this, R.layout.activity_cover, null)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding!!.layout.addView(view)
        viewModel!!.showaLocationDialog.observe(this, Observer { v: Void? ->
            val builder = SDialog.Builder(this)
            // The title resource is a format string that is filled with the app name.
            val tile = String.format(getString(R.string.welcome_title), getString(R.string.app_name))
            val dialog = builder.setTitle(tile)
                .setCancel(getString(R.string.disagree)) { dialog ->
                    toast(R.string.permission_never_ask_again)
                    dialog.dismiss()
                    startActivity(MainActivity::class.java)
                    finish()
                }.addItem(getString(R.string.agree))
                .setOnItemClickListener { dialog, index ->
                    dialog.dismiss()
                    // CoverViewModel reads this key on denial to go straight to MainActivity
                    // instead of asking again.
                    SPUtils.getInstance().put("FIRST_LOCATION", true)
                    startActivity(MainActivity::class.java)
                    finish()
                }.create()
            val span:Spanned
            // The message is formatted with the privacy URL; from N on it is parsed in legacy mode.
            val message = String.format(getString(R.string.welcome_message),getString(R.string.private_url))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 span = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                span = Html.fromHtml(message)
            }
            LogUtil.error("CoverActivity","initData 78\t: "+getString(R.string.welcome_message))
            dialog.setMessage(span)
            // The message is left-aligned, and its text size comes from AppUtil.dip2Px applied to
            // 5.
            dialog.messageTv.gravity=Gravity.LEFT
            dialog.messageTv.setTextSize(AppUtil.dip2Px(this, 5f).toFloat())
            dialog.show()
        })
    }
}
