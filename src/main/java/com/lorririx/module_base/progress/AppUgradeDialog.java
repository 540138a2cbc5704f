/*
 * Shows an app-update dialog whose layout is data-bound to an AppVersionBean. The OK button hands
 * this app's package name to AppUtil.launchAppDetail. A bean whose notice type is exactly "force"
 * makes the dialog uncancellable and keeps it open after OK. The close icon dismisses the dialog
 * in every case, and setAppInfo can bind a different bean after construction.
 */
package com.lorririx.module_base.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.R;
import com.lorririx.module_base.bean.AppVersionBean;
import com.lorririx.module_base.databinding.LayoutAppVersionBinding;
import com.lorririx.module_base.utils.AppUtil;

public class AppUgradeDialog extends Dialog {

    LayoutAppVersionBinding  binding;

    public AppUgradeDialog(final Context context, String message) {
        // Delegates with the CustomProgressDialog theme and a null bean, so the layout starts
        // unbound, the dialog stays cancellable and OK dismisses it.
        this(context, R.style.CustomProgressDialog, null);
    }


    public AppUgradeDialog(final Context context, int theme, AppVersionBean bean) {
        super(context, theme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_app_version, null, false);
        setContentView(binding.getRoot());

        if (bean != null) {
            binding.setBean(bean);
            // Only the exact string "force" locks the dialog; after that, neither outside touches
            // nor the back key cancel it.
            if (bean.getNotice_type().equals("force")) {
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
        }

        getWindow().getAttributes().gravity = Gravity.CENTER;

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this app's own package name and the Play Store package name to
                // AppUtil.launchAppDetail.
                AppUtil.launchAppDetail(context,context.getPackageName(),"com.android.vending");

                // Repeats the constructor's force check, so a forced update keeps the dialog on
                // screen after the store is opened.
                if (bean == null || !bean.getNotice_type().equals("force")) {
                    dismiss();
                }
            }
        });

        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only the layout fields are rebound; cancelability was set in the constructor and is not
     * recomputed for the new bean.
     */
    public void setAppInfo(AppVersionBean bean) {
        binding.setBean(bean);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
