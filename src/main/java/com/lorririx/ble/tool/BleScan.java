/*
 * Runs Bluetooth LE scans through one shared BleScan and passes filtered results to a
 * BleScanListener. scan() checks support and adapter state, debounces requests using scanTime, and
 * posts a message to scanHandler. The handler starts BLEManager's scan with the timeout and name
 * rules from BleUtil's scan config. Found devices are filtered by name and, in single mode,
 * de-duplicated by name. On timeout or cancel, the collected list is delivered and scanTime is
 * reset. Each scan() call replaces the listener and isMultiple, so callbacks from a running scan
 * go to the latest listener.
 */
package com.lorririx.ble.tool;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jochen.bluetoothmanager.base.BaseDevice;
import com.jochen.bluetoothmanager.ble.BLEManager;
import com.jochen.bluetoothmanager.function.BluetoothScanCallback;
import com.jochen.bluetoothmanager.utils.BluetoothUtils;
import com.lorririx.ble.BleUtil;
import com.lorririx.ble.listener.BleScanListener;

import java.util.ArrayList;

public class BleScan {

    // 上一次扫描到现在的间隔
    private static int DEFAULT_INTERVAL = 2400;

    private static BleScan instance;
    private boolean isMultiple;
    private static ArrayList<BaseDevice> devices;
    private long scanTime;

    /**
     * Lazy double-checked singleton. Creating the instance also builds scanHandler with the
     * calling thread's Looper, so the first call must come from a thread that has a Looper,
     * normally the main thread.
     */
    public static BleScan getInstance() {
        if (instance == null) {
            synchronized (BleScan.class) {
                if (instance == null) {
                    instance = new BleScan();
                    devices = new ArrayList<>();
                }
            }
        }
        return instance;
    }


    private BleScan() {
    }

    private BleScanListener listener;

    public void scan(BleScanListener listener, boolean isMultiple) {
        this.listener = listener;
        this.isMultiple = isMultiple;
        // Without BLE support, or with the adapter off, the listener gets an empty list right away
        // and no scan is scheduled.
        if (!BleUtil.getInstance().isSupportBle() || !BluetoothUtils.isEnable()) {
            if(listener != null) {
                listener.onScanFinished(new ArrayList<BaseDevice>());
            }
            return;
        }
        // scanTime holds the last start or finish time, or a future time after a delayed restart.
        // Example: with scanTime 10000 and a call at 11000, 12400 is not below 11000, so the else
        // branch runs. The running scan is cancelled, a restart is posted 2400 ms later, and
        // scanTime becomes 13400.
        if (scanTime + DEFAULT_INTERVAL < System.currentTimeMillis()) {
            if (BLEManager.getInstance().isScanning()){
                // 正在扫描
                scanHandler.removeMessages(0);
                BLEManager.getInstance().cancelScan();
                scanHandler.sendEmptyMessageDelayed(0, DEFAULT_INTERVAL);
                scanTime = System.currentTimeMillis() + DEFAULT_INTERVAL;
            }else {
                // 不是正在扫描
                scanHandler.removeMessages(0);
                // Nothing is running and the interval has passed, so the scan starts almost
                // immediately.
                scanHandler.sendEmptyMessageDelayed(0, 1);
                scanTime = System.currentTimeMillis();
            }
        } else {
            scanHandler.removeMessages(0);
            BLEManager.getInstance().cancelScan();
            scanHandler.sendEmptyMessageDelayed(0, DEFAULT_INTERVAL);
            scanTime = System.currentTimeMillis() + DEFAULT_INTERVAL;
        }
    }

    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Devices accepted in this scan; in single mode it also serves as the list for
            // de-duplication.
            final ArrayList<BaseDevice> temp = new ArrayList<>();
            final boolean fuzzy = BleUtil.getInstance().getScanRuleConfig().isFuzzy();
            final String[] deviceNames = BleUtil.getInstance().getScanRuleConfig().getDeviceNames();
            if (listener != null) {
                listener.onScanStarted();
            }
            BLEManager.getInstance().startScan(new BluetoothScanCallback(BleUtil.getInstance().getScanRuleConfig().getScanTimeOut()) {
                @Override
                public void onScanDevice(BaseDevice device) {
                    if (deviceNames != null) {
                        boolean has = false;
                        for (int i = 0; i < deviceNames.length; i++) {
                            // In fuzzy mode, a device with a non-empty name matches if its name
                            // contains any configured entry. Otherwise the name must equal an
                            // entry exactly, so a nameless device never matches while names are
                            // configured. Example: fuzzy, name "Band-07", entry "Band" gives a
                            // match.
                            if ((fuzzy && !TextUtils.isEmpty(device.device.getName())) ? device.device.getName().contains(deviceNames[i]) : deviceNames[i].equals(device.device.getName())) {
                                has = true;
                                break;
                            }
                        }
                        if (!has) {
                            return;
                        }
                    }
                    // Single mode reports each name once per scan. TextUtils.equals treats two
                    // null names as equal, so at most one nameless device is reported.
                    if (!isMultiple) {
                        boolean has = false;
                        for (int i = 0; i < temp.size(); i++) {
                            if (TextUtils.equals(temp.get(i).device.getName(), device.device.getName())) {
                                has = true;
                                break;
                            }
                        }
                        if (!has) {
                            temp.add(device);
                            if (listener != null) {
                                listener.onScanning(device);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onScanning(device);
                        }
                    }
                }

                @Override
                public void onScanTimeout() {
                    if (listener != null) {
                        listener.onScanFinished(temp);
                    }
                    scanTime = System.currentTimeMillis();
                }

                @Override
                public void onScanCancel() {
                    if (listener != null) {
                        listener.onScanFinished(temp);
                    }
                    scanTime = System.currentTimeMillis();
                }
            });
        }
    };
}
