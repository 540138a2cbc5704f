package com.jochen.bluetoothmanager.function;

/**
 * Stand-in for the BLE library's read callback (the library is not served).
 */
public abstract class BluetoothReadCallback {
    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure();
}
