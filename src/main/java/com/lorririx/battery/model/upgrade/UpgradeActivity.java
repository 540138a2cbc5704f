/*
 * Upgrade screen that keeps the display on while it is open and sends the back key to the view
 * model's left-icon handler instead of the default back behaviour.
 */
package com.lorririx.battery.model.upgrade;

import android.view.KeyEvent;
import android.view.WindowManager;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseActivity;
import com.lorririx.battery.databinding.UpgradeActivityBinding;

public class UpgradeActivity extends BaseActivity<UpgradeActivityBinding, UpgradeViewModel> {

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected int initLyaoutId() {
        // The view model is assigned directly inside the layout-id callback.
        viewModel = new UpgradeViewModel();
        return R.layout.upgrade_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        //添加常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press. The screen therefore does not run default back
        // handling, and leaving is up to leftIconOnClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.leftIconOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
