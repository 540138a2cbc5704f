/*
 * Declares the local store used for the known device list, the selected device, per-device history
 * rows and session flags such as first search, user exit and upgrade prompt state.
 */
package com.lorririx.battery.data.local;

import android.content.Context;

import androidx.databinding.ObservableInt;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.ble.version.NetUtil;
import com.lorririx.module_base.bean.AppVersionBean;

import java.util.List;

public interface LocalDataSource {

    boolean isFirstSearch();

    void setFirstSearch(boolean isFirstSearch);

    List<DeviceInfo> getDevices();

    /**
     * Returns whether the device was added; false means its mac was already present or the list
     * was full.
     */
    boolean addDevice(BLEDevice bleDevice);

    DeviceInfo getCurrentDevice();

    void setCurrentDevice(DeviceInfo mCurrentDevice);

    void saveDevice(DeviceInfo currentDevice);

    void addHistory(HistoricalData historicalData);

    List<HistoricalData> getHistorys(String mac);

    void saveHistorys(List<HistoricalData> list);

    ObservableInt getConnectPosition();

    void setConnectPosition(int connectPosition);

    void delDevice(DeviceInfo currentDevice);

    boolean clearHistory(DeviceInfo currentDevice);

    void decodeAssets(Context context, String dfuPath, NetUtil.OnDownloadListener onDownloadListener);

    boolean isUserExit();

    void exit();

    void setUserExit(boolean isUserExit);

    /**
     * Returns history rows for one mac from time inclusive up to endTime exclusive, oldest first.
     */
    List<HistoricalData> loadAllHistoricalDatasByTimestamp(String mac, long time, long endTime);

    void setName(DeviceInfo currentDevice, String name);

    void setUpgradeInfo(AppVersionBean bean);

    AppVersionBean getUpgradeInfo();

    boolean isShowAppVersionBean();

    void setIsShowAppVersionBean(boolean isShowAppVersionBean);


}
