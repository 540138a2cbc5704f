/*
 * Backs the about screen with the installed version name and two click commands. One opens the
 * feedback screen, and the other opens a help page in the in-app web activity.
 */
package com.lorririx.battery.model.about

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import com.lorririx.battery.R
import com.lorririx.battery.model.feedback.FeedbackActivity
import com.lorririx.battery.model.x5_web.X5WebActivity
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LanguageUtil

class AboutViewModel : ToolbarViewModel() {

    val appVersion = ObservableString(
        AppUtil.getAppVersionName(
            getApplication()
        )
    )

    var feedbackClick = BindingCommand<Void> {
        startActivity(FeedbackActivity::class.java)
    }
    var QandAClick = BindingCommand<Void> {
        Intent().action = "android.intent.action.VIEW"

        var language = LanguageUtil.getLanguage()
        // Any language code containing "zh" becomes "cn" before it is formatted into the
        // feedback_url resource; other codes pass through unchanged, so "en" stays "en".
        if (language.contains("zh")) {
            language = "cn"
        }
        val url = String.format(getApplication<Application>().getString(R.string.feedback_url),language)
        startActivity(X5WebActivity::class.java,
            bundleOf("url" to url))
    }


}
