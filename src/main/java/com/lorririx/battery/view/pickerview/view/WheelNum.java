/*
 * Wraps one number wheel inside a given view: setNum looks up the wheel, fills it with values from
 * min to max and selects position point, and getNum reads back the selected position.
 */
package com.lorririx.battery.view.pickerview.view;

import android.content.Context;
import android.view.View;

import com.lorririx.battery.R;
import com.lorririx.battery.view.pickerview.adapter.WheelNumAdapter;
import com.lorririx.battery.view.pickerview.lib.WheelView;

public class WheelNum {
	private View view;
	private WheelView wv_num;
	public WheelNum(View view) {
		super();
		this.view = view;
		setView(view);
	}
	public void setNum(int point,int min,int max, Context ctx){
		wv_num = (WheelView) view.findViewById(R.id.picker_num1);
		wv_num.setAdapter(new WheelNumAdapter(min,max, ctx));
     
		wv_num.setCurrentItem(point);

		wv_num.setTextSize(24);
	}
	/**
	 * Valid only after setNum has run.
	 */
	public int getNum(){
		return wv_num.getCurrentItem()   ;
	}
	public View getView() {
		return view;
	}
	public void setView(View view) {
		this.view = view;
	}

}
