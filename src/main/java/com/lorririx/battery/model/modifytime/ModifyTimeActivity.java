/*
 * Lets the user pick a new date. Each show-dialog event from the view model opens a time picker
 * preset to the view model's calendar day, and the chosen time is passed to saveModify. The picker
 * is created on the first event and reused after that.
 */
package com.lorririx.battery.model.modifytime;

import androidx.lifecycle.Observer;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseActivity;
import com.lorririx.battery.databinding.ModifyTimeActivityBinding;
import com.lorririx.battery.view.pickerview.view.PickerViewTime;

import java.util.Calendar;

public class ModifyTimeActivity extends BaseActivity<ModifyTimeActivityBinding, ModifyTimeViewModel> {

    PickerViewTime viewTime;

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.getShowDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Lazily created, so repeated events reuse one picker instead of stacking new
                // ones.
                if (viewTime == null) {
                    viewTime = new PickerViewTime(ModifyTimeActivity.this);
                }
                Calendar calendar = viewModel.getCalendar();
                viewTime.setCancelable(true);
                // Calendar.MONTH is zero-based, and it is passed on unchanged.
                viewTime.setTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                viewTime.show();
                // A new listener is set on every event, replacing the one set by the previous
                // event.
                viewTime.setOnTimeSelectListener(new PickerViewTime.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int timeStamp) {
                        // timeStamp is in seconds. Multiplying by 1000L gives milliseconds in long
                        // arithmetic, so 1700000000 becomes 1700000000000 with no int overflow.
                        viewModel.saveModify(timeStamp * 1000L);
                    }
                });
            }
        });
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.modify_time_activity;
    }
}
