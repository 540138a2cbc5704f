/*
 * Static helpers that forward a list of readings with an index, and a 24V flag, to a
 * VoltageTestView.
 */
package com.lorririx.battery.binding.voltagetestview;

import com.lorririx.battery.bean.RealTimeData;
import com.lorririx.battery.view.VoltageTestView;

import java.util.List;

public final class ViewAdapter {

    public static void setDatas(VoltageTestView view, List<RealTimeData> datas, int index) {
        // A null list leaves the view's current data untouched, and the index is ignored.
        if (datas == null) return;
        view.setData(datas, index);
    }

    public static void set24V(VoltageTestView view, boolean is24V) {
        view.setIs24(is24V);
    }

}
