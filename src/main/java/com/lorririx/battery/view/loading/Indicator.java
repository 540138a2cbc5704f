/*
 * Turns a subclass's frame drawing and animators into a Drawable that can be started and stopped.
 * draw(Canvas) hands one shared Paint to the subclass's draw(Canvas, Paint), and start asks the
 * subclass for its animators once and starts them all together. Alpha and color filter are set on
 * that shared Paint, so they reach every frame the subclass draws. getWidth and getHeight read the
 * current bounds, and postInvalidate asks the host to redraw.
 */
package com.lorririx.battery.view.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * A drawable loading animation: a subclass draws one frame in its bounds and makes the animators
 * that change it; start and stop run them.
 */
public abstract class Indicator extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<ValueAnimator> mAnimators;

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        // If any animator is already started, start does nothing, so a second call never restarts
        // the animation.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Before the first start there are no animators, so stop does nothing here and isRunning
        // reports false.
        if (mAnimators == null) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            // end moves each animator to its final value rather than leaving it mid-way.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
