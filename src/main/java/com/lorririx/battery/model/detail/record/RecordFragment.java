/*
 * Driving-record list fragment with a calendar dialog. initData builds the dialog once. Picking a
 * day scrolls the list to the first record whose start date matches that day, and showDialog opens
 * the dialog later.
 */
package com.lorririx.battery.model.detail.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseFragment;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.databinding.DetailFragmentRecordBinding;
import com.lorririx.battery.utils.TimeUtil;
import com.lorririx.battery.view.dialog.CalendarDialog;

import java.util.ArrayList;

public class RecordFragment extends BaseFragment<DetailFragmentRecordBinding, RecordViewModel>
{

    private CalendarDialog mDialog;
    @Override
    protected void initData() {
        super.initData();
        Repository repository = viewModel.getRepository();
        // The dialog gets the repository shared with the view model.
        mDialog=new CalendarDialog(getContext(),R.style.CalendarDialog,repository);
        mDialog.setOnCalendarDialogListener(new CalendarDialog.OnCalendarDialogListener() {
            // Month arrow clicks are ignored here.
            @Override
            public void onRightRowClick() {
            }

            @Override
            public void onLeftRowClick() {

            }

            @Override
            public void onDayClick(int y, String time, CalendarDialog.DayFinish finish) {

                ArrayList<RecordItemViewModel> datas = viewModel.getMDatas().get();
                int curPosition=0;
                for(int a=0;a<datas.size();a++){
                    RecordItemViewModel model = datas.get(a);
                    // getTime is the record's start time. Formatting it as year-month-day lets it
                    // be compared with the dialog's day string.
                    String curTimeString = TimeUtil.INSTANCE.timesDate(model.getTime(), "yyyy-MM-dd");
                    if(curTimeString.equals(time)){
                        //寻找到要滚动到的条目
                        curPosition=a;
                        break;
                    }
                }
                viewModel.getScrollPosition().set(curPosition);
            }
        });
        // create() runs the dialog's setup now, ahead of the first show.
        mDialog.create();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.detail_fragment_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Must be called only after initData, because mDialog is null until then.
     */
    public void showDialog(){
        mDialog.show();
    }
}
