/*
 * Static helper that sets a StartingTestView's two flags and then its data.
 */
package com.lorririx.battery.binding.startingtestview;

import com.lorririx.battery.view.StartingTestView;

import java.util.List;

public final class ViewAdapter {
    public static void setStartingTestView(StartingTestView view, List<Integer> datas, boolean isMtn, boolean is24V) {
        view.setMtn(isMtn);
        view.setIs24(is24V);
        // The flags are applied even for a null list. Only the data update is skipped.
        if (datas == null) return;
        view.setData(datas);
    }

}
