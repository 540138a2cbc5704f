/*
 * Keeps the app's local state in one lazily created instance. That state is a cached device list
 * backed by the device table, history access passed through to the HistoricalData DAO, and
 * in-memory flags such as the current device, connect position, exit state and upgrade info.
 * getInstance fetches both DAOs and loads the device list once, so later device changes are
 * applied to that list and to the database together. Deleting a device also clears its preferences
 * keyed by mac.
 */
package com.lorririx.battery.data.local;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.HistoricalData;
import com.lorririx.battery.data.dao.AppDatabase;
import com.lorririx.battery.data.dao.DeviceInfoDao;
import com.lorririx.battery.data.dao.HistoricalDataDao;
import com.lorririx.ble.BleUtil;
import com.lorririx.ble.version.NetUtil;
import com.lorririx.module_base.bean.AppVersionBean;
import com.lorririx.module_base.utils.SPUtils;
import com.lorririx.module_base.utils.Utils;

import java.util.Collections;
import java.util.List;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile so that a thread seeing a non-null INSTANCE outside the lock also sees the DAOs and
     * device list assigned before it.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;
    private static DeviceInfoDao sDeviceDao;
    private static HistoricalDataDao sHistoricalDataDao;
    private boolean isFirstSearch = true;
    /**
     * In-memory copy of the device table, loaded once in getInstance. addDevice, delDevice and
     * exit change it directly, and getDevices hands out this same list.
     */
    private static List<DeviceInfo> sDevice;
    private DeviceInfo mCurrentDevice;
    private boolean isUserExit;
    /**
     * Starts at -1, which is not a valid list index, until setConnectPosition stores a position.
     */
    private ObservableInt connectPosition = new ObservableInt(-1);
    private AppVersionBean appVersionBean;
    private boolean isShowAppVersionBean;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    sDeviceDao = AppDatabase.getInstance(Utils.getContext()).getDeviceDao();
                    sHistoricalDataDao = AppDatabase.getInstance(Utils.getContext()).getHistoricalDataDao();
                    sDevice = sDeviceDao.loadAllDevices();
                    INSTANCE = new LocalDataSourceImpl();
                }

            }
        }
        return INSTANCE;
    }

    @Override
    public void decodeAssets(Context context, String dfuPath, NetUtil.OnDownloadListener onDownloadListener) {
        BleUtil.getInstance().decodeAssets(context,dfuPath,onDownloadListener);
    }

    @Override
    public boolean isFirstSearch() {
        return isFirstSearch;
    }

    @Override
    public void setFirstSearch(boolean firstSearch) {
        this.isFirstSearch = firstSearch;
    }

    @Override
    public List<DeviceInfo> getDevices() {
        return sDevice;
    }

    /**
     * Returns true only when a new DeviceInfo was added to both the cached list and the device
     * table. For example, with three cached devices and a new mac, the device is added and true is
     * returned; with four, or with a mac already cached, nothing changes and false is returned.
     */
    @Override
    public boolean addDevice(BLEDevice bleDevice) {
        boolean isSave = false;
        for (int i = 0; i < sDevice.size(); i++) {
            if (sDevice.get(i).getMac().equals(bleDevice.getMac())) {
                isSave = true;
            }
        }
        // at most 4 devices are kept
        if (sDevice.size() == 4) {
            isSave = true;
        }
        if (!isSave) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setDevice(bleDevice);
            sDevice.add(deviceInfo);
            sDeviceDao.insertDevices(deviceInfo);
        }
        return !isSave;
    }

    @Override
    public DeviceInfo getCurrentDevice() {
        return mCurrentDevice;
    }

    @Override
    public void setCurrentDevice(DeviceInfo currentDevice) {
        mCurrentDevice = currentDevice;
    }

    /**
     * Looks up the stored row by mac and copies its id onto currentDevice before inserting, so the
     * insert carries the existing key. With no stored row, the id is left as it was.
     */
    @Override
    public void saveDevice(DeviceInfo currentDevice) {
        DeviceInfo deviceInfo = sDeviceDao.loadDevice(currentDevice.getMac());
        if (deviceInfo != null) {
            currentDevice.setId(deviceInfo.getId());
        }
        sDeviceDao.insertDevices(currentDevice);
    }

    /**
     * Wraps the single entity in a one-element list so it goes through the same transactional
     * insert as saveHistorys.
     */
    @Override
    public void addHistory(HistoricalData historicalData) {
        sHistoricalDataDao.insertHistoricalDatas(Collections.singletonList(historicalData));
    }

    @Override
    public List<HistoricalData> getHistorys(String mac) {
        return sHistoricalDataDao.loadAllHistoricalDatasByMac(mac);
    }

    @Override
    public void saveHistorys(List<HistoricalData> list) {
        sHistoricalDataDao.insertHistoricalDatas(list);
    }

    @Override
    public ObservableInt getConnectPosition() {
        return connectPosition;
    }

    /**
     * ObservableInt.set notifies observers only when the value changes; the extra notifyChange
     * makes them hear about it even when the same position is set again.
     */
    @Override
    public void setConnectPosition(int connectPosition) {
        this.connectPosition.set(connectPosition);
        this.connectPosition.notifyChange();
    }

    /**
     * Clears the password and voltage preferences, whose keys are a prefix followed by the mac. It
     * then deletes the device's history rows and device row, and finally drops it from the cached
     * list.
     */
    @Override
    public void delDevice(DeviceInfo currentDevice) {
        SPUtils.getInstance().put("password"+currentDevice.getMac(),"");
        SPUtils.getInstance().put("voltage"+currentDevice.getMac(),0);
        //清除历史数据
        sHistoricalDataDao.deleteHistoricalDatas(currentDevice.getMac());
        sDeviceDao.deleteDevice(currentDevice.getMac());
        sDevice.remove(currentDevice);
    }

    /**
     * Deletes every history row for the device's mac. The result is always true, because a failing
     * delete throws instead of returning.
     */
    @Override
    public boolean clearHistory(DeviceInfo currentDevice) {
        sHistoricalDataDao.deleteHistoricalDatas(currentDevice.getMac());
        return true;
    }

    @Override
    public boolean isUserExit() {
        return isUserExit;
    }

    /**
     * Resets the init step to 0 on each cached device; neither the database nor the exit flag is
     * touched.
     */
    @Override
    public void exit() {
        for (int i = 0; i < sDevice.size(); i++) {
            sDevice.get(i).setInitStep(0);
        }
    }

    @Override
    public void setUserExit(boolean userExit) {
        this.isUserExit = userExit;
    }

    @Override
    public List<HistoricalData> loadAllHistoricalDatasByTimestamp(String mac, long time, long endTime) {
        return sHistoricalDataDao.loadAllHistoricalDatasByTimestamp(mac,time,endTime);
    }

    /**
     * A null or empty name is ignored. Otherwise the name is persisted through saveDevice, so the
     * stored row keeps its id.
     */
    @Override
    public void setName(DeviceInfo currentDevice, String name) {
        if (TextUtils.isEmpty(name))
            return;
        currentDevice.setName(name);
        saveDevice(currentDevice);
    }

    @Override
    public void setUpgradeInfo(AppVersionBean bean) {
        this.appVersionBean=bean;
    }

    @Override
    public AppVersionBean getUpgradeInfo() {
        return appVersionBean;
    }

    /**
     * Returns true whenever no upgrade info is stored. Once upgrade info is set, it returns the
     * flag, which starts false until setIsShowAppVersionBean changes it.
     */
    @Override
    public boolean isShowAppVersionBean() {
        if (appVersionBean!=null){
            return isShowAppVersionBean;
        }else {
            return true;
        }
    }

    @Override
    public void setIsShowAppVersionBean(boolean isShowAppVersionBean) {
        this.isShowAppVersionBean = isShowAppVersionBean;
    }
}
