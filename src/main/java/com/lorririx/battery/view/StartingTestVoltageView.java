/*
 * Draws a round gauge whose coloured pie wedge grows clockwise from the bottom as the voltage
 * rises. init decodes the bitmaps and fixes the drawing rectangles. setVoltage picks the paint
 * colour and bitmaps from whether a start happened and how low the voltage is, then invalidates.
 * onDraw layers the background disc, the normal bitmap, the overlay bitmap, the wedge with a
 * rotated small bitmap at its end, and the overlay again. sweepAngle turns volts into degrees in
 * two linear pieces.
 */
package com.lorririx.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorririx.battery.R;

public class StartingTestVoltageView extends View {

    private Paint mPaint;
    private Paint mBgPaint;
    private RectF bgRectF;
    private RectF suqareRectF;
    private Bitmap mBitmap; // 所有的图片
    private Bitmap filletBitmap; // 中间的像素块
    private Bitmap mNormalBitmap; // 中间像素块的背景
    private Matrix matrix;
    private Context context;

    /**
     * Start angle of the wedge; Android angles run clockwise from three o'clock, so 90 points
     * straight down.
     */
    private static final int RADX = 90;
    private static final float NORMAL_VOLTAGE_HIGH = 15;
    private static final float NORMAL_VOLTAGE_LOW = 9.6f; // 正常临界值
    private static final float NORMAL_VOLTAGE_VERY_LOW = 8f; // 启动困难临界值
    /**
     * Sweep angles in degrees at the low and high normal limits; voltages from 9.6 V to 15 V
     * spread over the 65 degrees between them.
     */
    private static final int NORMAL1 = 240;
    private static final int NORMAL2 = 305;

    private float voltage = 0f;

    public StartingTestVoltageView(Context context) {
        this(context, null);
    }

    public StartingTestVoltageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartingTestVoltageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.start_voltage_normal));

        mBgPaint = new Paint();
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.start_voltage_bg));

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starttest_bg3);

        mNormalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starttest_normal);

        filletBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.yuan);

        // 图片区域
        bgRectF = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());

        // 计算正方形区域，方便画圆弧
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        // 取短的一边做正方形的边长
        if (width > height) {
            // The square takes the shorter side and is centred along the longer one, so the arc is
            // a circle: a 300×200 bitmap gives offset 50 and square (50, 0, 250, 200).
            int offset = (width - height) / 2;
            suqareRectF = new RectF(offset, 0f, offset + height, height);
        } else {
            int offset = (height - width) / 2;
            suqareRectF = new RectF(0, offset, width, offset + width);
        }
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The view always takes the size of the initial bitmap, whatever the parent allows;
        // bgRectF and the square are likewise fixed in init and reused after setVoltage swaps
        // bitmaps.
        setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // 绘制背景圆形
        canvas.drawArc(bgRectF, 0, 360, true, mBgPaint);
        // 绘制中间像素块背景
        canvas.drawBitmap(mNormalBitmap, null, bgRectF, null);
        // 绘制像素块
        canvas.drawBitmap(mBitmap, null, bgRectF, null);

        // 绘制颜色Path
        canvas.drawArc(suqareRectF, RADX, sweepAngle(voltage)-3f, true, mPaint);
        // The wedge stops 3 degrees short of the computed sweep, and the small bitmap is rotated
        // about the centre by the same angle so it turns with the wedge's end; it is skipped when
        // the voltage is zero.
        if (voltage != 0){
            matrix.setRotate(sweepAngle(voltage)-3f, bgRectF.centerX(), bgRectF.centerY());
            canvas.drawBitmap(filletBitmap, matrix, null);
        }
        // Drawing the overlay a second time puts it above the wedge and the rotated bitmap.
        canvas.drawBitmap(mBitmap, null, bgRectF, null);
    }


    /**
     * 根据颜色和电压值来显示颜色和大小
     */
    public void setVoltage(float voltage, boolean hasStart) {

        this.voltage = voltage;

        // 设置颜色
        if (hasStart) {
            // 不显示灰底上的效果
            if (voltage > 0) {
                // 判断颜色及透明区域
                if (voltage < NORMAL_VOLTAGE_VERY_LOW) {
                    // Below 8 V the paint and both bitmaps switch to red, while 8 V and up
                    // restores the normal set. The 8 V limit only chooses colour; the angle uses
                    // the 9.6 V and 15 V limits.
                    mPaint.setColor(ContextCompat.getColor(context, R.color.start_voltage_very_low));
                    mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starttest_bg3_red);
                    filletBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hong);
                } else {
                    mPaint.setColor(ContextCompat.getColor(context, R.color.start_voltage_normal));
                    mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starttest_bg3);
                    filletBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yuan);
                }
            } else {
                // Zero or negative readings restore the normal look and set the voltage to zero,
                // which also stops the rotated bitmap from drawing.
                mPaint.setColor(ContextCompat.getColor(context, R.color.start_voltage_normal));
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starttest_bg3);
                this.voltage = 0f;
            }

        } else {
            // Before a start, the gauge shows the grey bitmap with the background colour and zero
            // voltage.
            mPaint.setColor(ContextCompat.getColor(context, R.color.start_voltage_bg));

            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.starttest_bg3_hui);
            this.voltage = 0f;
        }

        invalidate();
    }


    /**
     * 根据电压值计算所对应的角度 正常范围 240-305
     */
    private float sweepAngle(float voltage) {
        // Below 9.6 V the angle grows linearly from 0 to 240, so 4.8 V gives 120. From 9.6 V to 15
        // V it runs from 240 to 305, so 12.3 V gives 240 + 2.7 × 65 / 5.4 = 272.5. At 15 V and
        // above it is capped at 305.
        if (voltage < NORMAL_VOLTAGE_LOW) {
            return NORMAL1 * voltage / NORMAL_VOLTAGE_LOW;
        } else if (voltage < NORMAL_VOLTAGE_HIGH) {
            return (NORMAL1 + (voltage - NORMAL_VOLTAGE_LOW) * 65f / (NORMAL_VOLTAGE_HIGH - NORMAL_VOLTAGE_LOW));
        } else {
            return NORMAL2;
        }
    }
}
