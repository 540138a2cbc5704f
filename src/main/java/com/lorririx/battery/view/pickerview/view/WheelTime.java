/*
 * Drives three linked wheels for year, month and day inside a given view. The constructor sets the
 * year range to run from ten years before the current year through the current year. setPicker
 * must follow any range change; it fills the wheels and installs year and month listeners that
 * rebuild the day wheel so its length fits the chosen month and leap year. getTime reads the three
 * positions back as a date string.
 */
package com.lorririx.battery.view.pickerview.view;

import android.view.View;

import com.lorririx.battery.R;
import com.lorririx.battery.view.pickerview.adapter.WheelNum1Adapter;
import com.lorririx.battery.view.pickerview.lib.WheelView;
import com.lorririx.battery.view.pickerview.listener.OnItemSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
	/**
	 * Shared with PickerViewTime, which parses the text from getTime with it.
	 */
	public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	private View view;
	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;
	private int startYear;
	private int endYear;
	private int endDay;
	private int endMonth;

	public WheelTime(View view) {
		super();
		this.view = view;
		setView(view);

		Calendar cal = Calendar.getInstance();

		endYear = cal.get(Calendar.YEAR);
		endMonth = cal.get(Calendar.MONTH) + 1;
		endDay = cal.get(Calendar.DATE);
		//默认起始年为当前年的前10年
		startYear = endYear - 10;
	}

	/**
	 * year is a calendar year, month a 0-based index (0 is January) and day is 1-based; each
	 * becomes a wheel position, e.g. year 2020 with startYear 2014 selects position 6.
	 */
	public void setPicker(int year, int month, int day) {
		// 添加大小月月份并将其转换为list,方便之后的判断
		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		// 年
		wv_year = (WheelView) view.findViewById(R.id.picker_year);
		wv_year.setAdapter(new WheelNum1Adapter(startYear, endYear));// 设置"年"的显示数据
		wv_year.setCurrentItem(year - startYear);// 初始化时显示的数据

		// 月
		wv_month = (WheelView) view.findViewById(R.id.picker_month);
		wv_month.setAdapter(new WheelNum1Adapter(1, 12));
		wv_month.setCurrentItem(month);

		// 日
		wv_day = (WheelView) view.findViewById(R.id.picker_day);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new WheelNum1Adapter(1, 31));
		}else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new WheelNum1Adapter(1, 30));
		}else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				// Gregorian leap rule: 2024 and 2000 get 29 days, 1900 gets 28.
				wv_day.setAdapter(new WheelNum1Adapter(1, 29));
			}else {
				wv_day.setAdapter(new WheelNum1Adapter(1, 28));
			}
		}
		wv_day.setCurrentItem(day - 1);

		// Rebuilds the day wheel from the newly picked year and the month wheel's current month;
		// only February's length actually varies with the year.
		OnItemSelectedListener wheelListener_year = index -> {
			int year_num = index + startYear;
			// 判断大小月及是否闰年,用来确定"日"的数据
			int maxDays;
			if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
				wv_day.setAdapter(new WheelNum1Adapter(1, 31));
				maxDays = 31;
			} else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
				wv_day.setAdapter(new WheelNum1Adapter(1, 30));
				maxDays = 30;
			} else {
				if ((year_num % 4 == 0 && year_num % 100 != 0)
						|| year_num % 400 == 0) {
					wv_day.setAdapter(new WheelNum1Adapter(1, 29));
					maxDays = 29;
				}else {
					wv_day.setAdapter(new WheelNum1Adapter(1, 28));
					maxDays = 28;
				}
			}
			// If the day position is past the new month's last position it is pulled back, e.g.
			// position 30 (the 31st) in a 28-day February becomes position 27, the 28th.
			if (wv_day.getCurrentItem() > maxDays - 1){
				wv_day.setCurrentItem(maxDays - 1);
			}
		};
		// Same rebuild when the month changes, taking the year from the year wheel's position plus
		// startYear.
		OnItemSelectedListener wheelListener_month = index -> {
			int month_num = index + 1;
			int maxDays;
			// 判断大小月及是否闰年,用来确定"日"的数据
			if (list_big.contains(String.valueOf(month_num))) {
				wv_day.setAdapter(new WheelNum1Adapter(1, 31));
				maxDays = 31;
			} else if (list_little.contains(String.valueOf(month_num))) {
				wv_day.setAdapter(new WheelNum1Adapter(1, 30));
				maxDays = 30;
			} else {
				if (((wv_year.getCurrentItem() + startYear) % 4 == 0 && (wv_year.getCurrentItem() + startYear) % 100 != 0)
						|| (wv_year.getCurrentItem() + startYear) % 400 == 0) {
					wv_day.setAdapter(new WheelNum1Adapter(1, 29));
					maxDays = 29;
				}else {
					wv_day.setAdapter(new WheelNum1Adapter(1, 28));
					maxDays = 28;
				}
			}
			if (wv_day.getCurrentItem() > maxDays - 1){
				wv_day.setCurrentItem(maxDays - 1);
			}

		};
		// 添加"年"监听
		wv_year.setOnItemSelectedListener(wheelListener_year);
		// 添加"月"监听
		wv_month.setOnItemSelectedListener(wheelListener_month);
		wv_day.setTextSize(24);
		wv_month.setTextSize(24);
		wv_year.setTextSize(24);
	}

	/**
	 * Needs setPicker to have run, since the wheels are looked up there.
	 */
	public void setCyclic(boolean cyclic) {
		wv_year.setCyclic(cyclic);
		wv_month.setCyclic(cyclic);
		wv_day.setCyclic(cyclic);
	}

	/**
	 * Turns positions back into values: year position 10 with startYear 2014, month position 1 and
	 * day position 27 give "2024-2-28 ", unpadded and with a trailing space.
	 */
	public String getTime() {
		StringBuffer sb = new StringBuffer();
		sb.append((wv_year.getCurrentItem() + startYear)).append("-")
				.append((wv_month.getCurrentItem() + 1)).append("-")
				.append((wv_day.getCurrentItem() + 1)).append(" ");
		return sb.toString();
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public int getStartYear() {
		return startYear;
	}

	/**
	 * Takes effect only on the next setPicker call.
	 */
	public void setStartYear(int startYear){
		this.startYear = startYear;
	}

	public int getEndYear() {
		return endYear;
	}

	public void setEndYear(int endYear){
		this.endYear = endYear;
	}
}
