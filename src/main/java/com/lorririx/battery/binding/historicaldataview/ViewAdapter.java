/*
 * Static helpers that pass each value straight to one HistoricalDataView setter, with no checks of
 * their own.
 */
package com.lorririx.battery.binding.historicaldataview;

import com.lorririx.battery.view.HistoricalDataView;

import java.util.List;

public final class ViewAdapter {
    /**
     * The list and its start point reach the view together in one setData call, and a null list is
     * passed on unchanged.
     */
    public static void setAnimation(HistoricalDataView view, List<Integer> datas, int startPoint) {
        view.setData(datas, startPoint);
    }

    public static void isOne(HistoricalDataView view, boolean is) {
        view.isOne(is);
    }

    public static void set24V(HistoricalDataView view, boolean is24V) {
        view.setIs24(is24V);
    }

    public static void setDay(HistoricalDataView view, int day) {
        view.setDay(day);
    }

    public static void setDate(HistoricalDataView view, long startTime) {
        view.setDate(startTime);
    }
}
