/*
 * Screen for a device search that binds SearchViewModel to search_activity under BR.viewModel and
 * sends the back key to the view model's exit path instead of the default handling.
 */
package com.lorririx.battery.model.seach

import android.view.KeyEvent
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.SearchActivityBinding

class SearchActivity : BaseActivity<SearchActivityBinding, SearchViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initLyaoutId(): Int {
        viewModel = SearchViewModel()
        return R.layout.search_activity
    }

    override fun initData() {
        super.initData()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During a first search, back is swallowed and does nothing; otherwise the scan is
            // cancelled and leftIconOnClick connects devices and opens MainActivity.
            if (viewModel!!.firstSearch.get()) {
                return true
            } else {
                viewModel!!.repository.cancelScan()
                viewModel!!.leftIconOnClick()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
