/*
 * Gives subclasses a status-bar-high spacer view and one progress dialog. It does this by
 * overriding showDialog and dismissDialog from SuperBaseFragment. The tag passed to showDialog is
 * ignored.
 */
package com.lorririx.battery.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.view.dialog.CustomProgressDialog;
import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.base.SuperBaseFragment;
import com.lorririx.module_base.utils.AppUtil;

/**
 * 功能：Fragment 基类
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends SuperBaseFragment<V, VM> {

    /**
     * Holds the only dialog this fragment tracks. Each showDialog call replaces it with a new
     * instance.
     */
    private CustomProgressDialog dialog;

    /**
     * Returns a full-width view whose height is the status bar height. Subclasses can add it at
     * the top of a LinearLayout to push content below the status bar.
     */
    protected View addTitleBar() {
        View view = new View(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.getStatusBarHeight(getActivity()));
        view.setLayoutParams(params);
        view.setBackgroundResource(R.color.colorBackground);
        return view;
    }

    @Override
    public void showDialog(String tag) {
        // Dismisses any earlier dialog before creating a new one, so two tracked dialogs are never
        // left open together.
        if (dialog != null)
            dismissDialog();
        dialog = new CustomProgressDialog(getContext());
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
