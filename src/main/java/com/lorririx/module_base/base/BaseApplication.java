/*
 * Publishes itself as the static instance on startup and hands itself to Utils.init before any
 * activity starts.
 */
package com.lorririx.module_base.base;

import android.app.Application;

import com.lorririx.module_base.utils.Utils;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
