package com.jochen.bluetoothmanager.base;

import androidx.databinding.BaseObservable;

import standin.BatteryMonitor;

/**
 * Stand-in for the BLE library's BaseDevice (the library is not served): a device seen by a scan.
 * Its peer is a battery-monitor stand-in instead of a radio.
 */
public class BaseDevice extends BaseObservable {
    public final BatteryMonitor device;

    public BaseDevice(BatteryMonitor device) {
        this.device = device;
    }

    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getMac();
    }
}
