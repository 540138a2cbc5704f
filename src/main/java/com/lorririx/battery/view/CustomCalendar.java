/*
 * Draws a month on a canvas split into 8 equal rows of 7 columns, and maps taps back onto the same
 * grid. mMonth always holds midnight on the first of the shown month. cellDate counts cells from
 * that instant. loadHistory queries the repository from it to the first of the next month, adding
 * one per stored record to the day's DayFinish. Marks from setRenwu win over history counts for
 * the same day. Taps go to onClickListener on finger-up; moving between months happens only
 * through monthChange.
 */
package com.lorririx.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.Repository;
import com.lorririx.battery.view.dialog.CalendarDialog;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month grid: a title row with the month and arrows, a row of week days, then six weeks from
 * Sunday, the days of the neighbouring months greyed. A day's DayFinish (from setRenwu, or else the
 * hours of history the current device has that day out of 24) is drawn as an arc around it.
 */
public class CustomCalendar extends View {
    /**
     * One title row, one week-day row and six week rows. The 42 cells cover any month: a 31-day
     * month starting on a Saturday fills cells 6 to 36, which is still inside the sixth week.
     */
    private static final int ROWS = 8;

    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Keyed by day of month, so entries only mean something for the month being shown.
     */
    private final SparseArray<CalendarDialog.DayFinish> mRenwu = new SparseArray<>();
    private final SparseArray<CalendarDialog.DayFinish> mHistory = new SparseArray<>();
    /**
     * Used both to compare a cell with today and to build the day string passed to onDayClick.
     */
    private final SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat mTitleFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private final String[] mWeeks = new String[7];
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mOtherMonthColor;
    private final int mMarkColor;
    private Repository mRepository;
    private onClickListener mListener;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = ContextCompat.getColor(context, R.color.colorText);
        mOtherMonthColor = ContextCompat.getColor(context, R.color.colorTextHint);
        mMarkColor = ContextCompat.getColor(context, R.color.main_color);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // getShortWeekdays is indexed by the Calendar constants and leaves index 0 unused, so the
        // loop starts at SUNDAY to fill Sunday to Saturday.
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            mWeeks[i] = weekdays[Calendar.SUNDAY + i];
        }
        // Setting mMonth to the first at midnight makes both cellDate and the repository range
        // start exactly at the month's first instant.
        toFirstDay(mMonth);
    }

    /**
     * Loads history for the current device at once. Until this is called, loadHistory finds no
     * repository and leaves the history empty.
     */
    public void setRepository(Repository repository) {
        mRepository = repository;
        loadHistory();
        invalidate();
    }

    /**
     * Moves the grid by change months (negative goes back).
     */
    public void monthChange(int change) {
        // Calendar.add rolls the year: December with change 1 becomes January of the next year.
        // The day stays 1, so no month-end clamping occurs.
        mMonth.add(Calendar.MONTH, change);
        // History is reloaded but mRenwu is kept, so its marks appear on the same day numbers of
        // the new month until setRenwu is called again.
        loadHistory();
        invalidate();
    }

    /**
     * Each DayFinish is for a day of the month shown.
     */
    public void setRenwu(List<CalendarDialog.DayFinish> renwu) {
        mRenwu.clear();
        for (CalendarDialog.DayFinish finish : renwu) {
            // A later entry for the same day replaces an earlier one.
            mRenwu.put(finish.day, finish);
        }
        invalidate();
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    private static void toFirstDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void loadHistory() {
        mHistory.clear();
        // If there is no repository, no current device or an empty MAC, the cleared map is left
        // empty and only setRenwu marks are drawn.
        DeviceInfo device = mRepository == null ? null : mRepository.getCurrentDevice();
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            return;
        }
        // The clone keeps mMonth in place. The range runs from this month's first to the next
        // month's first.
        Calendar end = (Calendar) mMonth.clone();
        end.add(Calendar.MONTH, 1);
        List<HistoricalData> datas = mRepository.loadAllHistoricalDatasByTimestamp(device.getMac(),
                mMonth.getTimeInMillis(), end.getTimeInMillis());
        // A single reused Calendar in the same default time zone as mMonth, so each record's day
        // of month matches the grid.
        Calendar day = Calendar.getInstance();
        for (HistoricalData data : datas) {
            day.setTimeInMillis(data.getTimestamp());
            int d = day.get(Calendar.DAY_OF_MONTH);
            CalendarDialog.DayFinish finish = mHistory.get(d);
            if (finish == null) {
                // all is 24, so 6 records in one day draw a quarter circle in onDraw.
                finish = new CalendarDialog.DayFinish(d, 0, 24);
                mHistory.put(d, finish);
            }
            finish.finish++;
        }
    }

    /**
     * The date in grid cell position (0 to 41).
     */
    private Calendar cellDate(int position) {
        Calendar date = (Calendar) mMonth.clone();
        // Example: if the first is a Wednesday, offset is 4 - 1 = 3. Cell 0 is then the Sunday
        // three days earlier, and cell 3 is the 1st.
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        date.add(Calendar.DAY_OF_MONTH, position - offset);
        return date;
    }

    private boolean inMonth(Calendar date) {
        // The year is compared too, so the same month of another year counts as outside.
        return date.get(Calendar.MONTH) == mMonth.get(Calendar.MONTH)
                && date.get(Calendar.YEAR) == mMonth.get(Calendar.YEAR);
    }

    private CalendarDialog.DayFinish dayFinish(int day) {
        // A setRenwu entry overrides the history count for the same day.
        CalendarDialog.DayFinish finish = mRenwu.get(day);
        return finish != null ? finish : mHistory.get(day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width defaults to 320 dp when the parent leaves it free. The height follows at 8/7
        // of the width so cells come out square; for example, 700 px wide gives 800 px tall and
        // 100 by 100 cells.
        int width = resolveSize((int) (320 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * ROWS / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / (float) ROWS;
        // drawText takes a baseline, so this offset puts the text's vertical centre on the given
        // y.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        mTextPaint.setColor(mTextColor);
        mTextPaint.setFakeBoldText(true);
        canvas.drawText("<", cellWidth / 2, rowHeight / 2 + textOffset, mTextPaint);
        canvas.drawText(mTitleFormat.format(mMonth.getTime()), getWidth() / 2f, rowHeight / 2 + textOffset, mTextPaint);
        canvas.drawText(">", getWidth() - cellWidth / 2, rowHeight / 2 + textOffset, mTextPaint);
        mTextPaint.setFakeBoldText(false);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(mWeeks[i], cellWidth * (i + 0.5f), rowHeight * 1.5f + textOffset, mTextPaint);
        }
        Calendar today = Calendar.getInstance();
        // The radius is 40% of the smaller cell side, which keeps each arc inside its cell.
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        RectF arc = new RectF();
        for (int position = 0; position < 42; position++) {
            Calendar date = cellDate(position);
            float cx = cellWidth * (position % 7 + 0.5f);
            // position / 7 is the week row. The 2.5 skips the title and week-day rows and centres
            // the text in its row.
            float cy = rowHeight * (position / 7 + 2.5f);
            boolean inMonth = inMonth(date);
            int day = date.get(Calendar.DAY_OF_MONTH);
            mTextPaint.setColor(inMonth ? mTextColor : mOtherMonthColor);
            // Formatted dates are compared, so only year, month and day count, not the time of
            // day.
            mTextPaint.setFakeBoldText(mDayFormat.format(date.getTime()).equals(mDayFormat.format(today.getTime())));
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
            // Cells from the neighbouring months never get an arc, because the maps hold day
            // numbers of the shown month only.
            CalendarDialog.DayFinish finish = inMonth ? dayFinish(day) : null;
            // The all > 0 test keeps the sweep division below from dividing by zero.
            if (finish != null && finish.all > 0 && finish.finish > 0) {
                arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
                mArcPaint.setColor(mMarkColor);
                // The arc starts at the top (-90 degrees) and sweeps clockwise. finish is capped
                // at all, so 30 records out of 24 draw a full circle.
                canvas.drawArc(arc, -90, 360f * Math.min(finish.finish, finish.all) / finish.all, false, mArcPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN is what lets this view receive the matching ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || mListener == null) {
            return super.onTouchEvent(event);
        }
        // Math.min keeps a touch on the right edge (x equal to the width) in column 6.
        int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS));
        // Row 0 is the title row: the outer columns are the arrows, and any column between them
        // counts as the title.
        if (row == 0) {
            if (column == 0) {
                mListener.onLeftRowClick();
            } else if (column == 6) {
                mListener.onRightRowClick();
            } else {
                mListener.onTitleClick(mTitleFormat.format(mMonth.getTime()), mMonth.getTime());
            }
        } else if (row == 1) {
            mListener.onWeekClick(column, mWeeks[column]);
        } else if (row < ROWS) {
            // Example: a tap in row 3, column 2 is cell (3 - 2) * 7 + 2 = 9. A y at or past the
            // height gives row 8, which the row < ROWS test skips.
            int position = (row - 2) * 7 + column;
            Calendar date = cellDate(position);
            // finish is null for cells outside the shown month.
            mListener.onDayClick(position, mDayFormat.format(date.getTime()),
                    inMonth(date) ? dayFinish(date.get(Calendar.DAY_OF_MONTH)) : null);
        }
        // Calling performClick after every reported tap also runs any View click listener and the
        // accessibility click event.
        performClick();
        return true;
    }

    public interface onClickListener {
        void onLeftRowClick();

        void onRightRowClick();

        /**
         * @param position 0 to 6, Sunday first
         */
        void onWeekClick(int position, String week);

        /**
         * @param position grid cell 0 to 41
         * @param day      the cell's date as "yyyy-MM-dd"
         */
        void onDayClick(int position, String day, CalendarDialog.DayFinish finish);

        /**
         * Receives the title text and the Date of midnight on the first of the shown month.
         */
        void onTitleClick(String title, Date month);
    }
}
