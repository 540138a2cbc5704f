/*
 * Shows a month calendar in a centred dialog and passes its clicks to a caller's listener.
 * onCreate inflates the layout, hands the repository to the CustomCalendar and installs a click
 * handler. The month arrows page the calendar, clear its task list and notify the listener. A day
 * tap forwards the day and its DayFinish, then closes the dialog. Week and title taps are ignored,
 * and DayFinish carries one day's task totals to the listener.
 */
package com.lorririx.battery.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorririx.battery.R;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.view.CustomCalendar;
import com.lorririx.module_base.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarDialog extends Dialog {
    private Calendar mCalendar;
    private Context context;
    private Repository mRepository;

    public CalendarDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CalendarDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Only this constructor sets mRepository, and a null argument falls back to the shared
     * repository from Utils. The other two constructors leave it null, and init passes that null
     * to the calendar as it is.
     */
    public CalendarDialog(Context context, int themeResId, Repository repository) {
        super(context, themeResId);
        this.context = context;
        if (repository == null) {
            mRepository = (Repository) Utils.getRepository();
        } else {
            mRepository = repository;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure in init is printed and swallowed, so the dialog still opens. For example, if
        // the Activity cast fails after setContentView, the layout shows without the calendar's
        // repository or click handler.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() throws Exception {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null);
        setContentView(rootView);

        Window dialogWindow = this.getWindow();

        // The context is cast to Activity here, so the dialog must be built with an Activity
        // context.
        WindowManager m = ((Activity) context).getWindowManager();

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        m.getDefaultDisplay();

        p.width = p.height;
        dialogWindow.setAttributes(p);

        CustomCalendar cal = rootView.findViewById(R.id.cal);
        cal.setRepository(mRepository);
        // The dialog listener is called with no null check, so setOnCalendarDialogListener must
        // run before the user pages or picks a day.
        cal.setOnClickListener(new CustomCalendar.onClickListener() {
            @Override
            public void onLeftRowClick() {
                cal.monthChange(-1);
                // After paging, the task list is replaced with an empty one so the previous
                // month's marks are gone before the listener hears of the new month.
                cal.setRenwu(new ArrayList<>());
                onCalendarDialogListener.onLeftRowClick();
            }

            //翻到下个月
            @Override
            public void onRightRowClick() {
                //翻到下个月
                cal.monthChange(1);
                cal.setRenwu(new ArrayList<>());
                onCalendarDialogListener.onRightRowClick();
            }

            /**
             * 点击了周几
             *
             * @param position 从左往右，从上往下 0~6
             * @param week     周几
             */
            @Override
            public void onWeekClick(int position, String week) {
            }

            /**
             * 点击了具体某一天
             *
             * @param position 从左往右，从上往下 0~41 一个月最多42天,只会填充21天用来补充,不满一个月的数据 0~n 代表正常的天数
             * @param day      一个月的第几天 1~31 有填充的天数取上月末的天数
             */
            @Override
            public void onDayClick(int position, String day, DayFinish dayFinish) {
                onCalendarDialogListener.onDayClick(position, day, dayFinish);
                // The choice is forwarded before dismiss, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }

            /**
             * 点击标题
             * @param title
             * @param dateTime
             */
            @Override
            public void onTitleClick(String title, Date dateTime) {
            }
        });
    }

    private OnCalendarDialogListener onCalendarDialogListener;

    public void setOnCalendarDialogListener(OnCalendarDialogListener onCalendarDialogListener) {
        this.onCalendarDialogListener = onCalendarDialogListener;
    }

    public interface OnCalendarDialogListener {

        /**
         * 左翻页
         */
        void onLeftRowClick();

        /**
         * 右翻页
         */
        void onRightRowClick();

        /**
         * 选中日期
         *
         * @param position 从左往右，从上往下 0~41 一个月最多42天,只会填充21天用来补充,不满一个月的数据 0~n 代表正常的天数
         * @param day      一个月的第几天 1~31 有填充的天数取上月末的天数
         */
        void onDayClick(int position, String day, DayFinish dayFinish);

    }

    /**
     * 作用: 每天的完成情况
     */
    public static class DayFinish {
        /**
         * 哪天的数据
         */
        public int day;
        /**
         * 任务的总数
         */
        public int all;
        /**
         * 任务完成的数量
         */
        public int finish;

        /**
         * The arguments come in the order day, finish, all, which differs from the field order;
         * swapping the last two would report done tasks as the total.
         */
        public DayFinish(int day, int finish, int all) {
            this.day = day;
            this.all = all;
            this.finish = finish;
        }
    }

}
