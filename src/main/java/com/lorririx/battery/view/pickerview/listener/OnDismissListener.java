/*
 * Callback handed the dismissed object when something is dismissed.
 */
package com.lorririx.battery.view.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object obj);
}
