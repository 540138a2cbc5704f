package com.lorririx.battery.view.pickerview.adapter;

import android.content.Context;

/**
 * The numbers min to max; position i holds min + i.
 */
public class WheelNumAdapter implements WheelAdapter {
    private final int min;
    private final int max;

    public WheelNumAdapter(int min, int max, Context context) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Object getItem(int index) {
        return min + index;
    }
}
