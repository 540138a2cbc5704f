package com.lorririx.battery.view.pickerview.adapter;

/**
 * The items a WheelView shows, by position.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
