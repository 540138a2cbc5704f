package com.lorririx.battery.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorririx.battery.R;

/**
 * Holds one static instance. showDialog does nothing for a null context or while a dialog is
 * already on screen.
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
        if (isOnScreen())
        {
            return;
        }
        // Replaces any earlier instance that is no longer showing.
        mLoadDialog = new LoadingDialog(context);
        mLoadDialog.show();
    }

    /**
     * A dialog of a destroyed activity still reports showing, though its window was closed with the
     * activity's and its decor view has no parent any more.
     */
    private static boolean isOnScreen()
    {
        return mLoadDialog != null && mLoadDialog.isShowing() &&
            mLoadDialog.getWindow().getDecorView().getParent() != null;
    }

    /**
     * The dialog is dismissed while its window is open, as it still is after finish and in
     * onDestroy; mLoadDialog lets go of it either way.
     */
    public static void dismissDialog(Activity activity)
    {
        if (isOnScreen())
        {
            mLoadDialog.dismiss();
        }
        mLoadDialog = null;
    }
}
