package com.jochen.bluetoothmanager.ble;

import android.os.Handler;
import android.os.Looper;

import com.jochen.bluetoothmanager.base.BaseDevice;
import com.jochen.bluetoothmanager.function.BluetoothScanCallback;
import com.jochen.bluetoothmanager.utils.BluetoothUtils;

import standin.BatteryMonitor;
import standin.Monitors;

/**
 * Stand-in for the BLE library's BLEManager (the library is not served): a scan reports, after a
 * short delay, each battery-monitor stand-in that is in range and advertising (Bluetooth on), and
 * ends at the callback's timeout.
 */
public class BLEManager {
    private static final long SCAN_DELAY = 500;
    private static BLEManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothScanCallback callback;

    public static BLEManager getInstance() {
        if (instance == null) {
            instance = new BLEManager();
        }
        return instance;
    }

    public boolean isScanning() {
        return callback != null;
    }

    public void startScan(final BluetoothScanCallback callback) {
        handler.removeCallbacksAndMessages(null);
        this.callback = callback;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!BluetoothUtils.isEnable()) {
                    return;
                }
                for (BatteryMonitor monitor : Monitors.all()) {
                    if (BLEManager.this.callback == callback && monitor.isAdvertising()) {
                        callback.onScanDevice(new BaseDevice(monitor));
                    }
                }
            }
        }, SCAN_DELAY);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BLEManager.this.callback = null;
                callback.onScanTimeout();
            }
        }, callback.getTimeout());
    }

    public void cancelScan() {
        handler.removeCallbacksAndMessages(null);
        BluetoothScanCallback c = callback;
        callback = null;
        if (c != null) {
            c.onScanCancel();
        }
    }
}
