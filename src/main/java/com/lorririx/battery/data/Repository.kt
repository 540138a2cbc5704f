/*
 * Serves as the single entry point for stored data, BLE device commands and network calls. It
 * implements all three source interfaces by forwarding each call to the matching source. Most
 * methods pass straight through. delDevice and clearHistory act on two layers in turn, and exit
 * calls the local source and then the BLE source. The companion keeps one instance per process,
 * created lazily with double-checked locking, so the sources given to the first getInstance call
 * are the ones every later caller gets.
 */
package com.lorririx.battery.data

import android.content.Context
import androidx.databinding.ObservableInt
import com.jochen.bluetoothmanager.ble.BLEDevice
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.FeedbackBean
import com.lorririx.battery.bean.HistoricalData
import com.lorririx.battery.bean.Responese
import com.lorririx.battery.bean.UploadBean
import com.lorririx.battery.data.ble.BleDataSource
import com.lorririx.battery.data.local.LocalDataSource
import com.lorririx.battery.data.net.NetDataSource
import com.lorririx.battery.data.net.NetDataSourceImpl
import com.lorririx.ble.listener.BleEnableListener
import com.lorririx.ble.listener.BleScanListener
import com.lorririx.ble.listener.UpgradeListener
import com.lorririx.ble.version.NetUtil
import com.lorririx.module_base.base.BaseRepository
import com.lorririx.module_base.bean.AppVersionBean

/**
 * Concrete implementation to load data from the sources
 *
 * By marking the constructor as private and providing a method to retrieve the instance, we make
 * sure there's always only one instance of repository in the app.
 */
class Repository private constructor(
    private val localDataSource: LocalDataSource,
    netDataSource: NetDataSourceImpl,
    private val bleDataSource: BleDataSource
) : BaseRepository(), LocalDataSource, NetDataSource, BleDataSource {

    /**
     * The constructor takes the concrete NetDataSourceImpl, but this field stores it as the
     * NetDataSource interface, so the network calls below go through that interface only.
     */
    private val netDataSource: NetDataSource = netDataSource
    override fun decodeAssets(context: Context, asset: String, listener: NetUtil.OnDownloadListener) {
        localDataSource.decodeAssets(context, asset, listener)
    }

    override fun isFirstSearch(): Boolean {
        return localDataSource.isFirstSearch
    }

    override fun setFirstSearch(firstSearch: Boolean) {
        localDataSource.isFirstSearch = firstSearch
    }

    override fun getDevices(): List<DeviceInfo> {
        return localDataSource.getDevices()
    }
    override fun addDevice(scanDevice: BLEDevice):Boolean{
        return localDataSource.addDevice(scanDevice)
    }
    override fun getCurrentDevice(): DeviceInfo? {
        return localDataSource.getCurrentDevice()
    }

    override fun setCurrentDevice(currentDevice: DeviceInfo?) {
        localDataSource.setCurrentDevice(currentDevice)
    }

    override fun saveDevice(device: DeviceInfo?) {
        localDataSource.saveDevice(device)
    }

    override fun addHistory(data: HistoricalData) {
        localDataSource.addHistory(data)
    }

    override fun getHistorys(mac: String): List<HistoricalData> {
        return localDataSource.getHistorys(mac)
    }

    override fun saveHistorys(list: List<HistoricalData?>) {
        localDataSource.saveHistorys(list)
    }

    override fun getConnectPosition(): ObservableInt {
        return localDataSource.getConnectPosition()
    }

    override fun setConnectPosition(connectPosition: Int) {
        localDataSource.setConnectPosition(connectPosition)
    }

    /**
     * The local record is removed first, then any live BLE link is disconnected. device must be
     * non-null: the !! throws only after the local delete has already run.
     */
    override fun delDevice(device: DeviceInfo?) {
        localDataSource.delDevice(device)
        if(device!!.device!=null){
            device.device!!.disconnect()
        }
    }

    /**
     * Local history is cleared before the device-side clear command is sent. The Boolean returned
     * comes from the BLE source alone, so it does not reflect the local step.
     */
    override fun clearHistory(info: DeviceInfo?):Boolean {
        localDataSource.clearHistory(info)
        return bleDataSource.clearHistory(info)
    }

    /**
     * Device commands like this one are forwarded unchanged to the BLE source and return Unit, so
     * any reply from the device does not come back through the return value.
     */
    override fun statCharge(info: DeviceInfo?) {
        return bleDataSource.statCharge(info)
    }

    override fun getTestData(info: DeviceInfo?) {
        return bleDataSource.getTestData(info)
    }

    override fun replaceTime(info: DeviceInfo?, time: Long) {
        return bleDataSource.replaceTime(info,time)
    }

    override fun equalsPassword(info: DeviceInfo?, password: String) {
        return bleDataSource.equalsPassword(info,password)
    }

    override fun setPassword(info: DeviceInfo?, password: String) {
        return bleDataSource.setPassword(info,password)
    }

    override fun upgradeCancel(info: DeviceInfo?) {
        return bleDataSource.upgradeCancel(info)
    }

    override fun upgradePrepare(info: DeviceInfo?) {
        return bleDataSource.upgradePrepare(info)
    }

    override fun upgradeOver(info: DeviceInfo?, check: Int) {
        return bleDataSource.upgradeOver(info,check)
    }

    override fun upgrade(info: DeviceInfo?, data: ByteArray, callback: UpgradeListener) {
        return bleDataSource.upgrade(info, data,callback)
    }

    override fun isUserExit(): Boolean {
        return localDataSource.isUserExit
    }

    override fun setUserExit(userExit: Boolean) {
        localDataSource.isUserExit = userExit
    }

    override fun loadAllHistoricalDatasByTimestamp(mac: String, geTime: Long, ltTime: Long): List<HistoricalData> {
        return localDataSource.loadAllHistoricalDatasByTimestamp(mac, geTime, ltTime)
    }

    /**
     * The history-reading and upgrading flags are kept by the BLE source, while the first-search
     * and user-exit flags above are kept by the local source.
     */
    override fun isHistoryReading(): Boolean {
        return bleDataSource.isHistoryReading()
    }

    override fun setHistoryReading(historyReading: Boolean) {
        bleDataSource.setHistoryReading(historyReading)
    }

    override fun isUpgreding(): Boolean {
        return bleDataSource.isUpgreding()
    }

   /**
    * Unlike isUpgreding, which takes no arguments, the setter also takes the device.
    */
   override fun setUpgreding(info: DeviceInfo?, upgreding: Boolean) {
        bleDataSource.setUpgreding(info,upgreding)
    }

    override fun setName(info: DeviceInfo?, name: String) {
        localDataSource.setName(info,name)
    }

    override fun setUpgradeInfo(appVersionBean: AppVersionBean) {
        localDataSource.setUpgradeInfo(appVersionBean)
    }

    override fun isShowAppVersionBean(): Boolean {
        return localDataSource.isShowAppVersionBean()
    }

    override fun getUpgradeInfo(): AppVersionBean {
        return localDataSource.getUpgradeInfo()
    }

    override fun setIsShowAppVersionBean(isShowAppVersionBean: Boolean) {
        localDataSource.setIsShowAppVersionBean(isShowAppVersionBean)
    }

    override fun enableBle(listener: BleEnableListener) {
        bleDataSource.enableBle(listener)
    }

    override fun scan(listener: BleScanListener?) {
       return bleDataSource.scan(listener)
    }

    override fun cancelScan() {
        return bleDataSource.cancelScan()
    }

    override fun connect(info: DeviceInfo?) {
        return bleDataSource.connect(info)
    }

    override fun getName(info: DeviceInfo?) {
        return bleDataSource.getName(info)
    }

    override fun setTimeCorrection(info: DeviceInfo?) {
        return bleDataSource.setTimeCorrection(info)
    }

    override fun notifyVoltage(info: DeviceInfo?) {
        return bleDataSource.notifyVoltage(info)
    }

    override fun getReplaceBatteryTime(info: DeviceInfo?) {
        return bleDataSource.getReplaceBatteryTime(info)
    }

    override fun getLaunchTime(info: DeviceInfo?) {
        return bleDataSource.getLaunchTime(info)
    }

    /**
     * The local source exits first; if its exit throws, the BLE source's exit is never reached.
     */
    override fun exit() {
        localDataSource.exit()
        bleDataSource.exit()
    }


    override fun getHistoryData(info: DeviceInfo?) {
        return bleDataSource.getHistoryData(info)
    }

    override fun getTest(info: DeviceInfo?) {
        return bleDataSource.getTest(info)
    }

    override fun getVersion(info: DeviceInfo?) {
        return bleDataSource.getVersion(info)
    }

    override fun restart(info: DeviceInfo?) {
        return bleDataSource.restart(info)
    }

    /**
     * Takes a device but returns Unit, so the version found is not returned to the caller here.
     */
    override fun getNetVersion(info: DeviceInfo?) {
        return netDataSource.getNetVersion(info)
    }

    override fun download(url: String?, listener: NetUtil.OnDownloadListener?) {
        return netDataSource.download(url,listener)
    }

    /**
     * upFile and feedback are suspend functions and must run inside a coroutine. Nothing here
     * catches, so any exception from the network source reaches the caller unchanged.
     */
    override suspend fun upFile(path: String?): Responese<UploadBean> {
        return netDataSource.upFile(path)
    }

    override suspend fun feedback(bean: FeedbackBean?):Responese<String> {
        return netDataSource.feedback(bean)
    }

    companion object {

        @Volatile
        private var INSTANCE: Repository? = null
        /**
         * Returns the existing instance and ignores its arguments once one exists; otherwise it
         * builds one under a lock on the class. Example: if two threads both see null, the second
         * thread to enter the lock finds the first thread's instance at the inner check and
         * creates no other. The return type is nullable, though the value is set by the time it is
         * returned.
         */
        fun getInstance(localDataSource: LocalDataSource, netDataSource: NetDataSourceImpl, bleDataSource: BleDataSource
        ): Repository? {
            if (INSTANCE == null) {
                synchronized(Repository::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE =
                            Repository(localDataSource, netDataSource,bleDataSource)
                    }
                }
            }
            return INSTANCE
        }
    }

}
