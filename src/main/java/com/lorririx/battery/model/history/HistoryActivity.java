/*
 * Runs the history screen: one calendar dialog fills either the view model's start date or its end
 * date, a spinner switches between a single-day view and a date-range view, and an export event
 * asks for confirmation before sharing the file. The mode field is the only state the two dialog
 * observers and the day-click listener share. Each observer sets it just before showing the
 * dialog, and onDayClick reads it to pick which calendar to update. After every date or spinner
 * change the view model's setDateTv2 is called so the shown date text stays current.
 */
package com.lorririx.battery.model.history;

import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.adapter.SpinnerAdapter;
import com.lorririx.battery.base.BaseActivity;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.databinding.DialogShareBinding;
import com.lorririx.battery.databinding.HistoryActivityBinding;
import com.lorririx.battery.databinding.HistoryDayItemDropdownBinding;
import com.lorririx.battery.utils.TimeUtil;
import com.lorririx.battery.view.dialog.CalendarDialog;
import com.lorririx.module_base.view.SDialog;

import me.jessyan.autosize.internal.CustomAdapt;

public class HistoryActivity extends BaseActivity<HistoryActivityBinding, HistoryViewModel> implements CustomAdapt
{


    /**
     * Built once in initData and reused for every start-date and end-date pick.
     */
    private CalendarDialog mDialog;
    //0代表起始时间，1代表结束时间
    private int mode = 0;

    @Override
    protected void initData() {
        super.initData();
        //初始化日历对话框
        Repository repository = viewModel.getRepository();
        mDialog = new CalendarDialog(this, R.style.CalendarDialog, repository);
        mDialog.setOnCalendarDialogListener(new CalendarDialog.OnCalendarDialogListener() {
            @Override
            public void onDayClick(int item, String day, CalendarDialog.DayFinish finish) {
                // mode was set by the observer that opened the dialog, so a day tap after
                // getDialog fills the start calendar and a tap after getDialog2 fills the end
                // calendar.
                if (mode == 0) {
                    viewModel.setCalendar(TimeUtil.INSTANCE.timesDate2(day));
                    viewModel.setDateTv2();
                    return;
                }
                viewModel.setCalendar2(TimeUtil.INSTANCE.timesDate2(day));
                viewModel.setDateTv2();
            }

            @Override
            public void onLeftRowClick() {

            }

            @Override
            public void onRightRowClick() {
            }
        });

        // Created before the observers are registered, so the show() calls in those observers act
        // on a dialog that is already built.
        mDialog.create();

        viewModel.getDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Must be set before show() because onDayClick reads mode only when the user taps
                // a day.
                mode = 0;
                mDialog.show();
            }
        });

        viewModel.getDialog2().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                mode = 1;
                mDialog.show();
            }
        });

        //数据导出
        viewModel.getShareData().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                String data;
                // In mode 0 the text names one "yyyy-MM-dd" day from the start calendar. Any other
                // mode names the start and end dates on two lines.
                if (viewModel.getMode().get() == 0) {
                    data = String.format(" %s \n", DateFormat.format("yyyy-MM-dd", viewModel.getCalendar().getTimeInMillis()).toString());
                } else {
                    data = String.format(" %s \n至 %s \n", DateFormat.format("yyyy-MM-dd", viewModel.getCalendar().getTimeInMillis()).toString(), DateFormat.format("yyyy-MM-dd", viewModel.getCalendar2().getTimeInMillis()).toString());
                }
                // The formatted dates replace the "xx" placeholder in the excellport string. Only
                // one item is added, so any item click means confirm.
                SDialog dialog = new SDialog.Builder(HistoryActivity.this)
                        .setMessage(getString(R.string.excellport).replace("xx", data))
                        .setCancel(getString(R.string.cancel))
                        .addItem(getString(R.string.ok))
                        .setOnItemClickListener(new SDialog.OnItemClickListener() {
                            @Override
                            public void itemClick(SDialog sDialog, int item) {
                                // Builds the share content with shareInfo(), hands it to
                                // shareFile, then closes the dialog.
                                viewModel.shareFile(viewModel.shareInfo(), "application/vnd.ms-excel*");
                                sDialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }
        });

        initSpinner();
    }

    /**
     * Shows the dialog_share layout in an empty-styled SDialog, which closes when its lay view is
     * tapped.
     */
    private void shwoShareSucess() {
        DialogShareBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_share, null, false);
        SDialog sDialog = new SDialog.Builder(this)
                .setStyle(SDialog.DialogStyle.empty)
                .setContentView(binding.getRoot()).create();
        binding.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sDialog.dismiss();
            }
        });
        sDialog.show();
    }

    private void initSpinner() {
        // The adapter receives the view model's mode field as well as the star array. Position 0
        // is preselected, which is the by-day case in MySelectedListener.
        SpinnerAdapter adapter = new SpinnerAdapter(this, viewModel.getMode(), viewModel.getStarArray());
        Spinner spinner = binding.spinner;
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    class MySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Returns early when there is no row view or the row has no tag, so the bind below
            // only runs on a tagged dropdown row.
            if (view == null || view.getTag() == null)
                return;
            HistoryDayItemDropdownBinding binding = DataBindingUtil.bind(view);
            binding.tv.setTextColor(getColor(R.color.colorWhite));
            // A position other than 0 or 1 leaves mode as it was, but the date text is still
            // refreshed below.
            switch (position) {
                case 0:
                    //按天
                    viewModel.getMode().set(0);
                    break;
                case 1:
                    //按时间段
                    viewModel.getMode().set(1);
                    break;
            }
            //设置时间
            viewModel.setDateTv2();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }


    /**
     * Because isBaseOnWidth returns false, the autosize library scales this screen so its height
     * counts as 334dp.
     */
    @Override
    public float getSizeInDp() {
        return 334;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result. No request code is handled here.
        Log.e("HistoryActivity.java", "onActivityResult 236\t: " + requestCode + "  -- " + resultCode + "  " + data);
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.history_activity;
    }
}
