/*
 * Draws a wheel of items from a WheelAdapter and turns it by touch. A fractional position says
 * which item sits in the middle row: touch moves change it, onDraw places every row relative to
 * it, and on release settle animates it to a whole index. Only when that animation ends unbroken
 * do currentItem and the listener change; setCurrentItem and setAdapter jump there without
 * reporting. A cyclic wheel lets position run past either end and wraps it by modulo when drawing
 * and settling.
 */
package com.lorririx.battery.view.pickerview.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorririx.battery.R;
import com.lorririx.battery.view.pickerview.adapter.WheelAdapter;
import com.lorririx.battery.view.pickerview.listener.OnItemSelectedListener;

/**
 * A wheel of five rows whose middle row is the selected item. Dragging turns it; on release it
 * settles on the nearest item (further after a fling) and reports that position.
 */
public class WheelView extends View {
    /**
     * The wheel is five rows tall: onMeasure asks for twice the text size per row, and itemHeight
     * divides the real height by five.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * The last settled or set index; with an empty adapter setCurrentItem leaves it at 0.
     */
    private int currentItem;
    /** The item at the middle row, fractional while turning. */
    private float position;
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int centerColor;
    private final int outerColor;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerColor = ContextCompat.getColor(context, R.color.colorText);
        outerColor = ContextCompat.getColor(context, R.color.colorTextHint);
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_color));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    /**
     * Shows item index in the middle row without reporting it; an index past the end goes to the
     * last item.
     */
    public void setCurrentItem(int index) {
        if (settleAnimator != null) {
            // Cancelling marks the settle as cancelled, so its end callback neither overwrites
            // currentItem nor reports.
            settleAnimator.cancel();
        }
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With 10 items, 12 becomes 9 and -3 becomes 0; with none, min gives -1 and max brings it
        // back to 0.
        currentItem = Math.max(0, Math.min(index, count - 1));
        position = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * @param size in scaled pixels (sp)
     */
    public void setTextSize(float size) {
        // Example: 18 sp at a scaled density of 2 is 36 px, so onMeasure asks for 36 × 2 × 5 = 360
        // px.
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Brings a position into range: round the wheel when cyclic, else to the first or last item. */
    private float bound(float p) {
        int count = count();
        if (cyclic && count > 0) {
            // Left unbounded; onDraw and the settle's end wrap it into range by modulo.
            return p;
        }
        // With no items, min gives -1 and max makes it 0.
        return Math.max(0, Math.min(p, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float itemHeight = itemHeight();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // Moves the baseline down by half the ascent-to-descent height, so each label is centred
        // vertically on its row's y.
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        // Draws eight rows around the middle one, so partly visible rows at both edges still
        // appear while turning: position 4.3 gives rows 1 to 8.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            // Cyclic indices wrap, so row -1 of 10 items shows item 9; otherwise rows past either
            // end are skipped.
            int index = cyclic ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            // Only the row within half a row of the middle gets the center color.
            textPaint.setColor(Math.abs(i - position) < 0.5f ? centerColor : outerColor);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || itemHeight() == 0) {
            // An empty or not yet laid out wheel takes no touches, which also keeps itemHeight
            // from being a zero divisor.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up brings later items to the middle.
                position = bound(position + (lastY - event.getY()) / itemHeight());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A fling runs on for about a fifth of a second at the speed it was let go.
                float fling = -velocityTracker.getYVelocity() * 0.2f / itemHeight();
                velocityTracker.recycle();
                velocityTracker = null;
                // Example: let go at -2000 px/s (upward) with 72 px rows and at least 10 items,
                // the fling is 2000 × 0.2 / 72 ≈ 5.56; from 3.2 that is 8.76, bounded and rounded
                // to 9.
                settle(Math.round(bound(position + fling)));
                break;
        }
        return true;
    }

    private void settle(int target) {
        // Animates from the current fractional position to the whole target in 200 ms.
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancelled ValueAnimator still calls onAnimationEnd, so this flag is what skips the
            // report.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                int count = count();
                // Wraps a cyclic target into range, so -1 with 10 items becomes 9; a non-cyclic
                // target is already in range.
                currentItem = ((target % count) + count) % count;
                position = currentItem;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
        settleAnimator.start();
    }
}
