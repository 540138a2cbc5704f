package com.jochen.bluetoothmanager.function;

/**
 * Stand-in for the BLE library's notification callback (the library is not served).
 */
public interface ReceiveDataCallback {
    void onReceive(byte[] data);
}
