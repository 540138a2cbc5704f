package com.jochen.bluetoothmanager.function;

import com.jochen.bluetoothmanager.base.BaseDevice;

/**
 * Stand-in for the BLE library's scan callback (the library is not served): a scan runs for
 * timeout ms.
 */
public abstract class BluetoothScanCallback {
    private final long timeout;

    public BluetoothScanCallback(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public abstract void onScanDevice(BaseDevice device);

    public abstract void onScanTimeout();

    public abstract void onScanCancel();
}
