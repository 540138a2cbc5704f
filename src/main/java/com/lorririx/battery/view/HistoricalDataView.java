/*
 * Draws a voltage chart covering one or more days, with a grid of seven horizontal and 25 vertical
 * lines, hour labels scaled by day, and a polyline of samples stored in hundredths of a volt. The
 * voltage labels run from 9.0v to 15.0v, or from 18.0v to 30.0v when is24 is set. onMeasure fixes
 * the origin, and onDraw paints the grid, axes and data, while the axis helpers set the pixel
 * scales that the plot reads afterwards. Samples fill two-minute slots, or one-minute slots when
 * isOne is set. setData supplies the samples and the first slot, and touch moves a cursor labelled
 * with the time and the reading.
 */
package com.lorririx.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorririx.battery.R;
import com.lorririx.module_base.utils.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoricalDataView extends View {

    private float mWidth, mHeight;//当前控件总宽高
    private float leftMargin;         //左边距
    private float bottomMargin;      //底边距
    private RectF mBarRect;          //用于绘制X轴的竖条区域
    private Paint textPaint;        // 画笔
    private Paint moveTextPaint;        // 画笔
    private Rect textBounds;      //文字边框
    private Calendar mStartCalendar;          //日期,可通过setDate设置
    private float xStartIndex;               //x轴的真实起始点
    private float yStartIndex;               //y轴的真实起始点
    private float moveDistance;            //手指操作的距离
    /**
     * Pixels per hundredth of a volt; halved when is24 is set, where each gridline spans two
     * volts.
     */
    private float eachYHeight;            //纵坐标每格代表的高度
    private Paint middleLinePaint;       //中间线画笔
    private Paint firstPaint;            //数据画笔
    /**
     * Pixels per time slot; with day = 1, 720 slots (1440 when isOne is set) span the axis.
     */
    private float eachXWidth;           //横坐标每格代表的宽度
    private List<Integer> datas= new ArrayList<>();              //数据
    private boolean isVisibility;       //是否可见
    private boolean is24;
    /**
     * Selects one-minute slots, 60 per hour, instead of two-minute slots.
     */
    private boolean isOne;
    /**
     * Index of the first sample, counted in two-minute slots; onDraw doubles it when isOne is set.
     */
    private int startPoint;
    /**
     * Hours per x tick: tick i is labelled day * i, and the axis covers 24 * day hours.
     */
    private int day = 1;
    /**
     * Pixels trimmed from the right of the plot in onMeasure, also used as the gap between the y
     * labels and the axis.
     */
    private int padding = 8;
    /**
     * Y position of the top gridline, computed in onDraw; the vertical gridlines and the cursor
     * start here.
     */
    private float marginTop = 0f;


    public HistoricalDataView(Context context) {
        this(context, null);
    }

    public HistoricalDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoricalDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStartCalendar = Calendar.getInstance();
        init(context);
    }

    private void init(Context context) {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AppUtil.dip2Px(context,10));
        textPaint.setColor(ContextCompat.getColor(context,R.color.colorWhite));

        moveTextPaint = new Paint();
        moveTextPaint.setAntiAlias(true);
        moveTextPaint.setTextSize(AppUtil.dip2Px(context,10));
        moveTextPaint.setColor(ContextCompat.getColor(context,R.color.first_circle_color));

        middleLinePaint = new Paint();
        middleLinePaint.setAntiAlias(true);
        middleLinePaint.setStrokeWidth(AppUtil.dip2Px(context,0.4f));
        middleLinePaint.setColor(ContextCompat.getColor(context,R.color.line_color));


        bottomMargin = AppUtil.dip2Px(context,20);
        leftMargin = AppUtil.dip2Px(context,40);

        textBounds = new Rect();
        mBarRect = new RectF();

        //初始化数据画笔
        firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        firstPaint.setStrokeWidth(AppUtil.dip2Px(context,1));
        firstPaint.setColor(ContextCompat.getColor(context,R.color.first_circle_color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The plot ends padding pixels short of the right edge, and the last hour label uses that
        // gap.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - padding;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        this.mWidth = widthSize;
        this.mHeight = heightSize;
        //默认x=左边距的偏移,y=底部边距的负偏移
        xStartIndex = leftMargin;
        yStartIndex = heightSize - bottomMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float v = yStartIndex / 6.5f;
        // The top line is six gaps above the baseline, so marginTop works out to half a gap.
        marginTop = yStartIndex - v * 6;
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(xStartIndex,yStartIndex - i*v,mWidth,yStartIndex - i*v,middleLinePaint);
        }
        // The axis helpers must run first because they set eachYHeight and eachXWidth for the plot
        // below.
        drawYAxis(canvas);
        drawXAxis(canvas, mStartCalendar);
        if (datas != null && datas.size() > 0) {
            int minuteStep = 2;
            // Converts startPoint into the current slot unit, so two-minute slot 30 becomes
            // one-minute slot 60.
            int firstSlot = startPoint * (isOne ? 2 : 1);
            if (is24) {
                for (int i = 0; i < datas.size(); i++) {
                    if (i>0){
                        // When is24 is set, 1800 (18.00v) is the baseline, and samples below it
                        // break the line.
                        if (datas.get(i-1) >= 1800 && datas.get(i) >= 1800) {
                            // With is24 set, a value of 2400 is 600 units above the baseline, and
                            // eachYHeight is one gap divided by 200, so the point lands three
                            // gridlines up at the 24.0v label.
                            canvas.drawLine(xStartIndex + eachXWidth * (firstSlot+i - 1), yStartIndex - eachYHeight * (datas.get(i - 1) - 1800),
                                    xStartIndex + eachXWidth * (firstSlot+i ), yStartIndex - eachYHeight * (datas.get(i) - 1800),
                                    firstPaint);
                        }
                    }
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (i>0){
                        // On the 9.0v scale, 900 (9.00v) is the baseline, and samples below it
                        // break the line.
                        if (datas.get(i-1) >= 900 && datas.get(i) >= 900) {
                            canvas.drawLine(xStartIndex + eachXWidth * (firstSlot+i - 1), yStartIndex - eachYHeight * (datas.get(i - 1) - 900),
                                    xStartIndex + eachXWidth * (firstSlot+i), yStartIndex - eachYHeight * (datas.get(i) - 900),
                                    firstPaint);
                        }
                    }
                }
            }



            if (isVisibility){
                canvas.drawLine(xStartIndex + moveDistance,0+marginTop,xStartIndex + moveDistance,yStartIndex,firstPaint);
                int num = (int) (moveDistance / eachXWidth);
                // The axis end is 720 slots (1440 with isOne) times day. Stepping back keeps the
                // label on the last slot: 23:58 (23:59 with isOne) for day=1.
                if (num == (isOne ? 1440 : 720) * day){
                    num--;
                }
                int slotsPerHour = 30;
                if (isOne){
                    slotsPerHour = 60;
                    minuteStep=1;
                }
                String data;
                // The data index is num - firstSlot; slots outside the sample list show --.
                if (num >= firstSlot  && datas.size()>(num - firstSlot)){
                    float volts = (float) datas.get(num - firstSlot) / (float) 100;
                    data = String.format("%.2fv",volts);
                }else {
                    data = "--";
                }
                // Hours are num / slotsPerHour and minutes are the remainder times the slot
                // length: num 125 gives 04:10 with two-minute slots and 02:05 with one-minute
                // slots. When day is above 1, the hour count runs past 23.
                String string = String.format("%02d:%02d / %s",num/slotsPerHour,(num%slotsPerHour)* minuteStep,data);
                moveTextPaint.getTextBounds(string, 0, string.length(), textBounds);
                // The label starts at the cursor in the left half of the plot and ends at it in
                // the right half, so it stays inside the view.
                float width = (moveDistance < ((mWidth - xStartIndex) / 2)) ? (xStartIndex + moveDistance) : (xStartIndex + moveDistance - textBounds.width());
                canvas.drawText(string,width,textBounds.height(),moveTextPaint);
            }
        }

    }

    /**
     * @param canvas   canvas
     * @param calendar 当前需要绘制的日期
     *  绘制X轴及网格
     */
    private void drawXAxis(Canvas canvas, Calendar calendar) {
        // The 25 ticks divide the plot into 24 equal steps, each step covering day hours.
        float v = (mWidth - xStartIndex) / 24f;
        mBarRect.bottom = yStartIndex;
        for (int i = 0; i < 25; i++) {
            String time = String.valueOf(day * i);
            textPaint.getTextBounds(time, 0, time.length(), textBounds);
            float x=xStartIndex + i*v- textBounds.width() / 2f;
            // The last label is right-aligned to mWidth + padding instead of centred, so it fits
            // in the padding gap rather than running off the plot.
            if (i == 24){
                canvas.drawText(time, mWidth - textBounds.width() + padding, yStartIndex + textBounds.height() * 1.7f, textPaint);
            }else {
                canvas.drawText(time,x, yStartIndex + textBounds.height() * 1.7f, textPaint);
            }
            // Draws a vertical gridline at each tick, from the top gridline down to the baseline.
            canvas.drawLine(xStartIndex + i*v,0 + marginTop,xStartIndex + i*v, yStartIndex,middleLinePaint);
            calendar.add(Calendar.MINUTE, 1);
        }
        int slotsPerHour=30;
        if (isOne){
            slotsPerHour=60;
        }
        // Each tick step spans slotsPerHour * day slots, so with day 2 and two-minute slots a step
        // holds 60 slots and the axis holds 1440.
        eachXWidth = v / slotsPerHour/day;


    }


    /**
     * @param canvas canvas
     *  绘制文字侧边y轴,9.0v~15.0v(24V时为18.0v~30.0v)
     */
    private void drawYAxis(Canvas canvas) {
        float v = yStartIndex / 6.5f;
        for (int i = 0; i < 7; i++) {
            float y = yStartIndex - i * v ;

            String string = String.valueOf(9.0+i) + "v";
            if (is24) {
                // When is24 is set, the lines are labelled two volts apart, from 18.0v to 30.0v.
                string = String.valueOf(18.0+i*2) + "v";
            }
            textPaint.getTextBounds(string, 0, string.length(), textBounds);
            // Labels end padding pixels to the left of the axis and are centred vertically on
            // their gridline.
            canvas.drawText(string, xStartIndex - textBounds.width()-padding, y + textBounds.height()/2, textPaint);
        }
        eachYHeight = v/100f;
        if (is24){
            // Halving gives 200 units, two volts, per gridline, which matches the labels.
            eachYHeight = eachYHeight/2f;
        }

    }

    /**
     * Stores the given list itself, hides the cursor and redraws.
     */
    public void setData(List<Integer> datas,int startPoint) {
        this.datas = datas;
        this.startPoint = startPoint;
        isVisibility = false;
        invalidate();
    }

    /**
     * Switches the slot length and redraws; startPoint keeps its two-minute meaning.
     */
    public void isOne(boolean isOne){
        this.isOne = isOne;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so move events keep arriving; lift leaves the cursor in
        // place.
        super.onTouchEvent(event);
        float xAroundNumber = event.getX();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isVisibility = true;
                // Clamps the finger position to the plot.
                if (xAroundNumber < xStartIndex){
                    moveDistance = 0;
                }else if (xAroundNumber > mWidth){
                    moveDistance = mWidth - xStartIndex;
                }else {
                    moveDistance =xAroundNumber - xStartIndex;
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (xAroundNumber < xStartIndex){
                    moveDistance = 0;
                }else if (xAroundNumber > mWidth){
                    moveDistance = mWidth - xStartIndex;
                }else {
                    moveDistance = xAroundNumber - xStartIndex;
                }
                postInvalidate();
                break;
            default:
                break;
        }
        return true;
    }

    public boolean isIs24() {
        return is24;
    }

    public void setIs24(boolean is24) {
        // Only stores the flag; the scale changes on the next redraw.
        this.is24 = is24;
    }

    public int getDay() {
        return day;
    }

    /**
     * Redraws so drawXAxis recomputes eachXWidth and the tick labels for the new span.
     */
    public void setDay(int day) {
        this.day = day;
        invalidate();
    }

    /**
     * Replaces the calendar with a new one set to the given epoch milliseconds.
     */
    public void setDate(long time){
        mStartCalendar = Calendar.getInstance();
        mStartCalendar.setTimeInMillis(time);
        invalidate();
    }
}
