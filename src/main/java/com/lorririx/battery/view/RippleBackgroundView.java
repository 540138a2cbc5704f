/*
 * A single repeating ValueAnimator moves mProgress from 0 to 1 every three seconds and invalidates
 * on each frame, and onDraw derives each ring's radius and alpha from it. Rings are drawn only
 * while an animator exists, so stopping removes them at once. Detaching from the window also stops
 * the animation.
 */
package com.lorririx.battery.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.lorririx.battery.R;

/**
 * Rings that grow from the centre and fade out, one after another, while the animation runs;
 * children are drawn over them.
 */
public class RippleBackgroundView extends RelativeLayout {
    private static final int RING_COUNT = 3;
    private static final long DURATION = 3000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public RippleBackgroundView(Context context) {
        this(context, null);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, so without this the rings would never be drawn.
        setWillNotDraw(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        mPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void startRippleAnimation() {
        // Starting again while running is ignored, so only one animator ever updates mProgress.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopRippleAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Setting the animator to null is what makes onDraw draw nothing after the invalidate
            // below.
            mAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimator == null) {
            return;
        }
        // Rings grow to at most half the smaller side, so they stay inside the view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RING_COUNT; i++) {
            // Ring i trails the one before it by a third of a cycle.
            float phase = (mProgress + (float) i / RING_COUNT) % 1f;
            // Alpha falls as a ring grows. At phase 0.25, a ring has a quarter of the maximum
            // radius and alpha (int) (255 * 0.75) = 191.
            mPaint.setAlpha((int) (255 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, mPaint);
        }
    }
}
