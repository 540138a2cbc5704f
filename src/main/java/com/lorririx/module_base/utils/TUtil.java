/*
 * Lazily created singleton that shows toasts from any thread by posting to the main looper. It
 * reuses one Toast, so a new message replaces the text of the one already showing instead of
 * queuing another. The Context comes from Utils.getContext, so Utils.init must run before the
 * first getInstance call, or that call throws.
 */
package com.lorririx.module_base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class TUtil {

    /**
     * Bound to the main looper, so posted toast work runs on the UI thread whatever thread the
     * caller is on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast = null;
    private Object synObj = new Object();
    /**
     * Set once by getInstance and kept for the rest of the process.
     */
    private static TUtil instance;
    private Context context;

    private TUtil(Context context) {
        this.context = context;
    }

    /**
     * The outer check skips the class monitor once the instance exists; the inner check stops two
     * racing threads from both constructing it.
     */
    public static TUtil getInstance() {
        if (instance == null) {
            synchronized (TUtil.class) {
                if (instance == null) {
                    instance = new TUtil(Utils.getContext());
                }
            }
        }
        return instance;
    }

    //#############################Toast显示##########################################
    public void s(String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public void s(int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public void l(String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public void l(int resId) {
        show(context, resId, Toast.LENGTH_LONG);
    }

    private void show(final Context act, final String msg, final int len) {
        // The extra thread only posts to the handler; the Toast is created and shown on the main
        // thread.
        new Thread(new Runnable() {
            public void run() {
                TUtil.this.handler.post(new Runnable() {
                    public void run() {
                        // Main-thread runnables already run one at a time; synObj also guards the
                        // shared toast reference.
                        synchronized (synObj) {
                            // A toast that already exists gets its text and duration updated in
                            // place; the first call creates it with the application context.
                            if (toast != null) {
                                toast.setText(msg);
                                toast.setDuration(len);
                            } else {
                                toast = Toast.makeText(act, msg, len);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    private void show(final Context act, final int resId, final int len) {
        new Thread(new Runnable() {
            public void run() {
                TUtil.this.handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (toast != null) {
                                // setText(int) resolves the string resource on the toast that
                                // already exists.
                                toast.setText(resId);
                                toast.setDuration(len);
                            } else {
                                toast = Toast.makeText(act, resId, len);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }
}
