/*
 * A loading dialog with the view_loading layout that never closes on an outside touch. The caller
 * decides whether back cancels it, and the one-argument form allows it.
 */
package com.lorririx.battery.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lorririx.battery.R;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        this(context, true, R.style.CustomProgressDialog);
    }

    /**
     * @param theme   提供了自定义的主题
     */
    public CustomProgressDialog(Context context, boolean isCancelable, int theme) {
        super(context, theme);
        setContentView(R.layout.view_loading);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(isCancelable);
    }
}
