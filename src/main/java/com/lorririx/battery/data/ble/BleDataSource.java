package com.lorririx.battery.data.ble;

import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.ble.listener.BleEnableListener;
import com.lorririx.ble.listener.BleScanListener;
import com.lorririx.ble.listener.UpgradeListener;

/**
 * Device operations keyed by a DeviceInfo. Most return void, so their results are not delivered
 * through these calls.
 */
public interface BleDataSource {

    void enableBle(BleEnableListener listener);

    void scan(BleScanListener listener);

    void cancelScan();

    void connect(DeviceInfo mac);

    void getVersion(DeviceInfo mac);

    void getLaunchTime(DeviceInfo mac);

    void getReplaceBatteryTime(DeviceInfo mac);

    void getName(DeviceInfo mac);

    void notifyVoltage(DeviceInfo mac);

    void getTestData(DeviceInfo mac);

    void getTest(DeviceInfo mac);

    void getHistoryData(DeviceInfo mac);

    void statCharge(DeviceInfo mac);

    void setTimeCorrection(DeviceInfo mac);

    void replaceTime(DeviceInfo mac, long replaceTime);

    void equalsPassword(DeviceInfo mac, String password);

    void setPassword(DeviceInfo mac, String password);

    void setHistoryReading(boolean b);

    boolean isHistoryReading();

    /**
     * This is the only device call that returns its outcome directly.
     */
    boolean clearHistory(DeviceInfo mac);

    void exit();

    void upgradePrepare(DeviceInfo mac);

    void upgradeCancel(DeviceInfo mac);

    void upgradeOver(DeviceInfo mac, int packet);

    void upgrade(DeviceInfo mac, byte[] bytes, UpgradeListener listener);

    void setUpgreding(DeviceInfo mac, boolean upgreding);

    /**
     * It takes no device argument, so it cannot be asked about one device.
     */
    boolean isUpgreding();

    void restart(DeviceInfo mac);
}
