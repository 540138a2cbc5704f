package com.lorririx.battery.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorririx.battery.R;

/**
 * Holds one static instance. showDialog does nothing for a null context or while a dialog is
 * already showing.
 */
public class LoadingDialog extends Dialog
{

    private static LoadingDialog mLoadDialog = null;

    private LoadingDialog(Context context)
    {
        this(context, false, R.style.LoadingDialog);
    }

    private LoadingDialog(Context context, boolean isCancelable, int theme)
    {
        super(context, theme);
        setContentView(R.layout.view_loading);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(isCancelable);
    }

    public static void showDialog(Context context)
    {
        if (context == null)
        {
            return;
        }
        if (mLoadDialog != null && mLoadDialog.isShowing())
        {
            return;
        }
        // Replaces any earlier instance that is no longer showing.
        mLoadDialog = new LoadingDialog(context);
        mLoadDialog.show();
    }

    /**
     * activity must be non-null. When it is finishing or destroyed, nothing is dismissed and
     * mLoadDialog keeps its reference.
     */
    public static void dismissDialog(Activity activity)
    {
        if (mLoadDialog != null && mLoadDialog.isShowing() && !activity.isFinishing() &&
            !activity.isDestroyed())
        {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }
}
