/*
 * Receives scan start, each accepted device as it is found, and the final device list.
 */
package com.lorririx.ble.listener;

import com.jochen.bluetoothmanager.base.BaseDevice;

import java.util.List;

public interface BleScanListener {

    void onScanStarted();

    void onScanning(BaseDevice baseDevice);

    void onScanFinished(List<BaseDevice> devices);

}
