/*
 * Draws a 24-hour voltage chart with seven horizontal gridlines labelled 9.0v to 15.0v, hour
 * labels 0 to 23 along the bottom, and a polyline of samples stored in hundredths of a volt, one
 * sample per two-minute slot. onMeasure fixes the plot origin. onDraw then paints the grid, axes
 * and data, and the axis helpers compute the pixel scales that the data plot reads in the same
 * pass. setData supplies the samples and the slot of the first one. Touch events move a vertical
 * cursor whose label shows the time and the reading under the finger.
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
import com.lorririx.battery.app.Constants;
import com.lorririx.module_base.utils.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoricalData2View extends View {

    private float mWidth, mHeight;//当前控件总宽高
    private float leftMargin;         //左边距
    private float bottomMargin;      //底边距
    private RectF mBarRect;          //用于绘制X轴的竖条区域
    private Paint textPaint;        // 画笔
    private Paint moveTextPaint;        // 画笔
    private Rect textBounds;      //文字边框
    private Calendar mStartCalendar;          //日期
    /**
     * Plot origin in pixels, set in onMeasure: x is the left margin and y is the baseline; every
     * gridline, label and point is placed relative to these two values.
     */
    private float xStartIndex;               //x轴的真实起始点
    private float yStartIndex;               //y轴的真实起始点
    /**
     * Cursor offset from xStartIndex in pixels, kept by onTouchEvent between 0 and mWidth -
     * xStartIndex.
     */
    private float moveDistance;            //手指操作的距离
    /**
     * Pixels per hundredth of a volt, recomputed by drawYAxis on each draw.
     */
    private float eachYHeight;            //纵坐标每格代表的高度
    private Paint middleLinePaint;       //中间线画笔
    private Paint firstPaint;            //数据画笔
    /**
     * Pixels per two-minute slot, recomputed by drawXAxis on each draw; 720 slots span the axis.
     */
    private float eachXWidth;           //横坐标每格代表的宽度
    private List<Integer> datas= new ArrayList<>();              //数据
    /**
     * True while the cursor is shown; touch-down sets it and setData clears it.
     */
    private boolean isVisibility;       //是否可见
    private boolean is24;
    /**
     * Slot index, two minutes per slot, at which datas.get(0) is plotted.
     */
    private int startPoint;


    public HistoricalData2View(Context context) {
        this(context, null);
    }

    public HistoricalData2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoricalData2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStartCalendar = Calendar.getInstance();
        init(context);
    }

    private void init(Context context) {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AppUtil.dip2Px(context,10));
        textPaint.setColor(ContextCompat.getColor(context,R.color.line_color));

        moveTextPaint = new Paint();
        moveTextPaint.setAntiAlias(true);
        moveTextPaint.setTextSize(AppUtil.dip2Px(context,10));
        moveTextPaint.setColor(ContextCompat.getColor(context,R.color.first_circle_color));

        middleLinePaint = new Paint();
        middleLinePaint.setAntiAlias(true);
        middleLinePaint.setStrokeWidth(AppUtil.dip2Px(context,1));
        middleLinePaint.setColor(ContextCompat.getColor(context,R.color.line_color));


        bottomMargin = AppUtil.dip2Px(context,20);
        leftMargin = AppUtil.dip2Px(context,45);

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
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        this.mWidth = widthSize;
        this.mHeight = heightSize;
        //默认x=左边距的偏移,y=底部边距的负偏移
        xStartIndex = leftMargin;
        // The baseline sits bottomMargin above the bottom edge, leaving room below it for the hour
        // labels.
        yStartIndex = heightSize - bottomMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Spacing between the seven gridlines; dividing by 6.5 rather than 6 leaves half a gap
        // above the top line, so a baseline at 650 px gives 100 px gaps and a top line at 50 px.
        float v = yStartIndex / 6.5f;
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(xStartIndex,yStartIndex - i*v,mWidth,yStartIndex - i*v,middleLinePaint);
        }
        // The axis helpers must run before the data plot because they set eachYHeight and
        // eachXWidth, which the plot reads.
        drawYAxis(canvas);
        drawXAxis(canvas, mStartCalendar);
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (i>0){
                    // A segment is drawn only when both endpoints reach
                    // Constants.VOLTAGE_HIGH_MIN, so lower samples leave gaps instead of pulling
                    // the line down to the axis.
                    if (datas.get(i-1) >= Constants.VOLTAGE_HIGH_MIN && datas.get(i) >= Constants.VOLTAGE_HIGH_MIN) {
                        // Sample i sits at slot startPoint + i; subtracting 900 puts 9.00v on the
                        // baseline, so a value of 1250 rises 350 * eachYHeight, three and a half
                        // gridlines, to the 12.5v level.
                        canvas.drawLine(xStartIndex + eachXWidth * (startPoint + i - 1), yStartIndex - eachYHeight * (datas.get(i - 1) - 900),
                                xStartIndex + eachXWidth * (startPoint + i), yStartIndex - eachYHeight * (datas.get(i) - 900),
                                firstPaint);
                    }
                }
            }

            if (isVisibility){
                canvas.drawLine(xStartIndex + moveDistance,0,xStartIndex + moveDistance,yStartIndex,firstPaint);
                int num = (int) (moveDistance / eachXWidth);
                // At the right end moveDistance equals the axis length, which gives 720; stepping
                // back keeps the label on the last slot, 23:58.
                if (num == 720){
                    num--;
                }
                String data;
                // The slot maps to data index num - startPoint; slots before the first sample or
                // after the last one show --.
                if (num >= startPoint && datas.size() > (num - startPoint)){
                    float volts = (float) datas.get(num - startPoint) / (float) 100;
                    data = String.format("%.2fv",volts);
                }else {
                    data = "--";
                }
                // Each hour has 30 slots of two minutes each, so num 95 gives 03:10.
                String string = String.format("%02d:%02d / %s",num/30,(num%30)*2,data);
                moveTextPaint.getTextBounds(string, 0, string.length(), textBounds);
                // In the left half of the plot the label starts at the cursor, and in the right
                // half it ends at the cursor, so it stays inside the view.
                float width = (moveDistance < ((mWidth - xStartIndex) / 2)) ? (xStartIndex + moveDistance) : (xStartIndex + moveDistance - textBounds.width());
                // Using the text height as the baseline puts the label's top edge at the top of
                // the view.
                canvas.drawText(string,width,textBounds.height(),moveTextPaint);
            }
        }

    }

    /**
     * @param canvas   canvas
     * @param calendar 当前需要绘制的日期
     *                 <p>
     *                 绘制X轴刻度
     */
    private void drawXAxis(Canvas canvas, Calendar calendar) {
        float xAxisLength = mWidth - xStartIndex;
        // Each hour gets an equal share of the width to the right of the margin; labels 0 to 23
        // are centred on their tick, and no label marks the right end.
        float v = xAxisLength / 24;
        mBarRect.bottom = yStartIndex;
        for (int i = 0; i < 24; i++) {

            String time = String.valueOf(i);
            textPaint.getTextBounds(time, 0, time.length(), textBounds);
            canvas.drawText(time, xStartIndex + i*v- textBounds.width() / 2f, yStartIndex + textBounds.height() * 1.7f, textPaint);
            calendar.add(Calendar.MINUTE, 1);
        }
        // 30 two-minute slots per hour.
        eachXWidth = v / 30;


    }


    /**
     * @param canvas canvas
     *               绘制文字侧边y轴,9.0v~15.0v
     */
    private void drawYAxis(Canvas canvas) {
        float v = yStartIndex / 6.5f;
        for (int i = 0; i < 7; i++) {
            float y = yStartIndex - i * v ;

            // String.valueOf on a double yields labels 9.0v up to 15.0v, one per gridline counting
            // up from the baseline.
            String percent = String.valueOf(9.0 + i) + "v";
            textPaint.getTextBounds(percent, 0, percent.length(), textBounds);
            // Labels end at xStartIndex and are shifted down by half their height so they sit on
            // their gridline.
            canvas.drawText(percent, xStartIndex - textBounds.width(), y + textBounds.height()/2, textPaint);
        }
        // One gridline step is 100 units, which is one volt.
        eachYHeight = v/100f;

    }

    /**
     * Stores the given list itself and hides the cursor before redrawing.
     */
    public void setData(List<Integer> datas,int startPoint) {
        this.datas = datas;
        this.startPoint = startPoint;
        isVisibility = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view keeps receiving the gesture's move events;
        // other actions, including lift, leave the cursor where it is.
        super.onTouchEvent(event);
        float xAroundNumber = event.getX();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isVisibility = true;
                // Clamps the finger position to the plot so the cursor never leaves the axis.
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
        this.is24 = is24;
    }
}
