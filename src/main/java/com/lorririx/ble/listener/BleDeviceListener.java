/*
 * Callbacks for one device link: connect success or failure, disconnection with an
 * active-disconnect flag and GATT status, raw and decoded notify data, and the outcome of notify
 * setup.
 */
package com.lorririx.ble.listener;

import android.bluetooth.BluetoothGatt;

import com.jochen.bluetoothmanager.base.BaseDevice;

/**
 * @desc：回调
 */

public interface BleDeviceListener {

    void onConnectSuccess(BaseDevice baseDevice, BluetoothGatt gatt, int status);

    void onConnectFail(BaseDevice baseDevice);

    void onDisConnected(boolean isActiveDisConnected, BaseDevice device, BluetoothGatt gatt, int status);

    void onNotify(byte[] bytes);

    void onNotifyDecode(byte cmd, byte[] decodeBytes);

    void onNotifySuccess();

    void onNotifyFailure();
}
