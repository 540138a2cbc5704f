/*
 * Draws five rounded bars in a row whose heights pulse. Each bar has its own animator that runs
 * its vertical scale from 1 down to 0.4 and back in 1000 ms, forever. The start delays of 100 to
 * 500 ms make the dip move from left to right, and each update stores the scale and redraws.
 */
package com.lorririx.battery.view.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class LoadingIndicator extends Indicator
{
    /**
     * All bars start at full height until their animators first update.
     */
    private float scaleYFloats[] = new float[] {SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float translateX = getWidth() / 11;
        float translateY = getHeight() / 2;
        for (int i = 0; i < 5; i++)
        {
            // save and restore keep each bar's translate and scale from adding onto the next
            // bar's.
            canvas.save();
            float translate = (translateX / 2);
            // With a width of 110 the step is 10, so bar centres fall at 15, 35, 55, 75 and 95,
            // each bar 10 wide, covering 10 to 100.
            canvas.translate(translateX * 2 + translateX * 2 * i - translate, translateY);
            // Scaling after the translate shrinks each bar about the vertical centre. Each bar
            // reaches 0.4 of the height above and below that centre, 80% in all at full scale.
            canvas.scale(1, scaleYFloats[i]);
            RectF rectF =
                new RectF(-translateX / 2, -getHeight() / 2.5f, translate, getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators()
    {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[] {100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++)
        {
            // The loop index is copied into a final local so each lambda writes its own slot of
            // scaleYFloats.
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);

            addUpdateListener(scaleAnim, animation ->
            {
                scaleYFloats[index] = (float)animation.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scaleAnim);
        }
        return animators;
    }

    private static final float SCALE = 1.0f;
}
