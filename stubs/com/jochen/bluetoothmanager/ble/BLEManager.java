package com.jochen.bluetoothmanager.ble;

import com.jochen.bluetoothmanager.function.BluetoothScanCallback;

/**
 * Stand-in for the BLE library's BLEManager (the library is not served).
 */
public class BLEManager {
    private static final BLEManager instance = new BLEManager();
    private BluetoothScanCallback callback;

    public static BLEManager getInstance() {
        return instance;
    }

    public boolean isScanning() {
        return callback != null;
    }

    public void startScan(BluetoothScanCallback callback) {
        this.callback = callback;
    }

    public void cancelScan() {
        BluetoothScanCallback c = callback;
        callback = null;
        if (c != null) {
            c.onScanCancel();
        }
    }
}
