/*
 * Application subclass that at startup installs the repository from Injection into Utils, runs
 * LanguageUtil's language setup and turns debug logging off. On each configuration change it runs
 * the language setup again and reinitialises Utils.
 */
package com.lorririx.battery.app;

import android.content.res.Configuration;

import com.lorririx.module_base.base.BaseApplication;
import com.lorririx.module_base.utils.LanguageUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.Utils;

public class MyApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.setRepository(Injection.provideDemoRepository());
        LanguageUtil.initLanguage(this);
        LogUtil.setDebug(false);
    }

    /**
     * Language and Utils.init are applied again on every configuration change, after super.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtil.initLanguage(this);
        Utils.init(this);
    }
}
