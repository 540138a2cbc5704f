/*
 * Scatters copies of a battery icon across the view, adding one new icon per frame until the
 * requested count is reached. Each new position is picked at random inside one of four quadrants,
 * keeping clear of a border band and of a 50 dp gap around the centre. Positions are stored as
 * "x/y" strings, so earlier icons stay in place on later redraws. addPoint and setPoint change the
 * count and trigger the drawing that catches up to it.
 */
package com.lorririx.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lorririx.battery.R;
import com.lorririx.module_base.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PointNumView extends View {


    private int mWidth;
    private int mHeight;
    private Bitmap pointBitmap;
    /**
     * Border bands of an eighth of the width and a sixth of the height, set in onMeasure.
     */
    private int mSpaceWidth;
    private int mSpaceHeight;
    /**
     * Gap in pixels kept between each quadrant's range and the view centre.
     */
    private float mPointWidth;
    /**
     * Requested number of icons; onDraw adds stored positions until this count is reached.
     */
    private int mPointCount=0;
    private List<String> mPointArray = new ArrayList<>();
    private Random mRandom = new Random();

    public PointNumView(Context context) {
        super(context);
        init(context,null);
    }

    public PointNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PointNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        pointBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_battery);
        pointBitmap = Bitmap.createBitmap(pointBitmap);
        mPointWidth = AppUtil.dip2Px(context,50);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        mSpaceWidth=mWidth/8;
        mSpaceHeight=mHeight/6;
    }
    /**
     * Quadrant picked anew on each draw: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right.
     */
    int ram;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 随机选择一个象限放置新的点
        ram = mRandom.nextInt(4) + 1;
        // Nothing is drawn while the count is 0; a count below the stored size adds no position
        // but still draws every stored icon.
        if (mPointCount>0){
            if (mPointCount > mPointArray.size()){
                int x = 0,y = 0;
                if (ram == 1){
                    // For example, width 400, point 50 and band 50 give x in [50,150). In a view
                    // too small for a range, the point takes the range's start.
                    x = random((int) ((mWidth / 2) - mPointWidth)-mSpaceWidth)+mSpaceWidth;
                    y = random((int) ((mHeight / 2) - mPointWidth)-mSpaceHeight)+mSpaceHeight;
                }else if (ram == 2){
                    // The right-hand quadrants start mPointWidth past the centre and stop
                    // mSpaceWidth before the right edge.
                    x = random(mWidth - mSpaceWidth-(int) (mWidth / 2 + mPointWidth)) + (int) (mWidth / 2 + mPointWidth);
                    y = random((int) ((mHeight / 2) - mPointWidth)-mSpaceHeight)+mSpaceHeight;
                }else if (ram == 3){
                    x = random((int) ((mWidth / 2) - mPointWidth)-mSpaceWidth)+mSpaceWidth;
                    y = random(mHeight -mSpaceHeight -(int) (mHeight / 2 + mPointWidth)) + (int) (mHeight / 2 + mPointWidth);
                }else if (ram == 4){
                    x = random(mWidth - mSpaceWidth-(int) (mWidth / 2 + mPointWidth)) + (int) (mWidth / 2 + mPointWidth);
                    y = random(mHeight - mSpaceHeight-(int) (mHeight / 2 + mPointWidth)) + (int) (mHeight / 2 + mPointWidth);
                }

                mPointArray.add(x+"/"+y);
                // Requests another frame while positions are still missing, so setPoint(5) on an
                // empty view fills in over five draws.
                if (mPointCount > mPointArray.size()) invalidate();
            }
            for (int i = 0; i < mPointArray.size(); i++) {
                String[] split = mPointArray.get(i).split("/");
                // Each stored position is the icon's top-left corner.
                canvas.drawBitmap(pointBitmap,Integer.parseInt(split[0]),Integer.parseInt(split[1]),null);
            }
        }

    }

    private int random(int bound) {
        // Random.nextInt throws on a bound of zero or less, so this guard returns 0 instead.
        return bound > 0 ? mRandom.nextInt(bound) : 0;
    }

    public void addPoint(){
        mPointCount++;
        invalidate();
    }

    public void setPoint(int i){
        this.mPointCount = i;
        invalidate();
    }

}
