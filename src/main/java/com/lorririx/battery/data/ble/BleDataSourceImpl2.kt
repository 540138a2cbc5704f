/*
 * Runs the app's Bluetooth LE link to battery monitors as one shared instance: it scans, connects
 * to saved devices, rebuilds their notification frames and steps each device through a fixed
 * start-up sequence. Each cycle of scanHandler runs one scan through bleUtil and hands any saved
 * device whose MAC matches to connect(). connect() registers a callback that joins packets into
 * frames and dispatches on the command byte. Replies move info.initStep on, and notifyVoltage()
 * uses that step to pick the next request, then a password gate and the voltage read. Three
 * Handlers bound to the looper of the thread that first builds the instance pace history reads,
 * voltage reads and firmware chunks. The shared flags isHistoryReading, isUpgreding and isTesting
 * decide which of these may run.
 */
package com.lorririx.battery.data.ble

import android.annotation.SuppressLint
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.jochen.bluetoothmanager.base.BaseDevice
import com.jochen.bluetoothmanager.ble.BLEDevice
import com.jochen.bluetoothmanager.ble.BLEManager
import com.jochen.bluetoothmanager.function.BluetoothReadCallback
import com.jochen.bluetoothmanager.function.UUIDConfig
import com.jochen.bluetoothmanager.utils.BluetoothUtils
import com.jochen.bluetoothmanager.utils.HexUtil
import com.lorririx.battery.R
import com.lorririx.battery.app.Cmd
import com.lorririx.battery.app.Constants
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.app.MyApp
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.HistoricalData
import com.lorririx.battery.bean.RealTimeData
import com.lorririx.battery.data.Repository
import com.lorririx.battery.utils.DeviceUtil
import com.lorririx.battery.utils.NotificationUtil
import com.lorririx.battery.utils.TimeUtil
import com.lorririx.ble.BleUtil
import com.lorririx.ble.listener.BleEnableListener
import com.lorririx.ble.listener.BleScanListener
import com.lorririx.ble.listener.UpgradeListener
import com.lorririx.ble.protocol.ReadProtocolConfig
import com.lorririx.ble.tool.BleScanRuleConfig
import com.lorririx.ble.version.VersionConfig
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.module_base.utils.TUtil
import com.lorririx.module_base.utils.Utils
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.JvmStatic

class BleDataSourceImpl2 private constructor() : BleDataSource {
    private val mGson = Gson()
    /**
     * Set by statCharge() after a successful write and cleared when test data (command 0x05)
     * arrives. While it is true, history replies are not stored and a 0x20/0x02 notification does
     * not start a history run.
     */
    private var isTesting = false
    /**
     * Index of the next chunk in upDatas. upHandler post-increments it on each write and steps it
     * back after a failed write, so the same chunk is sent again.
     */
    private var upCount = 0
    /**
     * Firmware image split by upgrade() into 128-byte chunks (MTU devices) or 20-byte chunks, the
     * last one possibly shorter.
     */
    private val upDatas: ArrayList<ByteArray> = ArrayList<ByteArray>()
    /**
     * Target device of the running upgrade, set by upgrade() and dereferenced by upHandler on
     * every chunk.
     */
    private var upDevice: DeviceInfo? = null
    private var callback: UpgradeListener? = null
    /**
     * Count of consecutive failed chunk writes; a successful write sets it back to 0.
     */
    private var upError = 0
    /**
     * Raised by every getHistoryData() call and set to 0 whenever a history reply arrives.
     * historyHandler stops the run once it exceeds 3, so four requests in a row without an answer
     * end the run.
     */
    private var historyError = 0
    override fun enableBle(listener: BleEnableListener) {
        BleUtil.getInstance().enableBle(listener)
    }

    override fun exit() {}

    override fun setUpgreding(currentDevice: DeviceInfo?, upgreding: Boolean) {
    }

    override fun isHistoryReading(): Boolean {
        return isHistoryReading
    }

    override fun setHistoryReading(historyReading: Boolean) {
        isHistoryReading = historyReading
    }

    override fun isUpgreding(): Boolean {
        return isUpgreding
    }

    /**
     * A non-null listener marks the next cycle as user-started: results go to that listener and no
     * device is auto-connected. A null listener leaves background scanning, which connects saved
     * devices. In both cases nextScan() restarts the cycle.
     */
    @SuppressLint("MissingPermission")
    override fun scan(scanListener: BleScanListener?) {
        this.scanListener = scanListener
        if (scanListener != null) {
            isUserScan = true
        }
        nextScan()
    }

    /**
     * 是否是用户触发的扫描,默认false
     */
    var isUserScan = false

    @SuppressLint("MissingPermission")
    override fun cancelScan() {
        if (BLEManager.getInstance().isScanning) {
            BLEManager.getInstance().cancelScan()
        }
    }

    /**
     * Does nothing unless device.connect() returns true. A frame starts with a packet whose first
     * byte is 0x0F. Byte 1 gives the length, so the whole frame is byte1 + 4 bytes, and byte 2 is
     * the command. The payload starts at offset 4 and excludes 4 head and 3 tail bytes. Example:
     * byte1 = 16 gives a 20-byte frame with a 13-byte payload at offsets 4..16.
     */
    @SuppressLint("MissingPermission")
    override fun connect(info: DeviceInfo) {
        if (null == info.device) {
            return
        }
        // Assembly state captured by the callback and kept across notifications of this
        // connection. currentLength 0 means no frame is in progress.
        var totalLength = 0
        var currentLength = 0
        var proCmd = ByteArray(0)
        if (info.device!!.connect()) {
            info.device!!.registerReceiveDataCallback { datas->
                LogUtil.error("BleDataSourceImpl2", "Notify 98\t: " + Gson().toJson(datas))
                if (datas.isEmpty()) return@registerReceiveDataCallback
                var devConetent: ByteArray
                // A 0x0F packet with no frame in progress opens a new frame. When a frame is
                // already in progress, it is treated as a continuation.
                if (datas[0] == 0x0F.toByte()) {
                    if (datas.size < 3) return@registerReceiveDataCallback
                    if (currentLength == 0) {
                        // Example: byte1 = 0x10 gives totalLength 20. toUByte keeps lengths above
                        // 127 positive.
                        totalLength = (datas[1].toUByte() + 4u).toInt()
                        proCmd = ByteArray(totalLength)
                        // A first packet longer than the declared frame is not copied, but its
                        // size is still added to currentLength below.
                        if (datas.size <= proCmd.size) System.arraycopy(
                            datas, 0, proCmd, 0, datas.size)
                    }else {
                        // A 0x20 packet arriving mid-frame is dropped, and the partial frame stays
                        // pending for the following packets.
                        if (datas[2] == 0x20.toByte()){
                            return@registerReceiveDataCallback
                        }
                        // A continuation that would overflow the frame buffer discards both the
                        // packet and the partial frame.
                        if (datas.size > proCmd.size - currentLength) {
                            currentLength = 0
                            totalLength = 0
                            proCmd = ByteArray(0)
                            return@registerReceiveDataCallback
                        }
                        System.arraycopy(datas, 0, proCmd, currentLength, datas.size)
                    }
                } else {
                    // A packet that does not begin with 0x0F and arrives with no frame in progress
                    // is discarded.
                    if (currentLength == 0) return@registerReceiveDataCallback
                    // A continuation that does not fit is not copied, but its size is still
                    // counted. The frame then cannot complete, and the next 0x0F packet resets
                    // assembly through the overflow check.
                    if (datas.size <= proCmd.size - currentLength) {
                        System.arraycopy(datas, 0, proCmd, currentLength, datas.size)
                    }
                }
                currentLength = currentLength + datas.size
                // totalLength 0 means no frame header has been seen yet.
                if (totalLength != 0) {
                } else {
                    return@registerReceiveDataCallback
                }
                // The frame is handled only when the byte count matches exactly; otherwise the
                // callback waits for more packets.
                if (totalLength != currentLength) {
                    return@registerReceiveDataCallback
                }
                // Fewer than 7 bytes cannot hold head and tail, so the frame is dropped and
                // assembly resets.
                if (proCmd.size < 7) {
                    currentLength = 0
                    totalLength = 0
                    return@registerReceiveDataCallback
                }
                // Payload size is the frame size minus the 4 head bytes and the 3 tail bytes.
                devConetent = ByteArray(proCmd.size - 7)

                System.arraycopy(proCmd, 4, devConetent, 0, devConetent.size)
                currentLength = 0
                totalLength = 0

                // Start-up replies form a chain. 0x01 sets step 1 and requests the replace date.
                // 0x08 sets step 2 and requests launch data. 0x03 sets step 3 and reads the
                // version. The version read sets step 4 and reads the name. The name sets step 5.
                val cmd = proCmd[2]
                var reserve = devConetent.copyOf()
                if (cmd == 0x01.toByte()){
                    info.initStep =  1
                    getReplaceBatteryTime(info)
                }else if (cmd == 0x30.toByte() || cmd == 0x02.toByte()) {
                    historyError = 0
                    // During a charge/test run, the record is dropped and only the reading flag is
                    // cleared.
                    if (isTesting) {
                        isHistoryReading = false
                    } else {
                        // MTU devices send a 4-byte counter followed by 120 data bytes; others
                        // send 2 leading bytes followed by 30 data bytes. Shorter replies are
                        // ignored.
                        val length = if (info.isMtu) 120 else 30
                        if (reserve.size < length + (if (info.isMtu) 4 else 2)) return@registerReceiveDataCallback
                        historyHandler.removeMessages(0)
                        val history = ByteArray(length)
                        var gtm: Long = 0
                        if (info.isMtu) {
                            System.arraycopy(reserve, 4, history, 0, length)
                            // 32-bit counter; all 0xFF reads as -1
                            gtm = (reserve[0].toUByte()*0x1000000u+ reserve[1].toUByte()*0x10000u+ reserve[2].toUByte()*0x100u+ reserve[3].toUByte()).toInt().toLong()
                        } else {
                            // For non-MTU records the leading 2 bytes are skipped and gtm stays 0.
                            System.arraycopy(reserve, 2, history, 0, length)
                        }
                        var data = HistoricalData()
                        data.mac = info.mac
                        data.data = history
                        data.gtm = gtm
                        data.requestTime = System.currentTimeMillis()
                        // Record n is dated n hours before the run's anchor hour. Example: anchor
                        // 10:00 and historyCount 3 give 07:00.
                        data.timestamp =
                            info.historyTime - info.historyCount.toLong() * Constants.ONE_HOUR



                        // The run ends when any of three checks holds: the record falls in the
                        // same hour as lastLongTime, the first two bytes are 0xFF, or historyCount
                        // + 1 would exceed HISTORY_ALL_COUT (one fewer when isRepeat).
                        var isEnd = false

                        isEnd =
                            isEnd or (TimeUtil.isSameHour(info.lastLongTime, data.timestamp)) // 判断时间是否同
                        isEnd =
                            isEnd or (reserve[0] == 0xFF.toByte() && reserve[1] == 0xFF.toByte()) //异常数据
                        isEnd =
                            isEnd or (info.historyCount+ 1 > Constants.HISTORY_ALL_COUT - if (info.isRepeat) 1 else 0) // 判断是否读取足够的数据

                        // A counter of -1 ends the run without keeping this record. The records
                        // gathered so far are saved and every run field is reset.
                        if (gtm ==(-1).toLong()) {
                            historyHandler.removeMessages(0)
                            // The run's start time becomes lastLongTime, so the next run stops at
                            // that hour.
                            info.lastLongTime = info.historyLastTime

                            isHistoryReading = false
                            (Utils.getRepository() as Repository).saveHistorys(info.historicalData)
                            info.historicalData.clear()
                            // write unvalid data end
                            info.isHistoryReading = false
                            info.historyTime = 0
                            info.notifyPropertyChanged(DeviceNotify.HISTORY_COUNT)
                            info.historyCount = 0

                            (Utils.getRepository() as Repository).saveDevice(info)
                            historyHandler.removeMessages(0)
                        } else if (isEnd) {
                            historyHandler.removeMessages(0)
                            info.historicalData.add(data)
                            info.lastLongTime = info.historyLastTime

                            isHistoryReading = false

                            (Utils.getRepository() as Repository).saveHistorys(info.historicalData)
                            info.historicalData.clear()

                            info.isHistoryReading = false
                            info.historyTime = 0
                            info.notifyPropertyChanged(DeviceNotify.HISTORY_COUNT)
                            info.historyCount = 0

                            (Utils.getRepository() as Repository).saveDevice(info)
                            historyHandler.removeMessages(0)
                        } else {
                            info.isHistoryReading = true
                            var correct = false
                            /**
                             * 纠正历史数据误差
                             */
                            if (info.historicalData.size != 0) {
                                // On MTU devices, consecutive counters should fall by one. If they
                                // do not, the record moves back one more hour and historyCount
                                // ends unchanged, so the next request asks for the same index
                                // again. Example: previous gtm 500 and new gtm 498 trigger the
                                // shift.
                                if (info.historicalData[info.historicalData.size - 1].gtm - 1 != data.gtm && info.isMtu) {
                                    correct = true
                                }
                            }
                            if (correct) {
                                data.timestamp = data.timestamp - Constants.ONE_HOUR
                                info.historyCount = info.historyCount-1
                            }
                            info.historicalData.add(data)
                            info.historyCount = info.historyCount+1
                            // The message carries the device so that historyHandler can call
                            // getHistoryData() for it.
                            val msg = Message()
                            msg.obj = info
                            historyHandler.sendMessageDelayed(msg, 1)
                        }
                    }
                } else if (cmd == 0x31.toByte()) {
                } else if (cmd == 0x03.toByte()) {
                    // Launch data: 30 big-endian 16-bit samples (60 on MTU devices) taken from
                    // offsets 0..max. Each is written as a 5-digit decimal, so bytes 0x04 0xD2
                    // append "01234". A 7-byte date follows.
                    val hostString = StringBuffer()
                    val ver1_0_4 = info.isMtu
                    val max = if (ver1_0_4) 118 else 58
                    // The samples end at offset max+1, and the date fills max+2..max+8, so max+9
                    // bytes are needed.
                    if (reserve.size < max + 9) return@registerReceiveDataCallback
                    var i = 0
                    while (i < reserve.size && i <= max) {
                        val voltage = (reserve[i].toUByte() * 256u + reserve[i + 1].toUByte()).toInt()
                        val s = String.format("%05d", voltage)
                        hostString.append(s)
                        i += 2
                    }
                    val ca = Calendar.getInstance()
                    // Date bytes are second, minute, hour, day, then a 1-based month (hence minus
                    // 1), then a big-endian year.
                    ca[Calendar.SECOND] = reserve[max + 2].toInt()
                    ca[Calendar.MINUTE] = reserve[max + 3].toInt()
                    ca[Calendar.HOUR_OF_DAY] = reserve[max + 4].toInt()
                    ca[Calendar.DAY_OF_MONTH] = reserve[max + 5].toInt()
                    ca[Calendar.MONTH] = reserve[max + 6] - 1
                    ca[Calendar.YEAR] = (reserve[max + 7].toUByte() * 256u + reserve[max + 8].toUByte()).toInt()
                    ca[Calendar.MILLISECOND] = 0
                    // Stored in seconds, not milliseconds.
                    val timeInMillis = ca.getTimeInMillis() / 1000
                    // An all-zero date (no launch recorded) is not stored.
                    if (ca.getTimeInMillis() != Calendar.getInstance().apply { clear(); set(0, -1, 0) }.timeInMillis) {
                        info.launchTime = timeInMillis
                        info.launchData = hostString.toString()
                    }
                    // The start-up chain moves on to the version read only while connectionState
                    // is 3.
                    if (info.device!!.connectionState == 3){
                              info.initStep =  3
                              getVersion(info)
                    }
                } else if (cmd == 0xFF.toByte()) {

                    // Upgrade status reply; the first payload byte selects the state.
                    if (reserve.isEmpty()) return@registerReceiveDataCallback
                    LogUtil.error("BleDataSourceImpl.java", "onNotify 347\t: " + reserve[0])
                    when (reserve[0]) {
                        0x00.toByte() -> {
                            isUpgreding = false
                            info.upgradeStatu = 0
                        }
                        // Codes 3 and 5 end the upgrade with status 3 and start a scan cycle 100
                        // ms later.
                        0x05.toByte(), 0x03.toByte() -> {
                            isUpgreding = false
                            info.upgradeStatu = 3
                            scanHandler!!.sendEmptyMessageDelayed(0, 100)
                        }

                        // Code 4 sets status 2 but leaves isUpgreding set, so chunk sending goes
                        // on.
                        0x04.toByte() -> {
                            /**
                             * 部分发送完成
                             */
                            info.upgradeStatu = 2
                            return@registerReceiveDataCallback
                        }
                        // Code 2 completes the upgrade: the new version becomes current, the
                        // stored upgrade details are cleared and scanning resumes.
                        0x02.toByte() -> {

                            isUpgreding = false
                            info.upgradeStatu = 2
                            info.currentVersion = info.newVer
                            info.isReadNewVer = false
                            info.sixteenData = ""
                            info.newVerUrl = ""
                            scanHandler!!.sendEmptyMessageDelayed(0, 100)
                        }
                        // Code 1 (the answer to upgradePrepare) sets isUpgreding, which upHandler
                        // needs before it sends any chunk. Scanning is also stopped for the
                        // transfer.
                        0x01.toByte() -> {
                            /**
                             * 准备升级完成
                             */
                            isUpgreding = true

                            cancelScan()
                            info.upgradeStatu = 1
                        }


                    }
                } else if (cmd == 0x04.toByte()) {
                    /**
                     * 开始测试
                     */
                    if (reserve.size < 2) return@registerReceiveDataCallback
                    // The test starts only when voltage exceeds CHARGING_12_VOLTAGE, or twice that
                    // on a 24 V system. Otherwise a toast asks the user to start the car.
                    val voltage =
                        (reserve[0].toUByte() * 256u + reserve[1].toUByte()).toInt()

                    if (info.isIs24){
                        if (voltage > Constants.CHARGING_12_VOLTAGE * 2) {
                            info.startTestStatu = 1

                        }else{
                            TUtil.getInstance().s(Utils.getContext().getString(R.string.start_car))
                        }
                    }else{
                        if (voltage > Constants.CHARGING_12_VOLTAGE) {
                            info.startTestStatu = 1
                        }else{
                            TUtil.getInstance().s(Utils.getContext().getString(R.string.start_car))
                        }
                    }

                } else if (cmd == 0x05.toByte()) {
                    /**
                     * 测试数据
                     */
                    if (reserve.size < 4) return@registerReceiveDataCallback
                    // Two big-endian 16-bit values, idle first and then high, end the test run
                    // with startTestStatu 2.
                    val idleSpeed =
                        (reserve[0].toUByte()* 256u + reserve[1].toUByte()).toInt()
                    val highSpeed =
                        (reserve[2].toUByte() * 256u + reserve[3].toUByte()).toInt()
                    info.idleSpeed = idleSpeed
                    info.highSpeed = highSpeed
                    info.idleSpeedTestTime = System.currentTimeMillis()
                    info.startTestStatu = 2
                    isTesting = false
                } else if (cmd == 0x06.toByte()) {
                    /**
                     * 开始充电
                     */
                } else if (cmd == 0x07.toByte()) {
                    /**
                     * 充电数据
                     */
                } else if (cmd == 0x08.toByte()) {
                    /**
                     * 更换电池日期
                     */
                    val ca = Calendar.getInstance()
                    // Replace date: bytes 3..6 give day, month (1-based) and big-endian year. When
                    // the payload is short or any of these bytes is 0, the calendar keeps the
                    // current time, so today is stored.
                    if (reserve.size > 6 && reserve[3] != 0.toByte() && reserve[4] != 0.toByte() && reserve[5] != 0.toByte() && reserve[6] != 0.toByte()) {
                        ca[Calendar.SECOND] = 0
                        ca[Calendar.MINUTE] = 0
                        ca[Calendar.HOUR_OF_DAY] = 0
                        ca[Calendar.DAY_OF_MONTH] =
                            reserve[3].toInt()
                        ca[Calendar.MONTH] = reserve[4] - 1
                        ca[Calendar.YEAR] =
                            (reserve[5].toUByte() * 256u + reserve[6].toUByte()).toInt()
                    }
                    // Milliseconds are not cleared, and dividing by 1000 drops them. Values at or
                    // below -28799 seconds are stored as 0.
                    val timeInMillis = ca.timeInMillis / 1000
                    info.replaceBattery = if (timeInMillis <= -28799) 0 else timeInMillis
                    info.initStep = 2
                    getLaunchTime(info)
                } else if (cmd == 0x09.toByte()) {
                    /**
                     * 灵敏度
                     */
                } else if (cmd == 0x20.toByte()) {
                    // Device event: code 1 asks for launch data again, and code 2 starts a history
                    // run.
                    if (reserve.getOrNull(0) == 0x01.toByte()) {
                        getLaunchTime(info)
                    } else if (reserve.getOrNull(0) == 0x02.toByte()) {
                        // A run starts only while the device detail is open and no test or history
                        // run is active. It restarts from index 0, 100 ms later.
                        if (info.isInComeInDetail) {
                            if (!isTesting && !isHistoryReading) {
                                info.historyLastTime = System.currentTimeMillis()
                                info.historyCount = 0
                                val msg = Message()
                                msg.obj = info
                                historyHandler.removeMessages(0)
                                historyHandler.sendMessageDelayed(msg, 100)
                            }
                        }
                    }
                } else if (cmd == 0x35.toByte()) {
                    info.notifyPropertyChanged(DeviceNotify.PASSWORD_SET)
                } else if (cmd == 0x36.toByte()){
                    // Password check result; a first payload byte of 0x01 means it matched.
                    // notifyVoltage() then either reads voltage or stops at the password gate.
                    info.isCheckPassword = true
                    info.isPassword = reserve.getOrNull(0) == 0x01.toByte()
                    notifyVoltage(info)
                }else if (cmd == 0x2A.toByte()){
                    // The whole frame, head and tail included, is stored for observers.
                    info.testData = proCmd
                    info.notifyPropertyChanged(DeviceNotify.TEST_DATA)
                }
            }
        }
    }

    /**
     * A device that already has a name skips the read and goes straight to step 5. An empty name
     * read from the device triggers another read at once. A failed read leaves initStep at 4 until
     * notifyVoltage() is called again.
     */
    override fun getName(info: DeviceInfo) {
        if (!TextUtils.isEmpty(info.name)){
            info.initStep = 5
            notifyVoltage(info)
            return
        }
        info.device!!.read(
            Constants.UUID_SERVICE,
            Constants.UUID_READ_NAME,
            object :
                BluetoothReadCallback() {
                @SuppressLint("MissingPermission")
                override fun onReadSuccess(data: ByteArray?) {
                    try {
                        LogUtil.error("BleDataSourceImpl2", "onReadSuccess 472\t: " + Gson().toJson(data))
                        // The name characteristic is decoded as UTF-8.
                        val utf8 = Charset.forName("UTF-8")
                        val name: String = String(data!!, utf8)
                        if (TextUtils.isEmpty(name)) getName(info) else {
                            info.name = name
                            info.initStep =  5
                            (Utils.getRepository() as Repository).saveDevice(info)
                            notifyVoltage(info)
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }

                override fun onReadFailure() {
                }
            })
    }

    /**
     * Step 0 of the start-up chain; it is skipped while an upgrade is running.
     */
    override fun setTimeCorrection(info: DeviceInfo) {
        if (info.device == null) return
        if (isUpgreding) return
        val bytes: ByteArray = Cmd.chechTime(info.isMtu)
        info.device!!.write(bytes)
    }

    /**
     * Start-up state machine, active only while connectionState is 3. Steps 0–4 send that step's
     * request and return; the reply moves the step on and calls back into the chain. Step 5 goes
     * on to the password gate and the voltage read. Any other step does nothing.
     */
    override fun notifyVoltage(info: DeviceInfo) {
        if (null == info.device) {
            return
        }
        if (info.device!!.connectionState == 3) {
            when(info.initStep){
                0->{
                    setTimeCorrection(info)
                    return
                }
                1->{
                    getReplaceBatteryTime(info)
                    return
                }
                2->{
                    getLaunchTime(info)
                    return
                }
                3->{
                    getVersion(info)
                    return
                }
                4->{
                    getName(info)
                    return
                }
                5->{

                }
                else -> return
            }
            // MTU devices must pass the password check. On the first pass, the password saved for
            // this MAC is sent. An empty saved password marks the device as checked but not
            // matched, so later calls stop at the isPassword test.
            if (info.isMtu){
                if (!info.isCheckPassword){
                    val password = SPUtils.getInstance().getString("password${info.mac}", "")
                    equalsPassword(info,password)
                    return
                }
                if (!info.isPassword){
                    return
                }
            }

            // The voltage read runs 20 ms later on volHandler.
            val msg = Message()
            msg.obj = info
            volHandler.sendMessageDelayed(msg, 20)
        }
    }

    override fun getReplaceBatteryTime(info: DeviceInfo) {
        if (info.device == null) return
        // The reply arrives as command 0x08.
        info.device!!.write(Cmd.getReplaceBattery())
    }

    override fun getLaunchTime(info: DeviceInfo) {
        if (info.device == null) return
        // The reply arrives as command 0x03.
        info.device!!.write(Cmd.getLaunchTime())
    }

    /**
     * Requests the single record at historyCount. It is skipped while upgrading. When Bluetooth is
     * off, the run flags are cleared. While connectionState is not 3, nothing is sent.
     */
    override fun getHistoryData(info: DeviceInfo) {
        if (isUpgreding) {
            return
        }
        if (!bleUtil!!.isEnableBle) {
            isHistoryReading = false
            info.isHistoryReading = false
            return
        }
        if ((null != info.device) && (info.device!!.connectionState != 3)) return
        // has is true for firmware at or above NEW_VERSION, or for a device named "BatMonitor"; it
        // selects the request format on non-MTU devices.
        val has = if (!(info.currentVersion>=Constants.NEW_VERSION) && "BatMonitor" != info.device!!.getName()) false else true
        // historyTime 0 marks a new run. The anchor is the current time truncated down to a
        // multiple of ONE_HOUR, and historyLastTime records when the run started.
        if (info.historyTime == 0L) {
            info.historyTime = System.currentTimeMillis() / Constants.ONE_HOUR * Constants.ONE_HOUR
            info.notifyPropertyChanged(DeviceNotify.HISTORY_COUNT)
            info.historyLastTime = System.currentTimeMillis()
        }
        val cmd: ByteArray
        // MTU devices and devices with has set send the record index. The others send the anchor
        // time and a 1-based index.
        if (info.isMtu){
            cmd = Cmd.getHistory2(info.historyCount)
        }else{
            if (has) {
                cmd = Cmd.getHistory2(info.historyCount)
            } else {
                cmd = Cmd.getHistory(
                    info.historyTime,
                    info.historyCount + 1
                )
            }
        }
        // A 3210 ms timeout is re-armed on every request. A reply removes it; without a reply
        // historyHandler retries, as limited by historyError.
        isHistoryReading = true
        val msg = Message()
        msg.obj = info
        historyHandler.removeMessages(0)
        historyHandler.sendMessageDelayed(msg, 3210)

        // historyError rises whether or not the write succeeds; only a reply resets it.
        if (info.device!!.write(cmd)) {
            historyError++

        } else {
            historyError++
        }
    }

    override fun getTest(info: DeviceInfo?) {
        if (info!!.device == null) return
        info.device!!.write(Cmd.getTest())
    }

    /**
     * Reads the upgrade characteristic. Byte 11 gives the major part and byte 12 the hundredths,
     * so 1 and 5 give 1.05. Byte 13 is stored as hardVersion and the raw bytes as hex. Replies
     * shorter than 14 bytes, and failed reads, stop the chain at step 3.
     */
    override fun getVersion(info: DeviceInfo) {
        if (null == info.device) return
        info.device!!.read(
            Constants.UUID_SERVICE,
            Constants.UUID_UPGRADE,
            object : BluetoothReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    if (data.size < 14) return
                    val content = HexUtil.formatHexString(data)
                    val currentVersion: Float =
                        ((data[11].toUByte() * 100u) + data[12].toUByte()).toFloat() / 100
                    info.currentVersion = currentVersion
                    info.sixteenData = content
                    info.hardVersion =  data[13].toInt()
                    // Step 4 is set before getName() runs, so a name already known moves straight
                    // on to step 5.
                    info.initStep = 4
                    getName(info)
                    (Utils.getRepository() as Repository).getNetVersion(info)
                }

                override fun onReadFailure() {

                }
            })
    }

    override fun restart(info: DeviceInfo) {
        if (null == info.device) return

        // A toast confirms the command only when the write succeeds.
        if (info.device!!.write(Cmd.restart())) {
            TUtil.getInstance().s(R.string.ok)
        } else {
        }
    }

    /**
     * Returns the write result. Stored launch data is wiped and saved only when the device
     * accepted the clear command.
     */
    override fun clearHistory(info: DeviceInfo): Boolean {
        if (null == info.device) return false

        if (info.device!!.write(Cmd.clearHistory())) {
            info.launchTime = 0
            info.launchData = ""
            (Utils.getRepository() as Repository).saveDevice(info)
            return true
        } else {
        }
        return false
    }

    override fun statCharge(info: DeviceInfo) {
        if (null == info.device) return

        if (info.device!!.write(Cmd.startCharge())) {
            // A successful write starts a test run, which keeps history reads off until command
            // 0x05 arrives.
            isTesting = true
        } else {
            // A failed write is retried 200 ms later on the main looper, until one succeeds.
            volHandler.postDelayed({ statCharge(info) }, 200)
        }
    }

    override fun getTestData(info: DeviceInfo) {
        if (null == info.device) return

        if (info.device!!.write(Cmd.getTestData())) {
        } else {
            // Retried every 200 ms until a write succeeds.
            volHandler.postDelayed({ getTestData(info) }, 200)
        }
    }

    /**
     * time is in milliseconds and is stored in seconds, only after a successful write.
     */
    override fun replaceTime(info: DeviceInfo, time: Long) {
        if (null == info.device) return
        if (info.device!!.write(Cmd.replaceTime(time))) {
            info.replaceBattery =  time / 1000
            (Utils.getRepository() as Repository).saveDevice(info)
        } else {}
    }

    override fun equalsPassword(info: DeviceInfo, password: String) {
        if (info.device == null) return
        if (TextUtils.isEmpty(password)) {
            info.isCheckPassword = true
            info.isPassword = false
            return
        }
        // The result comes back as command 0x36; the write result is only logged.
        val isContent = info.device!!.write(Cmd.equalsPassword(password))
        LogUtil.error("BleDataSourceImpl2", "equalsPassword 598\t: $isContent")
    }
    override fun setPassword(info: DeviceInfo, password: String) {
        if (info.device == null) return
        // The device confirms with command 0x35.
        info.device!!.write(Cmd.setPassword(password))
    }


    override fun upgradeCancel(info: DeviceInfo) {
        if (null == info.device) {
            return
        }
        // Status 0 with two zero bytes.
        info.device!!.write(Cmd.sendUpgradeStatu(0x00.toByte(), ByteArray(2)))
    }

    override fun upgradePrepare(info: DeviceInfo) {
        if (null == info.device) {
            return
        }
        // The device answers with upgrade status 1, and only then does chunk sending begin.
        info.device!!.write(Cmd.sendUpgradeStatu(0x01.toByte(), ByteArray(2)))
    }

    /**
     * dataSize goes out as two big-endian bytes, so only the low 16 bits are sent. Example: 5000 =
     * 0x1388 gives 0x13, 0x88.
     */
    override fun upgradeOver(info: DeviceInfo, dataSize: Int) {
        if (null == info.device) return
        info.device!!.write(
            Cmd.sendUpgradeStatu(
                0x02.toByte(), byteArrayOf(
                    ((dataSize and 0xff00) / 256).toByte(),
                    dataSize.mod(256).toByte()
                )
            )
        )
    }

    /**
     * 升级
     *
     * @param info 当前设备
     * @param upgradeBytes 升级包
     * @param upgradeCallback 升级回调
     */
    override fun upgrade(
        info: DeviceInfo,
        upgradeBytes: ByteArray,
        upgradeCallback: UpgradeListener
    ) {
        // Splits the image into chunks and schedules upHandler 3 s later. Example: 300 bytes at
        // 128 per chunk give chunks of 128, 128 and 44. When the size is an exact multiple, the
        // last chunk is full-sized. If isUpgreding is still false when upHandler fires, it returns
        // without rescheduling and nothing is sent.
        try {
            val length = if (info.isMtu) 128 else 20
            callback = upgradeCallback
            upDevice = info
            upDatas.clear()
            upCount = 0
            var i = 0
            while (i < upgradeBytes.size) {
                var data =ByteArray(length)
                if (i + length > upgradeBytes.size) {
                    data = ByteArray(upgradeBytes.size % length)
                }
                System.arraycopy(upgradeBytes, i, data, 0, data.size)
                upDatas.add(data)
                i += length
            }
            // Clears any transfer already pending before the new one is scheduled.
            upHandler!!.removeMessages(0)
            upHandler!!.sendEmptyMessageDelayed(0, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs both the next request and the timeout retry. It continues while historyError is at most
     * 3 and connectionState is 3. Otherwise it abandons the run: buffered records are discarded
     * unsaved and the run fields are reset.
     */
    @SuppressLint("HandlerLeak")
    private val historyHandler: Handler = object  : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val info = msg.obj as DeviceInfo
            if (  historyError<=3 && info.device!!.connectionState == 3) {

                getHistoryData(info)
            } else {
                isHistoryReading = false

                // write unvalid data end
                info.historicalData.clear()
                info.isHistoryReading = false
                info.historyTime = 0
                info.notifyPropertyChanged(DeviceNotify.HISTORY_COUNT)
                info.historyCount = 0

            }
        }
    }

    /**
     * Blocks new history runs from a 0x20 notification and is reported by isHistoryReading().
     */
    private var isHistoryReading = false
    /**
     * While set, scan cycles are postponed and time correction and history requests are skipped.
     * upHandler needs it set to send chunks.
     */
    private var isUpgreding: Boolean = false

    /**
     * Double-checked creation: initBle() runs once, together with the first instance, so bleUtil
     * is set before any scan.
     */
    companion object {
        private var singleton: BleDataSourceImpl2 ?= null

        @JvmStatic
        val instance: BleDataSourceImpl2
            get() {
                if (null == singleton) {
                    synchronized(BleDataSourceImpl2::class.java) {
                        if (singleton == null) {

                            singleton = BleDataSourceImpl2()
                            initBle()

                        }
                    }
                }
                return singleton as BleDataSourceImpl2
            }

        /**
         * The scan accepts only the listed names and times out after 8 s. The protocol settings
         * describe the layout that connect() parses: head byte 0x0F, 4 head bytes and 3 tail
         * bytes, command at offset 2, length at offset 1 plus 4, and command 0x20 ignored.
         */
        private fun initBle() {
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(true, "CarCell", "BatterySense","BatMonitor","BVM02") // 只扫描指定的蓝牙名称,可选 AutoConnect
                .setScanTimeOut(8000) // 扫描超时时间，可选
                .build()
            val configVersion = VersionConfig.Builder()
                .setUpgrade(Constants.UUID_UPGRADE) // 设置固件升级特征值
                .setUrl("http://upgrade.example/") // 设置升级地址
                .build()
            val configProtocol = ReadProtocolConfig.Builder()
                .setHead(0x0F.toByte()) // 设置包头, 否则无法读取
                .setHeadLength(4)
                .setTailLength(3) // 设置包尾长度
                .setCmdLocation(2)
                .setLengthLocation(1)
                .setIgnoreCmd(byteArrayOf(0x20.toByte()))
                .setLengthSub(4)
                .build()
            bleUtil = BleUtil.Builder(MyApp.instance)
                .setScanConfig(scanRuleConfig)
                .setService(Constants.UUID_SERVICE)
                .setWrite(Constants.UUID_WRITE)
                .setNotify(Constants.UUID_NOTIFY)
                .setProtocolConfig(configProtocol)
                .setVersionConfig(configVersion)
                .create()
        }

        /**
         * Read by getHistoryData() for the enabled check and by scanHandler for each scan.
         */
        var bleUtil: BleUtil? = null
    }

    /**
     * Reads voltage as a big-endian 16-bit value. Byte 2 is temperature, with 0x80 stored as 0.
     * The 24 V flag comes from the "voltage"+mac setting: 0 defers to a nonzero byte 3, 2 means 24
     * V, any other value means 12 V.
     */
    @SuppressLint("HandlerLeak")
    private val volHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val info = msg.obj as DeviceInfo
            if (info.device == null) return
            info.device!!.read(
                Constants.UUID_SERVICE,
                Constants.UUID_READ_VOLTAGE,
                object :
                    BluetoothReadCallback() {

                    override fun onReadSuccess(data: ByteArray) {
                        if (data.size < 2) {
                            return
                        }
                        val voltage = (data[0].toUByte()* 256u +data[1].toUByte()).toInt()
                        if (data.size > 2) {
                            info.curTemp =
                                if (data[2] == 0x80.toByte()) 0 else data[2].toInt()
                            info.isIs24 = if (SPUtils.getInstance().getInt(
                                    "voltage" + (info.mac),
                                    0
                                ) == 0
                            ) (data.size > 3 && data[3].toInt() != 0) else SPUtils.getInstance()
                                .getInt("voltage" + (info.mac), 0) == 2
                            // These thresholds are global in Constants, so the last device read
                            // sets them for every device.
                            if (!info.isIs24) {
                                Constants.VOLTAGE_HIGH_MAX = 1500
                                Constants.VOLTAGE_HIGH_MIN = 900
                            } else {
                                Constants.VOLTAGE_HIGH_MAX = 3000
                                Constants.VOLTAGE_HIGH_MIN = 1800
                            }

                        }



                        val realTimeData: RealTimeData = RealTimeData()
                        //当前时间
                        val ts = (System.currentTimeMillis() / 1000).toInt()
                        // The sample timestamp is in seconds, matching dailyTime and abnormalTime.
                        realTimeData.timestamp = ts
                        realTimeData.voltage = voltage

                        info.addCurVol(realTimeData)

                        info.curValue = voltage
                        info.notifyChange()

                        //当前时间
                        val cur = (System.currentTimeMillis() / 1000).toInt()
                        val context = Utils.getContext()
                        // The first read after the flag is cleared notifies at once. After that,
                        // if daily status is on, a notice goes out every daily hours; otherwise,
                        // if abnormal status is on, every abnormal hours. Example: daily 24 and
                        // dailyTime 1,000,000 notify once cur exceeds 1,086,400.
                        if (!info.isDailyNotification) {
                            val elect = DeviceUtil.getElectricity(info.curValue, info.isIs24)
                            var hint: String
                            // The charge level picks the text: below 40, below 60, or 60 and
                            // above.
                            if (elect < 40) {
                                hint = context.getString(R.string.notification_hint1_2)
                            } else if (elect < 60) {
                                hint = context.getString(R.string.notification_hint1_1)
                            } else {
                                hint = context.getString(R.string.notification_hint1)
                            }

                            NotificationUtil.sendSimpleNotification(
                                Utils.getContext(), hint, elect, info.name, R.string.daily_notification
                            )
                            info.isDailyNotification = true
                            info.dailyTime = cur
                        } else if (info.isDailyStatus) {
                            if (info.daily != 0 && cur > info.dailyTime + 60 * 60 * info.daily) {
                                val elect = DeviceUtil.getElectricity(info.curValue, info.isIs24)
                                var hint: String
                                if (elect < 40) {
                                    hint = context.getString(R.string.notification_hint1_2)
                                } else if (elect < 60) {
                                    hint = context.getString(R.string.notification_hint1_1)
                                } else {
                                    hint = context.getString(R.string.notification_hint1)
                                }
                                NotificationUtil.sendSimpleNotification(
                                    Utils.getContext(), hint, elect, info.name, R.string.daily_notification
                                )
                                info.dailyTime = cur
                            }
                        } else if (info.isAbnormalStatus) {
                            if (info.abnormal != 0 && cur > info.abnormalTime + 60 * 60 * info.abnormal) {
                                val elect = DeviceUtil.getElectricity(info.curValue, info.isIs24)
                                var hint: String
                                if (elect < 40) {
                                    hint = context.getString(R.string.notification_hint1_2)
                                } else if (elect < 60) {
                                    hint = context.getString(R.string.notification_hint1_1)
                                } else {
                                    hint = context.getString(R.string.notification_hint1)
                                }
                                NotificationUtil.sendSimpleNotification(
                                    Utils.getContext(), hint, elect, info.name, R.string.daily_notification
                                )
                                info.abnormalTime = cur
                            }
                        }
                    }

                    override fun onReadFailure() {
                    }
                })
        }
    }

    /** 扫描 */
    var scanListener: BleScanListener? = null

    /**
     * Each message runs one scan cycle and each finished cycle schedules the next 5 s later, so
     * scanning repeats. While upgrading, the cycle is only deferred.
     */
    @SuppressLint("Handler")
    private val scanHandler: Handler = object  : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (isUpgreding) {
                this.sendEmptyMessageDelayed(0, SCAN_NEXT)
                return
            }
            val scan = isUserScan

            // Saved devices are loaded once per cycle and matched by MAC.
            val devices = (Utils.getRepository() as Repository).getDevices()
            bleUtil!!.scan(object : BleScanListener {
                override fun onScanStarted() {
                    LogUtil.error("BleDataSourceImpl2", "onScanStarted 97\t: ")
                    if (scanListener != null) scanListener!!.onScanStarted()
                }

                override fun onScanning(bleDevice: BaseDevice?) {
                    LogUtil.error("BleDataSourceImpl2", "onScanning 105\t: " + bleDevice!!.getName() + " " + bleDevice.getMac())

                    val name = bleDevice.getName()
                    // Devices whose name contains "SmartBatterySense" are skipped in both modes.
                    if (name.contains("SmartBatterySense")) return
                    // Background mode wraps the first saved device with a matching MAC and
                    // connects it. With a listener, the result is only forwarded.
                    if (scanListener == null) {
                        for (item in devices) {
                            if ((bleDevice.getMac()) == item.mac) {
                                item.device = BLEDevice(bleDevice,
                                    UUIDConfig(Constants.UUID_SERVICE,
                                        Constants.UUID_NOTIFY,
                                        Constants.UUID_SERVICE,
                                        Constants.UUID_WRITE))
                                connect(item)
                                break
                            }
                        }


                    } else scanListener!!.onScanning(bleDevice)
                }

                override fun onScanFinished(data: List<BaseDevice>?) {
                    // Uses the flag captured at the start of this cycle, so a scan() call made
                    // mid-cycle is not cleared here.
                    if (scan) {
                        if (scanListener != null) scanListener!!.onScanFinished(data)
                        scanListener = null
                        isUserScan = false
                    }
                    scanHandler.sendEmptyMessageDelayed(0, SCAN_NEXT)
                }

            })
        }
    }

    private val SCAN_DELAYED: Long = 300
    private val SCAN_NEXT: Long = 5000
    /**
     * Stops any running scan. During an upgrade the cycle is retried 5 s later. Otherwise a
     * pending cycle is replaced by one 300 ms later, so calls made close together collapse into
     * one.
     */
    private fun nextScan() {
        cancelScan()
        if (isUpgreding) {
            scanHandler.sendEmptyMessageDelayed(0, SCAN_NEXT)
            return
        }
        scanHandler.removeMessages(0)
        scanHandler.sendEmptyMessageDelayed(0, SCAN_DELAYED)
    }

    /**
     * Writes one chunk to the upgrade characteristic every 200 ms while isUpgreding is set, and
     * stops once upCount reaches the chunk count.
     */
    @SuppressLint("HandlerLeak")
    private val upHandler: Handler = object  : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isUpgreding) return
            if (upDatas.size > upCount) {
                if (upDevice!!.device!!.write(Constants.UUID_SERVICE,
                        Constants.UUID_UPGRADE,
                        upDatas[upCount++])
                ) {
                    // Example with 3 chunks: the writes report upgrading(1,3) and upgrading(2,3),
                    // then success(). One more tick follows and finds nothing left to send.
                    if (upDatas.size > upCount) {
                        callback!!.upgrading(upCount, upDatas.size)
                    } else {
                        callback!!.success()
                    }
                    upError = 0
                    this.sendEmptyMessageDelayed(0, 200)
                } else {
                    // The old value is compared, so up to 11 retries follow; the 12th consecutive
                    // failure stops sending, ends the upgrade and restarts scanning.
                    if (upError++ > 10) {
                        isUpgreding = false
                        nextScan()
                        upDevice!!.notifyPropertyChanged(DeviceNotify.UPGRADE)
                    } else {
                        upCount--
                        this.sendEmptyMessageDelayed(0, 200)
                    }
                }
            }
        }
    }

    /**
     * Returns true when startAdvertising did not throw; the real outcome only reaches the
     * callback, which logs it. Returns false when the adapter offers no LE advertiser.
     */
    private fun startAdvertiser(): Boolean {
        val advertiser = BluetoothUtils.getBluetoothAdapter().bluetoothLeAdvertiser
            ?: return false
        var isSucces = false
        try {
            advertiser.startAdvertising(
                createAdvertiseSettings(
                    AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, true, 0, AdvertiseSettings.ADVERTISE_TX_POWER_HIGH
                ),createAdvertiseData(
                    beaconUuidStr = "fda50693-a4e2-4fb1-afcf-c6eb07647825",
                    major = 10028.toShort(),
                    minor = 0xebbe.toShort(),
                    txPower = 0xc5.toByte(),
                    serviceDataUuidStr = "0-0-0-0-4386",
                    serviceData = "7F7D7D26647D6564807CFEB947FA53745B5097C2b97C3A8363837C"),
                object : AdvertiseCallback() {
                    override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
                        LogUtil.error("BleDataSourceImpl2", "onStartSuccess 983\t: $settingsInEffect")
                    }

                    override fun onStartFailure(errorCode: Int) {
                        LogUtil.error("BleDataSourceImpl2", "onStartFailure 989\t: $errorCode")
                    }
                }

            )
            isSucces = true
        }catch (e: Exception){
            e.printStackTrace()
        }

        return isSucces
    }

    /**
     * Settings are built from the given values; a timeout of 0 means advertising does not stop on
     * its own.
     */
    private fun createAdvertiseSettings(
        advertiseMode: Int,
        connectable: Boolean,
        timeoutMillis: Int,
        txPowerLevel: Int
    ): AdvertiseSettings {
        val builder = AdvertiseSettings.Builder()
        builder.setAdvertiseMode(advertiseMode)
            .setConnectable(connectable)
            .setTimeout(timeoutMillis)
            .setTxPowerLevel(txPowerLevel)
        return builder.build()
    }

    /**
     * Packs 23 big-endian bytes: two fixed bytes, then the UUID's most and least significant 64
     * bits, then major and minor at 2 bytes each and txPower at 1 byte (2+16+2+2+1). They are
     * added as manufacturer data under id 76, with device name and TX power level left out.
     */
    private fun createAdvertiseData(
        beaconUuidStr: String,
        major: Short,
        minor: Short,
        txPower: Byte,
        serviceDataUuidStr: String, serviceData: String?
    ): AdvertiseData {
        val uuid = UUID.fromString(beaconUuidStr)
        val manufacturerData = ByteArray(23)
        val byteBuffer = ByteBuffer.wrap(manufacturerData)
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
        byteBuffer
            .put(0x02.toByte())
            .put(0x15.toByte())
            .putLong(uuid.mostSignificantBits)
            .putLong(uuid.leastSignificantBits)
            .putShort(major)
            .putShort(minor)
            .put(txPower)
        val builder = AdvertiseData.Builder()
        builder
            .addManufacturerData(76, manufacturerData)
            .setIncludeDeviceName(false)
            .setIncludeTxPowerLevel(false)
        return builder.build()
    }
}
