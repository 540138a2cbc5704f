/*
 * Full-screen loading screen for history data. initData stretches the window to fill the screen,
 * centers it and keeps the screen on, and the back key is consumed so the user cannot leave while
 * it runs.
 */
package com.lorririx.battery.model.detail.historyloading;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseActivity;
import com.lorririx.battery.databinding.DetailDialogHistoryloadingBinding;

public class HistoryLoadingActivity extends BaseActivity<DetailDialogHistoryloadingBinding,HistoryLoadingViewModel> {

    @Override
    protected void initData() {
        super.initData();
        // MATCH_PARENT in both directions makes the window fill the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // The screen stays awake while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.detail_dialog_historyloading;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
