/*
 * Static helper that starts a RippleBackgroundView's ripple animation when the flag is true and
 * stops it when false.
 */
package com.lorririx.battery.binding.ripplebackgroundview;

import com.lorririx.battery.view.RippleBackgroundView;

public final class ViewAdapter {
    public static void setRippleAnimation(RippleBackgroundView view, boolean isRun) {
        if (isRun)
            view.startRippleAnimation();
        else
            view.stopRippleAnimation();
    }
}
