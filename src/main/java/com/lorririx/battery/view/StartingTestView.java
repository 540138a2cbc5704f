/*
 * Draws a starting-voltage line chart of integer samples over a five-band grid, with voltage
 * labels on the left and 1s to 3s labels below. onMeasure fixes the axis origin from the view size
 * and margins. onDraw draws the grid, then calls drawYAxis and drawXAxis, which label the axes and
 * also set the per-unit and per-step scales that the sample loop reads afterwards. The is24 flag
 * switches the labels, offset and scale between a 3–15 V range and a 6–30 V range, and isMtn
 * halves the horizontal step. Each setter stores its value and calls invalidate to redraw.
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
import com.lorririx.module_base.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class StartingTestView extends View {

    /**
     * Starts empty, so onDraw skips the data line until setData supplies samples.
     */
    private List<Integer> mData = new ArrayList<>();

    /**
     * Chart origin in pixels: x is the left margin and y is the bottom axis line, both set in
     * onMeasure.
     */
    private float xStartIndex;
    private float yStartIndex;
    private float mHeight;
    private float mWidth;
    /**
     * Pixels per sample step and per sample unit, recomputed on every draw by drawXAxis and
     * drawYAxis before the data loop reads them.
     */
    private float eachXWidth;
    private float eachYHeight;
    private float bottomMargin;
    private float leftMargin;
    private Paint textPaint;
    private Paint middleLinePaint;
    private Paint firstPaint;
    private Rect textBounds;
    private RectF mBarRect;
    private boolean isMtn; // 是否免维护电池
    private boolean is24; // 是否是24v

    public StartingTestView(Context context) {
        this(context, null);
    }

    public StartingTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartingTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AppUtil.dip2Px(context, 10));
        textPaint.setColor(ContextCompat.getColor(context, R.color.line_color));

        middleLinePaint = new Paint();
        middleLinePaint.setAntiAlias(true);
        middleLinePaint.setStrokeWidth(AppUtil.dip2Px(context, 0.2f));
        middleLinePaint.setColor(ContextCompat.getColor(context, R.color.line_color));

        bottomMargin = AppUtil.dip2Px(context, 20);
        leftMargin = AppUtil.dip2Px(context, 40);

        textBounds = new Rect();
        mBarRect = new RectF();

        firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        firstPaint.setStrokeWidth(AppUtil.dip2Px(context, 1));
        firstPaint.setColor(ContextCompat.getColor(context, R.color.colorRed));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The origin sits leftMargin in and bottomMargin up, leaving room for the Y labels on the
        // left and the seconds labels below; for a 300 px tall view with a 60 px bottom margin,
        // the axis is at y = 240.
        xStartIndex = leftMargin;
        yStartIndex = mHeight - bottomMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Five bands share the height above the axis. At 240 px each band is 48 px and line i sits
        // i bands up, so the top line stays one band below the top edge.
        float eachYSpace = yStartIndex / 5f;

        // 绘制表格
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(xStartIndex, yStartIndex - i * eachYSpace, mWidth, yStartIndex - i * eachYSpace,
                    middleLinePaint);
        }

        // Both axis methods also set the scale fields, so they must run before the data segments
        // below.
        drawYAxis(canvas);
        drawXAxis(canvas);
        if (mData.size()>0) {
            if (is24) {
                for (int i = 0; i <mData.size(); i++) {
                    if (i>0&&mData.get(i)>0) {
                        // At 24 V a sample of 600 sits on the bottom line and each further 600
                        // rises one band: 2400 is three bands up, on the 24.0v label. A segment is
                        // drawn only when its end sample is positive.
                        canvas.drawLine(xStartIndex+eachXWidth*(i-1),
                                yStartIndex-eachYHeight*(mData.get(i-1)-600),
                                xStartIndex+eachXWidth*i,
                                yStartIndex-eachYHeight*(mData.get(i)-600), firstPaint);

                    }
                }
            } else {
                // At 12 V a sample of 300 sits on the bottom line and each further 300 rises one
                // band, so 1200 lands three bands up on the 12.0v label. As in the 24 V branch, a
                // segment is drawn only when its end sample is positive.
                for (int i = 0; i <mData.size(); i++) {
                    if (i>0&&mData.get(i)>0) {
                        canvas.drawLine(xStartIndex+eachXWidth*(i-1),
                                yStartIndex-eachYHeight*(mData.get(i-1)-300),
                                xStartIndex+eachXWidth*i,
                                yStartIndex-eachYHeight*(mData.get(i)-300), firstPaint);

                    }
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        // The plot width splits into three one-second columns; each label is centred in its column
        // with its baseline 1.7 text heights below the axis.
        float eachXSpace = (mWidth - xStartIndex) / 3f;
        mBarRect.bottom = yStartIndex;


        for (int i = 0; i < 3; i++) {
            // 绘制文字时的baseline位置，x和y为绘制文字的起点
            String time = String.format("%ss", i+1);
            textPaint.getTextBounds(time, 0, time.length(), textBounds);
            canvas.drawText(time, xStartIndex + i * eachXSpace + (eachXSpace - textBounds.width()) /2f,
                    yStartIndex + textBounds.height() *1.7f, textPaint);
        }
        // Ten sample steps fit in each second. A 300 px column gives 30 px per step, or 15 px in
        // maintenance-free mode, which fits twenty samples per second.
        eachXWidth = eachXSpace/10;
        // 免维护电池 x轴间隔减半
        if (isMtn) {
            eachXWidth = eachXWidth/2;
        }
    }

    private void drawYAxis(Canvas canvas) {
        float eachYSpace = yStartIndex / 5f;

        if (is24) {
            for (int i = 0; i < 5; i++) {

                // 绘制文字时的baseline位置，x和y为绘制文字的起点
                String text = String.valueOf(i * 6.0 + 6.0)+"v";
                // Labels run from 6.0v on the bottom line to 30.0v, right-aligned 10 px left of
                // the axis; adding half the text height to the baseline centres each label
                // vertically on its line.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                canvas.drawText(text, xStartIndex - textBounds.width() - 10,
                        yStartIndex - i * eachYSpace + textBounds.height() / 2, textPaint);
            }
        } else {
            for (int i = 0; i < 5; i++) {

                // 绘制文字时的baseline位置，x和y为绘制文字的起点
                String text = String.valueOf(i * 3.0 + 3.0)+"v";
                // Here the labels run from 3.0v to 15.0v in 3 V steps.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                canvas.drawText(text, xStartIndex - textBounds.width() - 10,
                        yStartIndex - i * eachYSpace + textBounds.height() / 2, textPaint);
            }
        }
        // One band stands for 300 sample units, or 600 at 24 V, so a 48 px band gives 0.16 px per
        // unit, or 0.08 px at 24 V.
        eachYHeight = eachYSpace/300;
        if (is24) {
            eachYHeight = eachYSpace/600;
        }
    }


    public void setData(List<Integer> data) {

        // The caller's list itself is kept rather than a copy, so later changes to it show on the
        // next redraw.
        mData = data;


        invalidate();
    }

    public void setMtn(boolean mtn) {
        isMtn = mtn;
        invalidate();
    }

    public boolean isIs24() {
        return is24;
    }

    /**
     * On the next draw, both the Y labels and the sample offset and scale follow this flag.
     */
    public void setIs24(boolean is24) {
        this.is24 = is24;
        invalidate();
    }
}
