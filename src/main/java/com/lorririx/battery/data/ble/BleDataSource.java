/*
 * Contract for the app's Bluetooth LE work: enabling Bluetooth, scanning, connecting, and
 * per-device reads, writes and firmware upgrade steps, each addressed by a DeviceInfo. Almost
 * every call returns void, so results must reach callers some other way than a return value.
 */
package com.lorririx.battery.data.ble;

import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.ble.listener.BleEnableListener;
import com.lorririx.ble.listener.BleScanListener;
import com.lorririx.ble.listener.UpgradeListener;

public interface BleDataSource {

    void enableBle(BleEnableListener listener);

    void scan(BleScanListener listener);

    void cancelScan();

    void connect(DeviceInfo info);

    void getVersion(DeviceInfo info);

    void getLaunchTime(DeviceInfo info);

    void getReplaceBatteryTime(DeviceInfo info);

    void getName(DeviceInfo info);

    void notifyVoltage(DeviceInfo info);

    void getTestData(DeviceInfo info);

    void getTest(DeviceInfo info);

    void getHistoryData(DeviceInfo info);

    void statCharge(DeviceInfo info);

    void setTimeCorrection(DeviceInfo info);

    void replaceTime(DeviceInfo info, long replaceTime);

    void equalsPassword(DeviceInfo info, String password);

    void setPassword(DeviceInfo info, String password);

    /**
     * A flag pair with isHistoryReading that takes no device.
     */
    void setHistoryReading(boolean historyReading);

    boolean isHistoryReading();

    /**
     * The only per-device operation that returns a result.
     */
    boolean clearHistory(DeviceInfo info);

    void exit();

    void upgradePrepare(DeviceInfo info);

    void upgradeCancel(DeviceInfo info);

    void upgradeOver(DeviceInfo info, int packet);

    /**
     * Besides enableBle and scan, this is the only operation that takes a listener. It receives
     * the firmware as raw bytes.
     */
    void upgrade(DeviceInfo info, byte[] bytes, UpgradeListener listener);

    void setUpgreding(DeviceInfo info, boolean upgreding);

    boolean isUpgreding();

    void restart(DeviceInfo info);
}
