package com.jochen.bluetoothmanager.ble;

import com.jochen.bluetoothmanager.base.BaseDevice;
import com.jochen.bluetoothmanager.function.BluetoothReadCallback;
import com.jochen.bluetoothmanager.function.ReceiveDataCallback;
import com.jochen.bluetoothmanager.function.UUIDConfig;

import standin.BatteryMonitor;

/**
 * Stand-in for the BLE library's BLEDevice (the library is not served): a connection to a
 * battery-monitor stand-in. connectionState goes 0 (off) to 3 (ready).
 */
public class BLEDevice extends BaseDevice {
    public int connectionState;
    public int mtu = 23;
    private final UUIDConfig config;
    private ReceiveDataCallback receiveDataCallback;

    public BLEDevice(BaseDevice device, UUIDConfig config) {
        this(device.device, config);
    }

    public BLEDevice(BatteryMonitor device, UUIDConfig config) {
        super(device);
        this.config = config;
    }

    public boolean connect() {
        return false;
    }

    public void disconnect() {
    }

    public boolean setMTU(int mtu) {
        return false;
    }

    public boolean write(byte[] data) {
        return false;
    }

    public boolean write(String service, String characteristic, byte[] data) {
        return false;
    }

    public void read(String service, String characteristic, BluetoothReadCallback callback) {
        callback.onReadFailure();
    }

    public void registerReceiveDataCallback(ReceiveDataCallback callback) {
        this.receiveDataCallback = callback;
    }
}
