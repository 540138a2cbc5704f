/*
 * Reports upgrade progress as current of total, then success or failure.
 */
package com.lorririx.ble.listener;

public interface UpgradeListener {

    void upgrading(int cur, int total);

    void success();

    void fail();
}
