/*
 * Static helper that passes a count straight to PointNumView.setPoint.
 */
package com.lorririx.battery.binding.pointnumview;

import com.lorririx.battery.view.PointNumView;

public final class ViewAdapter {
    public static void setRippleAnimation(PointNumView view, int num) {
        view.setPoint(num);
    }
}
