/*
 * Receives whether Bluetooth was turned on (success) or not (fail).
 */
package com.lorririx.ble.listener;

public interface BleEnableListener {

    void success();

    void fail();
}
