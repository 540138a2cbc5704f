/*
 * Shows the about screen, returning the about_activity layout and the viewModel binding variable
 * for AboutViewModel.
 */
package com.lorririx.battery.model.about

import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.AboutActivityBinding

class AboutActivity : BaseActivity<AboutActivityBinding, AboutViewModel>() {

    override fun initLyaoutId(): Int {
        return R.layout.about_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
