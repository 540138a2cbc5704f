/*
 * Draws one voltage series as a line chart over a grid of seven rows and seven one-minute columns.
 * onMeasure fixes the plot origin from the view size and the margins made in init. onDraw draws
 * the grid, then the Y and X labels, which also compute the scales eachYHeight and eachXWidth, and
 * only then the segments that use those scales. setData replaces the series, picks the line colour
 * through pos and requests a redraw. Timestamps are in seconds, and voltages are in units of which
 * 100 make one labelled row, with 900 on the bottom 9.0v line.
 */
package com.lorririx.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorririx.battery.R;
import com.lorririx.battery.bean.RealTimeData;
import com.lorririx.module_base.utils.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VoltageTest2View extends View {
    /**
     * The series onDraw plots; setData assigns the caller's list itself, so later changes to that
     * list show at the next redraw.
     */
    private List<RealTimeData> mRealTimeData1 = new ArrayList<>();
    private List<RealTimeData> mRealTimeData2 = new ArrayList<>();
    private List<RealTimeData> mRealTimeData3 = new ArrayList<>();
    private List<RealTimeData> mRealTimeData4 = new ArrayList<>();
    private float mWidth, mHeight;
    private Paint chartPaint,middleLinePaint, textPaint;
    private Paint firstPaint,secondPaint,thirdPaint,fourthPaint;
    private Rect textBounds;
    private RectF mBarRect;
    private float bottomMargin,leftMargin;
    /**
     * xStartIndex and yStartIndex are the plot's left edge and axis baseline in pixels, set in
     * onMeasure; eachXWidth is pixels per second and eachYHeight pixels per voltage unit, both set
     * while the axes are drawn.
     */
    private float xStartIndex, yStartIndex,eachXWidth,eachYHeight;
    /**
     * Seconds timestamp of the first sample, or of the moment setData received an empty list.
     */
    private long timeTemp;
    /**
     * Chooses the line paint: 0, 1 and 2 pick the first three colours, any other value the fourth.
     */
    private int pos;

    public VoltageTest2View(Context context) {
        this(context, null);
    }

    public VoltageTest2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoltageTest2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the paints once so every draw reuses them; margins and stroke widths are converted
     * from dp so they scale with screen density.
     */
    private void init(Context context) {

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AppUtil.dip2Px(context, 10));
        textPaint.setColor(ContextCompat.getColor(context, R.color.line_color));

        middleLinePaint = new Paint();
        middleLinePaint.setAntiAlias(true);
        middleLinePaint.setStrokeWidth(1f);
        middleLinePaint.setColor(ContextCompat.getColor(context, R.color.line_color));

        chartPaint = new Paint();
        chartPaint.setAntiAlias(true);
        chartPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        bottomMargin = AppUtil.dip2Px(context, 20);
        leftMargin = AppUtil.dip2Px(context, 40);
        textBounds = new Rect();
        mBarRect = new RectF();

        firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        firstPaint.setStrokeWidth(AppUtil.dip2Px(context, 1));
        firstPaint.setColor(ContextCompat.getColor(context, R.color.first_circle_color));

        secondPaint = new Paint();
        secondPaint.setAntiAlias(true);
        secondPaint.setStrokeWidth(AppUtil.dip2Px(context, 1));
        secondPaint.setColor(ContextCompat.getColor(context, R.color.second_circle_color));

        thirdPaint = new Paint();
        thirdPaint.setAntiAlias(true);
        thirdPaint.setStrokeWidth(AppUtil.dip2Px(context, 1));
        thirdPaint.setColor(ContextCompat.getColor(context, R.color.third_circle_color));

        fourthPaint = new Paint();
        fourthPaint.setAntiAlias(true);
        fourthPaint.setStrokeWidth(AppUtil.dip2Px(context, 1));
        fourthPaint.setColor(ContextCompat.getColor(context, R.color.fourth_circle_color));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are read straight from the specs whatever their mode, so the chart spans the full
        // size the parent offers.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The axis baseline sits bottomMargin above the bottom edge to leave room for the time
        // labels; e.g. a 300px height with a 60px margin gives a baseline at 240.
        float yStartLength = bottomMargin;
        float xStartLength = leftMargin;
        xStartIndex = xStartLength;
        yStartIndex = mHeight - yStartLength;  //y轴开始的值

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Seven lines spaced a seventh of the baseline height apart, so the top one sits one gap
        // below the view top; e.g. a baseline at 280 gives lines at 280, 240, ..., 40.
        int middleLineCount = 7;
        float middleLineGap = yStartIndex / middleLineCount;
        for(int i=0;i<middleLineCount;i++){
            canvas.drawLine(xStartIndex,yStartIndex-i*middleLineGap
                    ,mWidth,yStartIndex-i*middleLineGap,middleLinePaint);
        }

        // 画y轴刻度
        drawYAxis(canvas);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeTemp * 1000);
        calendar.set(Calendar.SECOND, 59);

        long endTimestamp = calendar.getTimeInMillis();
        // With data, the labels start at the whole minute of the first sample and endTimestamp
        // becomes that minute's start, the zero point for sample x positions; e.g. a first sample
        // at 10:15:30 gives labels from 10:15 and a zero at 10:15:00. Without data, the labels
        // start at the current minute.
        if (mRealTimeData1.size() > 0) {
            calendar.setTimeInMillis(mRealTimeData1.get(0).getTimestamp() * 1000L);
            calendar.set(Calendar.SECOND, 00);
            endTimestamp = calendar.getTimeInMillis();
        }else{
            calendar = Calendar.getInstance();
        }
        // 画X轴刻度
        drawXAxis(canvas,calendar);

        // The axis calls above must run first, because they set eachYHeight and eachXWidth from
        // the current size.
        if (mRealTimeData1.size() > 0) {
            for (int i = 0; i < mRealTimeData1.size(); i++) {
                if (i > 0) {
                    // Each segment joins sample i-1 to sample i, so n samples give n-1 segments
                    // and a single sample draws nothing. x is seconds past endTimestamp times
                    // pixels per second, and y is units above 900 times pixels per unit; e.g. 1200
                    // at 90 s lies three rows up and one and a half columns right.
                    canvas.drawLine(
                            xStartIndex + eachXWidth * (mRealTimeData1.get(i - 1).getTimestamp() - (endTimestamp / 1000))
                            ,yStartIndex - eachYHeight * (mRealTimeData1.get(i - 1).getVoltage() - 900)
                            ,xStartIndex + eachXWidth * (mRealTimeData1.get(i).getTimestamp() - (endTimestamp / 1000))
                            ,yStartIndex - eachYHeight * (mRealTimeData1.get(i).getVoltage() - 900)
                            ,pos == 0 ? firstPaint : pos == 1 ? secondPaint : pos == 2 ? thirdPaint : fourthPaint);
                }
            }
        }

    }

    /**
     * Writes seven HH:mm labels one minute apart, each centred in a column a seventh of the plot
     * width wide, and advances the passed calendar in place. It then sets eachXWidth so one column
     * spans 60 seconds; e.g. a 700px plot gives 100px columns and about 1.67px per second.
     */
    private void drawXAxis(Canvas canvas, Calendar calendar) {
        int xLineAmount = 7;
        int xAxisGap = 1;
        float xIndexGap = (mWidth - xStartIndex)/7;
        mBarRect.bottom = yStartIndex;
        for (int i = 0; i < xLineAmount; i++) {
            String xIndexText = String.format("%02d:%02d",calendar.get(Calendar.HOUR_OF_DAY)
                    ,calendar.get(Calendar.MINUTE));
            textPaint.getTextBounds(xIndexText, 0, xIndexText.length(), textBounds);
            // The baseline of each label lies 1.7 text heights below the axis, inside the bottom
            // margin.
            canvas.drawText(xIndexText
                    , xStartIndex + i * xIndexGap + (xIndexGap - textBounds.width()) / 2
                    , yStartIndex + textBounds.height() * 1.7f
                    , textPaint);

            calendar.add(Calendar.MINUTE,xAxisGap);
        }
        eachXWidth = xIndexGap/60f;
    }

    private void drawYAxis(Canvas canvas) {
        int yLineAmount = 7;
        int yAxisGap = 1;
        float yIndexGap = yStartIndex / 7;

        for (int i = 0; i < yLineAmount; i++) {
            float yIndexLineY = yStartIndex - yIndexGap * i;
            String text = (9.0 + i*yAxisGap) + "v";
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text
                    , xStartIndex - textBounds.width() - 10 //左边距
                    , yIndexLineY + textBounds.height() / 2
                    , textPaint);
        }
        eachYHeight = yIndexGap / 100f;
    }

    /**
     * 设置 电压 chart 数据
     *
     * @param mRealTimeData
     */
    public void setData(List<RealTimeData> mRealTimeData,int pos) {
        // A null list is ignored and the previous series stays on screen.
        if(mRealTimeData == null){
            return;
        }
        this.mRealTimeData1 = mRealTimeData;
        if(mRealTimeData.size() > 0) {
            this.timeTemp = mRealTimeData.get(0).getTimestamp();
        }else{
            this.timeTemp = Calendar.getInstance().getTimeInMillis()/1000;
        }
        this.pos = pos;
        // invalidate only schedules onDraw, which recomputes the axes and scales from the new
        // data.
        invalidate();
    }
}
