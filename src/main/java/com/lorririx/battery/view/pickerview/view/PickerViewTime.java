/*
 * Shows a date picker dialog with year, month and day wheels and a submit button, backed by a
 * WheelTime built over the inflated layout. Callers set the year range first, then the date, then
 * cyclic mode. setTime builds the wheels from the range, and setCyclic needs those wheels to
 * exist. On submit the picked date is turned into epoch seconds for the listener.
 */
package com.lorririx.battery.view.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorririx.battery.R;
import com.lorririx.battery.view.pickerview.BasePickerView;

import java.text.ParseException;
import java.util.Date;

public class PickerViewTime extends BasePickerView  implements View.OnClickListener{
	WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public PickerViewTime(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.picker_time_view, contentContainer);
        //初始化按钮
        View btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.picker_title);
        tvTitle.setText(context.getString(R.string.change_time));

        //初始化轮子
        View view = findViewById(R.id.picker_time_ly);
		wheelTime = new WheelTime(view);
    }

    public void setRange(int start, int end){
        wheelTime.setStartYear(start);
        wheelTime.setEndYear(end);
    }

    public void setTime(int year, int month, int day){
		wheelTime.setPicker(year,month,day);
    }

	public void setCyclic(boolean cyclic){
		wheelTime.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        if(timeSelectListener != null){
            try {
                // getTime gives text like "2024-2-28 "; parsing it with the shared yyyy-MM-dd
                // format yields midnight of that day in the default time zone, and dividing the
                // milliseconds by 1000 gives seconds.
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                timeSelectListener.onTimeSelect((int)(date.getTime()/1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dismiss();
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener){
        this.timeSelectListener = listener;
    }

    public interface OnTimeSelectListener{
        void onTimeSelect(int second);
    }
}
