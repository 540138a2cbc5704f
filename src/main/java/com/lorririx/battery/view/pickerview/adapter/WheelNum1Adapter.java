/*
 * A WheelNumAdapter for min to max made without a Context, passing null for it.
 */
package com.lorririx.battery.view.pickerview.adapter;

public class WheelNum1Adapter extends WheelNumAdapter {
    public WheelNum1Adapter(int min, int max) {
        super(min, max, null);
    }
}
