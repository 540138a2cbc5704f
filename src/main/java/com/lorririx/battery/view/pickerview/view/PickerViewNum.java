/*
 * Shows a titled picker dialog with one number wheel and a submit button. The constructor inflates
 * the layout into the base dialog's container and wraps the wheel area in a WheelNum. setNum must
 * run before submit, because getNum reads a wheel that WheelNum only looks up in setNum. Pressing
 * submit hands the wheel's current position to the listener, if one is set, then dismisses.
 */
package com.lorririx.battery.view.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorririx.battery.R;
import com.lorririx.battery.view.pickerview.BasePickerView;

public class PickerViewNum extends BasePickerView implements View.OnClickListener{

    private Context context;
    private OnNumSelectListener numSelectListener;
	private WheelNum wheelNum;
    public PickerViewNum(Context context,String title) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.picker_num_view, contentContainer);
        //初始化按钮
        View btnSubmit = findViewById(R.id.btnSubmit);
        TextView tvTitle = (TextView) findViewById(R.id.picker_title);
        tvTitle.setText(title);
        btnSubmit.setOnClickListener(this);
        //初始化轮子
        View view = findViewById(R.id.picker_num_ly);
        wheelNum = new WheelNum(view);
    }

    public void setNum(int num,int min,int max){
    	wheelNum.setNum(num,min,max, context);
    }

    @Override
    public void onClick(View v) {
    	if(numSelectListener != null){
            numSelectListener.onNumSelect(wheelNum.getNum());
        }
        // Dismisses even when no listener is registered.
        dismiss();
    }

    public void setOnNumSelectListener(OnNumSelectListener listener){
        this.numSelectListener = listener;
    }

    public interface OnNumSelectListener{
        void onNumSelect(int num);
    }
}
