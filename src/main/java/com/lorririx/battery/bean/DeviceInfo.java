/*
 * Holds the observable state of one Bluetooth battery device: alert settings, live value and
 * temperature, a rolling list of recent voltages, history download progress, firmware and upgrade
 * info, and test results. Other code reads it through getters and hears about changes through
 * data-binding notifications. Setters differ here: some fire a specific DeviceNotify id, some a
 * whole-object notifyChange, some both and some nothing. setDevice binds a BLEDevice and registers
 * notifyCallback on it, so the device's own property changes are turned into updates here.
 * Identity for equals and hashCode is the mac alone.
 */
package com.lorririx.battery.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;

import com.jochen.bluetoothmanager.ble.BLEDevice;
import com.lorririx.battery.app.DeviceNotify;
import com.lorririx.module_base.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceInfo extends BaseObservable {
    private Long id;
    /**
     * Starts as an empty string rather than null; setDevice overwrites it with the device's mac.
     */
    private String mac = "";
    /**
     * Starts as an empty string so that setName can call equals on the current name before any
     * name has been set.
     */
    private String name = "";
    // 每日提醒状态
    private boolean dailyStatus = true;
    private int daily = 2;
    // 异常电流提醒
    private boolean abnormalStatus = false;
    private int abnormal = 1;
    // 当前值
    private int curValue;
    // 当前温度
    private int curTemp;
    private int abnormalTime;
    private int dailyTime;
    // 启动时间
    private long launchTime;
    private String launchData;
    // 更换电池时间
    private long replaceBattery;
    private boolean isForceUpgrade;
    private boolean is24;
    private boolean isDailyNotification;
    private boolean isPassword;
    private boolean isCheckPassword;
    private boolean isReadNewVer;
    private boolean isHistoryReading;
    private byte[] proCmd;
    private BLEDevice device;
    /**
     * 所有的电压，包含当前电压
     */
    private ObservableArrayList<RealTimeData> curVols = new ObservableArrayList<>();
    /**
     * 最后一次电压时间，更新所有电压数据的时间
     */
    private long lastLongTime;
    /**
     * 当前固件版本
     */
    private float currentVersion;
    private boolean isShowFistUp;
    private boolean inComeInDetail;
    /**
     * 16进制的数据
     */
    private String sixteenData;
    private int hardVersion = 0;
    // 历史数据总数
    private int historyCount = 0;
    // 历史数据获取到第几个
    private int historyDescCount = 0;
    // 最近历史数据时间
    private long historyTime = 0;
    /**
     * Wall-clock milliseconds of the last setHistoryTime call; a disconnect sets it back to 0.
     */
    private long historyLastTime = 0;
    /**
     * Cleared by every setHistoryTime call; only setRepeat sets it to true.
     */
    private boolean isRepeat = false;
    // 是否设置mtu成功
    private boolean isMtu = false;
    // 历史数据
    private List<HistoricalData> historicalData = new ArrayList<>();
    /**
     * 新的固件版本
     */
    private String newVerUrl;
    private float newVer;
    private boolean iShowNewVer;
    /**
     * Announced through INIT_INFO by setInitStep; a disconnect puts it back to 0.
     */
    private int initStep = 0;
    // 启动测试状态
    private int startTestStatu = 0;
    private int idleSpeed;
    private int highSpeed;
    private long idleSpeedTestTime;
    // 数据长度
    private int dataLength;
    // 最后一个电压的位置
    private int lastPos;
    private byte[] testData;

    private long connectTime = 0;

    // 升级状态
    private int upgradeStatu = 0;

    private String testTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public BLEDevice getDevice() {
        return device;
    }

    /**
     * Must run before notifyCallback can be triggered, because that callback dereferences device.
     * The order is: store the device, copy its mac so equals and hashCode follow it, register the
     * callback, then notify. A null device throws NullPointerException at getMac after the field
     * has already been assigned.
     */
    public void setDevice(BLEDevice device) {
        this.device = device;
        setMac(device.getMac());
        device.addOnPropertyChangedCallback(notifyCallback);
        notifyChange();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        LogUtil.error("DeviceInfo.java", "setName 213\t: " + name);
        // Returns early when the name is unchanged, so READ_NAME and the whole-object change fire
        // only on a real change.
        if (this.name.equals(name))
            return;
        this.name = name;
        notifyPropertyChanged(DeviceNotify.READ_NAME);
        notifyChange();
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
        notifyChange();
    }

    public int getDailyTime() {
        return dailyTime;
    }

    public void setDailyTime(int dailyTime) {
        this.dailyTime = dailyTime;
        notifyChange();
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
        notifyChange();
    }

    public int getAbnormalTime() {
        return abnormalTime;
    }

    /**
     * Unlike setAbnormal, this stores the value without notifying any observer.
     */
    public void setAbnormalTime(int abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
        notifyChange();
    }

    public String getLaunchData() {
        return launchData;
    }

    public void setLaunchData(String launchData) {
        this.launchData = launchData;
        // Fires STARTING_VOLTAGE for listeners of that id, then a whole-object change for general
        // bindings.
        notifyPropertyChanged(DeviceNotify.STARTING_VOLTAGE);
        notifyChange();
    }

    public long getReplaceBattery() {
        return replaceBattery;
    }

    public void setReplaceBattery(long replaceBattery) {
        // Fires only REPLACE_BATTERY. The same holds for setPassword, setHistoryReading,
        // setHistoryCount and setStartTestStatu with their own ids, so observers waiting only for
        // notifyChange miss these updates.
        this.replaceBattery = replaceBattery;
        notifyPropertyChanged(DeviceNotify.REPLACE_BATTERY);
    }

    public boolean isPassword() {
        return isPassword;
    }

    public void setPassword(boolean password) {
        isPassword = password;
        notifyPropertyChanged(DeviceNotify.PASSWORD_CHECK);
    }

    public boolean isCheckPassword() {
        return isCheckPassword;
    }

    public void setCheckPassword(boolean checkPassword) {
        isCheckPassword = checkPassword;
        notifyChange();
    }

    public boolean isHistoryReading() {
        return isHistoryReading;
    }

    public void setHistoryReading(boolean historyReading) {
        isHistoryReading = historyReading;
        notifyPropertyChanged(DeviceNotify.HISTORY_STATU);
    }

    public int getCurValue() {
        return curValue;
    }

    public int getDataLength() {
        return dataLength;
    }

    /**
     * dataLength and lastPos are stored silently, with no notification.
     */
    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public int getLastPos() {
        return lastPos;
    }

    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    public byte[] getProCmd() {
        return proCmd;
    }

    public void setProCmd(byte[] proCmd) {
        this.proCmd = proCmd;
    }

    public boolean isDailyNotification() {
        return isDailyNotification;
    }

    public void setDailyNotification(boolean dailyNotification) {
        isDailyNotification = dailyNotification;
    }

    public void setCurValue(int curValue) {
        // Fires CUR_VALUE and then a whole-object change, so both specific and general observers
        // refresh.
        this.curValue = curValue;
        notifyPropertyChanged(DeviceNotify.CUR_VALUE);
        notifyChange();
    }

    public int getCurTemp() {
        return curTemp;
    }

    public void setCurTemp(int curTemp) {
        this.curTemp = curTemp;
        notifyChange();
    }

    public boolean isIs24() {
        return is24;
    }

    public void setIs24(boolean is24) {
        this.is24 = is24;
    }

    public ObservableArrayList<RealTimeData> getCurVols() {
        return curVols;
    }

    public void setCurVols(ObservableArrayList<RealTimeData> curVols) {
        // Replaces the list reference without any notification; later addCurVol calls append to
        // and trim the new list.
        this.curVols = curVols;
    }

    /**
     * Appends the reading, then drops every entry older than the window measured back from the new
     * reading's timestamp, not from the largest timestamp in the list. Example: a new timestamp of
     * 1000 removes entries below 640, keeps 640 exactly, and keeps any entry stamped after 1000.
     * Old entries are collected first and removed together with removeAll, so the list is not
     * changed while the loop is still indexing it.
     */
    public void addCurVol(RealTimeData curVol) {
        curVols.add(curVol);
        int time = curVol.getTimestamp();
        List<RealTimeData> realTimeDataList = new ArrayList<>();
        for (int i = 0; i < curVols.size(); i++) {
            // 只保留 6 分钟（360）内的数据
            if (curVols.get(i).getTimestamp() < time - 360) {
                realTimeDataList.add(curVols.get(i));
            }
        }
        curVols.removeAll(realTimeDataList);
        notifyChange();
    }

    public long getLastLongTime() {
        return lastLongTime;
    }

    public void setLastLongTime(long lastLongTime) {
        this.lastLongTime = lastLongTime;
    }

    public float getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(float currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isShowFistUp() {
        return isShowFistUp;
    }

    public void setShowFistUp(boolean showFistUp) {
        isShowFistUp = showFistUp;
    }

    public boolean isInComeInDetail() {
        return inComeInDetail;
    }

    public void setInComeInDetail(boolean inComeInDetail) {
        this.inComeInDetail = inComeInDetail;
        notifyChange();
    }

    public String getSixteenData() {
        return sixteenData;
    }

    public void setSixteenData(String sixteenData) {
        LogUtil.error("DeviceInfo.java", "setSixteenData 428\t: " + sixteenData);
        this.sixteenData = sixteenData;
    }

    public int getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(int hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
        notifyPropertyChanged(DeviceNotify.HISTORY_COUNT);
    }

    public int getHistoryDescCount() {
        return historyDescCount;
    }

    public void setHistoryDescCount(int historyDescCount) {
        this.historyDescCount = historyDescCount;
    }

    public long getHistoryTime() {
        return historyTime;
    }

    /**
     * Every new history time clears the repeat flag and stamps historyLastTime with the current
     * wall-clock milliseconds. A value given earlier to setHistoryLastTime is therefore
     * overwritten here.
     */
    public void setHistoryTime(long historyTime) {
        isRepeat = false;
        this.historyTime = historyTime;
        historyLastTime = System.currentTimeMillis();
    }

    public long getHistoryLastTime() {
        return historyLastTime;
    }

    public void setHistoryLastTime(long historyLastTime) {
        this.historyLastTime = historyLastTime;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public String getNewVerUrl() {
        return newVerUrl;
    }

    public void setNewVerUrl(String newVerUrl) {
        this.newVerUrl = newVerUrl;
        notifyChange();
    }

    public float getNewVer() {
        return newVer;
    }

    public void setNewVer(float newVer) {
        this.newVer = newVer;
    }

    public boolean isReadNewVer() {
        return isReadNewVer;
    }

    public void setReadNewVer(boolean readNewVer) {
        isReadNewVer = readNewVer;
    }

    public int getInitStep() {
        return initStep;
    }

    /**
     * Fires only INIT_INFO; no whole-object change follows.
     */
    public void setInitStep(int initStep) {
        this.initStep = initStep;
        notifyPropertyChanged(DeviceNotify.INIT_INFO);
    }

    public int getStartTestStatu() {
        return startTestStatu;
    }

    public void setStartTestStatu(int startTestStatu) {
        this.startTestStatu = startTestStatu;
        notifyPropertyChanged(DeviceNotify.TEST_STATU);
    }

    public int getIdleSpeed() {
        return idleSpeed;
    }

    public void setIdleSpeed(int idleSpeed) {
        this.idleSpeed = idleSpeed;
    }

    public int getHighSpeed() {
        return highSpeed;
    }

    public void setHighSpeed(int highSpeed) {
        this.highSpeed = highSpeed;
    }

    public long getIdleSpeedTestTime() {
        return idleSpeedTestTime;
    }

    public void setIdleSpeedTestTime(long idleSpeedTestTime) {
        this.idleSpeedTestTime = idleSpeedTestTime;
        notifyChange();
    }

    public boolean isDailyStatus() {
        return dailyStatus;
    }

    public void setDailyStatus(boolean dailyStatus) {
        this.dailyStatus = dailyStatus;
        notifyChange();
    }

    public boolean isAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(boolean abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
        notifyChange();
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public int getUpgradeStatu() {
        return upgradeStatu;
    }

    public List<HistoricalData> getHistoricalData() {
        return historicalData;
    }

    public void setHistoricalData(List<HistoricalData> historicalData) {
        this.historicalData = historicalData;
    }

    public void setUpgradeStatu(int upgradeStatu) {
        this.upgradeStatu = upgradeStatu;
        // Fires only UPGRADE, with no whole-object change.
        notifyPropertyChanged(DeviceNotify.UPGRADE);
    }

    public boolean isiShowNewVer() {
        return iShowNewVer;
    }

    public void setiShowNewVer(boolean iShowNewVer) {
        this.iShowNewVer = iShowNewVer;
    }

    public boolean isForceUpgrade() {
        return isForceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        isForceUpgrade = forceUpgrade;
    }

    public boolean isMtu() {
        return isMtu;
    }

    public void setMtu(boolean mtu) {
        isMtu = mtu;
    }

    public byte[] getTestData() {
        return testData;
    }

    public void setTestData(byte[] testData) {
        this.testData = testData;
    }

    // 监听蓝牙设备的连接状态与 MTU 变化
    private transient Observable.OnPropertyChangedCallback notifyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Branches on the property id the bound BLEDevice reports; ids other than the two
            // handled here are ignored.
            switch (i) {
                case 65280:
                    // Only connectionState values 3 and 0 act here; any other state changes
                    // nothing. On 3 the device is asked for an MTU of 200, and the boolean that
                    // request returns is only logged, not stored.
                    if (device.connectionState == 3) {
                        boolean setMTU = device.setMTU(200);
                        LogUtil.error("DeviceInfo.java", "onPropertyChanged 140\t: " + setMTU);
                        notifyPropertyChanged(DeviceNotify.STATE_CHANGE);
                        notifyChange();
                    } else if (device.connectionState == 0) {
                        // 连接断开时重置读取状态
                        initStep = 0;
                        // Clears the flags and counters tied to the current session before
                        // anything is announced.
                        isReadNewVer = false;
                        isHistoryReading = false;
                        historyLastTime = 0;
                        historyTime = 0;
                        historyCount = 0;
                        isPassword = false;
                        isCheckPassword = false;
                        // These fields are written directly rather than through their setters, so
                        // their own property ids are not signalled; only STATE_CHANGE and a
                        // whole-object change go out. historyDescCount, isRepeat, curVols and the
                        // firmware fields keep their values across a disconnect.
                        historicalData.clear();
                        // STATE_CHANGE is sent only after all the resets, so listeners reading the
                        // object see the cleared values.
                        notifyPropertyChanged(DeviceNotify.STATE_CHANGE);
                        notifyChange();
                    }
                    break;
                case 65281:
                    // isMtu becomes true only when the device's mtu exceeds 23: 200 gives true,
                    // and 23 gives false. setMtu sends no notification, so code that needs this
                    // must read isMtu itself.
                    setMtu(device.mtu > 23);
                    LogUtil.error("DeviceInfo.java", DeviceInfo.this + "onPropertyChanged 163\t: " + isMtu);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceInfo that = (DeviceInfo) o;
        // Only mac is compared, so two instances with the same address are equal whatever their
        // other state. Changing mac through setMac or setDevice while the object sits in a
        // hash-based collection changes its hash.
        return Objects.equals(mac, that.mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }
}
