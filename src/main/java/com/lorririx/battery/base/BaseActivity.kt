/*
 * Base screen that styles the status bar before the parent's initData runs and offers a spacer
 * view as tall as the status bar. It holds at most one progress dialog in a field shared by
 * showDialog and dismissDialog. Two private helpers use reflection to read whether the window
 * theme is translucent or floating, and to reset the declared screen orientation.
 */
package com.lorririx.battery.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.lorririx.battery.R
import com.lorririx.battery.view.dialog.CustomProgressDialog
import com.lorririx.module_base.base.BaseViewModel
import com.lorririx.module_base.base.SuperBaseActivity
import com.lorririx.module_base.utils.AppUtil

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : SuperBaseActivity<V, VM>() {
    private var dialog: CustomProgressDialog? = null
    override fun initData() {
        AppUtil.setStatusBarColor(this, R.color.colorBackground)
        AppUtil.setAndroidNativeLightStatusBar(this, false)
        super.initData()
    }

    /**
     * The spacer uses LinearLayout params, so it belongs in a LinearLayout parent.
     */
    protected fun addTitleBar(): View {
        val v = View(this)
        v.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            AppUtil.getStatusBarHeight(this)
        )
        return v
    }

    /**
     * Reads the theme's Window attributes through the internal styleable table and a non-public
     * ActivityInfo method; any reflection failure is printed and the result stays false.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                .getField("Window")[null] as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /**
     * Returns true after setting the private orientation to unspecified, or false if the field
     * cannot be reached.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field[this] as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun showDialog(title: String) {
        // The old dialog is dismissed before the field is replaced, so no dialog is left showing
        // without a reference to close it.
        if(dialog != null) {
            dismissDialog()
        }
        dialog = CustomProgressDialog(this)
        dialog!!.show()}

    override fun dismissDialog() {
        if(dialog != null) {
            if(dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

}
