/*
 * Shows a single web page in the layout's web view, using the address passed in the launching
 * intent's "url" extra. initLyaoutId creates the view model and returns the layout, and
 * initVariableId gives the binding variable it is bound to. initData sets up the web view and
 * starts the load. If there are no extras or no "url" key, the web view is left blank.
 */
package com.lorririx.battery.model.x5_web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.base.BaseActivity
import com.lorririx.battery.databinding.X5WebActivityBinding
import com.lorririx.module_base.utils.LogUtil

class X5WebActivity : BaseActivity<X5WebActivityBinding, X5WebViewModel>() {

    override fun initLyaoutId(): Int {
        viewModel = X5WebViewModel()
        return R.layout.x5_web_activity
    }

    override fun initData() {
        super.initData()

        val bundle = intent.extras
        if(bundle == null || !bundle.containsKey("url")) {
            return
        }

        val url = bundle.getString("url","")
        LogUtil.error("X5WebActivity","initData 29\t: $url")
        binding.web.webChromeClient = object:WebChromeClient() {

        }
        // 拦截所有页面跳转，只显示传入的页面
        binding.web.webViewClient = object :WebViewClient(){
            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                return true
            }
        }

        val webSettings = binding.web.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Only this first load reaches the view, because every later navigation is swallowed by
        // the client set above.
        binding.web.loadUrl(url)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
