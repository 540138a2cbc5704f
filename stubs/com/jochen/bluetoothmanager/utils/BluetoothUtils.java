package com.jochen.bluetoothmanager.utils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Stand-in for the BLE library's BluetoothUtils (the library is not served): answers from
 * Android's BluetoothAdapter.
 */
public class BluetoothUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
