/*
 * Static helpers that pass a device, a listener flag and a selection flag to a MainItemView, each
 * posting the view call through a new Handler so it runs on a later turn of the calling thread's
 * message queue.
 */
package com.lorririx.battery.binding.mainitemview;

import android.os.Handler;

import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.view.MainItemView;

public final class ViewAdapter {
    public static void setDevice(MainItemView view, DeviceInfo deviceInfo) {
        // new Handler() binds to the calling thread's Looper, so callers must be on a thread that
        // has one. A null device posts nothing and leaves the view as it was.
        if (deviceInfo != null)
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    view.setDevice(deviceInfo);
                }
            });
    }

    public static void setListener(MainItemView view, boolean isSetListener) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                view.setListener(isSetListener);
            }
        });
    }

    public static void setAnimation(MainItemView view, boolean isSelect) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                view.isSelect(isSelect);
            }
        });
    }
}
