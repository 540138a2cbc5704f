/*
 * Runs the firmware upgrade screen: it loads a firmware image, hands it to the device through the
 * repository and shows progress, success or failure. initData picks the source of the image,
 * either the bundled asset or a download from the device's newVerUrl. Both sources end in prepare,
 * which stores the bytes and a checksum and then sends a cancel. After that, UPGRADE notifications
 * from the current DeviceInfo drive each step: status 0 sends a prepare request, and status 1
 * schedules upHandler, which streams upData. The callback, upHandler and the listeners share
 * upData, checksum, newVersion and isUpgrading.
 */
package com.lorririx.battery.model.upgrade

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.lorririx.battery.R
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.ble.listener.UpgradeListener
import com.lorririx.ble.version.NetUtil
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil
import okhttp3.internal.and

class UpgradeViewModel :ToolbarViewModel() {
    /**
     * Firmware bytes set by prepare and cleared by initData and leftIconOnClick. upHandler
     * dereferences it with !!, so it must be loaded before message 0 fires; the status 1 branch
     * checks for null and shows a failure instead of scheduling.
     */
    var upData : ByteArray ?= null
    var currentDevice : DeviceInfo? = repository.getCurrentDevice()
    /**
     * Sum of the image's bytes read as unsigned values; success passes checksum + 1 to
     * upgradeOver.
     */
    var checksum = 0
    //升级数据发送中为true
    var isUpgrading = false

    var isUp = false

    var resDraw :ObservableInt = ObservableInt(R.drawable.img_circle)
    /**
     * Target version of the loaded image, copied into currentDevice.currentVersion when status 2
     * arrives.
     */
    private var newVersion = 0f

    var resAnim = ObservableInt(R.anim.black)

    /**
     * Screen state as set in this class: 0 while loading, 1 while transferring, 2 on success and 3
     * on failure.
     */
    var statu = ObservableInt(0)

    val angle = ObservableString("")
    val hint = ObservableString("")
    val buttonText = ObservableString("")

    /**
     * Reruns initData; during a transfer this only restores the rotating animation.
     */
    var repeatCommand =  BindingCommand<Void>{
        initData()
    }
    var cancelCommand :BindingCommand<Void> = BindingCommand<Void>{
        leftIconOnClick()
    }

    override fun initData() {
        super.initData()
        // Restarting here would clear upData and reload the image in the middle of a transfer, so
        // an active transfer keeps its data.
        if(!isUpgrading){
            upData = null
            initView()
            statu.set(0)
            currentDevice = repository.getCurrentDevice()
            currentDevice!!.addOnPropertyChangedCallback(callback)
            showProgress()
            // Example: version 2.03 with isMtu false loads asset 990001.hex with target 2.04;
            // version 2.03 with isMtu true, or any version from 2.04 up, downloads newVerUrl
            // instead.
            if(currentDevice!!.currentVersion < 2.04f && !currentDevice!!.isMtu) {
                getUpgradeDataFromAssets("990001.hex")
            }else{
                val downUrl = currentDevice!!.newVerUrl
                downFile(downUrl)
            }
        }else{
            resAnim.set(R.anim.rotate)
        }
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        isUp = false
        upData = null
        angle.set("")
        hint.set("")
        // Drops a queued transfer start, so a cancel within the 3 s delay stops upHandler from
        // calling upgrade.
        upHandler.removeMessages(0)
        currentDevice!!.removeOnPropertyChangedCallback(callback)
        sendCancel()
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    fun initView() {
        angle.set("")
        hint.set("")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestory() {
        super.onDestory()
        LogUtil.error("UpgradeViewModel","onDestory 151\t: ")
    }

    override fun onCleared() {
        super.onCleared()
        currentDevice?.removeOnPropertyChangedCallback(callback)
    }

    private fun sendCancel(){
        currentDevice?.let {
            if(!TextUtils.isEmpty(it.mac)) repository.upgradeCancel(it)
        }
    }

    /**
     * Sends the prepare request only for a device whose mac is non-empty, the same guard
     * sendCancel uses.
     */
    private fun sendPraper(){
        currentDevice?.let {
            if(!TextUtils.isEmpty(it.mac)) repository.upgradePrepare(it)
        }
    }

    /**
     * Reacts only to DeviceNotify.UPGRADE and branches on currentDevice.upgradeStatu, which takes
     * the values 0 to 3.
     */
    private val callback = object :Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if(propertyId == DeviceNotify.UPGRADE){
                // Proceeds only when device is non-null and its connectionState equals 3; any
                // other case shows the offline and failure texts.
                if(currentDevice!!.device != null && currentDevice!!.device.connectionState == 3){
                    // Status 0 sends the prepare request and returns, so the branches below are
                    // skipped.
                    if(currentDevice!!.upgradeStatu == 0){
                        sendPraper()
                        buttonText.set(application.getString(R.string.cancel))
                        resAnim.set(R.anim.black)
                        return
                    }
                    //可以升级了
                    if(currentDevice!!.upgradeStatu == 1){
                        isUp = true
                        initView()
                        statu.set(1)
                        // A null upData means the download or asset decode has not delivered
                        // bytes, so no transfer is scheduled.
                        if(upData == null) {
                            dismissProgress()
                            toast(application.resources.getString(R.string.firmware_upgrade_failure))
                        } else{
                            hint.set(application.getString(R.string.firmware_upgrading))
                            buttonText.set(application.getString(R.string.cancel))
                            resAnim.set(R.anim.rotate)
                            dismissProgress()
                            upHandler.removeMessages(0)
                            // Removing first means a repeated status 1 notification still gives
                            // only one transfer start, 3 s after the latest one.
                            upHandler.sendEmptyMessageDelayed(0, 3000)
                        }
                    }else if(currentDevice!!.upgradeStatu == 2){
                        statu.set(2)
                        currentDevice!!.currentVersion = newVersion
                        hint.set(application.getString(R.string.firmware_upgraded_success))
                        buttonText.set(application.getString(R.string.finish))
                        resAnim.set(R.anim.black)
                    }else if(currentDevice!!.upgradeStatu == 3){
                        showFail()
                        resAnim.set(R.anim.black)
                    }
                }else{
                    buttonText.set(application.getString(R.string.cancel))
                    resAnim.set(R.anim.black)
                    hint.set(application.getString(R.string.firmware_upgrade_failure))
                    angle.set(application.getString(R.string.device_offline))
                }
            }
        }
    }

    private fun downFile(url: String) {
        repository.download(url,object : NetUtil.OnDownloadListener {

            override fun onDownloading(progress: Int) {
                LogUtil.error("UpgradeViewModel","onDownloading 220\t: $progress")
            }

            override fun onDownloadFailed() {
                LogUtil.error("UpgradeViewModel","onDownloadFailed 224\t: ")
                showFail()
            }

            override fun onDownloadSuccess(datas: ByteArray?) {
                LogUtil.error("UpgradeViewModel","onDownloadSuccess 231\t: ")
                // A downloaded image targets the device's newVer.
                prepare(datas ,currentDevice!!.newVer)
            }
        })
    }
    internal fun showFail() {
        dismissProgress()
        statu.set(3)
        hint.set(application.getString(R.string.firmware_upgrade_failure))
        buttonText.set(application.getString(R.string.cancel))
    }

    private fun getUpgradeDataFromAssets(fileName:String){
        repository.decodeAssets(getApplication(), fileName ,object : NetUtil.OnDownloadListener {
            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadFailed() {
                LogUtil.error("UpgradeViewModel","onDownloadFailed 226\t: ???")
                dismissProgress()
                statu.set(3)
                hint.set(application.getString(R.string.firmware_upgrade_failure))
                buttonText.set(application.getString(R.string.cancel))
            }

            override fun onDownloadSuccess(datas: ByteArray?) {
                LogUtil.error("UpgradeViewModel","onDownloadSuccess 228\t: ${datas!!.size}")
                // The bundled asset is always treated as version 2.04.
                prepare(datas ,2.04f)
            }
        })

    }
    private fun prepare(datas: ByteArray? ,version: Float){
        upData = datas
        newVersion = version
        checksum = 0
        // Throws on a null array, because datas is dereferenced with !!.
        for (data in datas!!){
            // Masking turns a signed byte into 0..255. Example: bytes 0xFF and 0x01 add up to 255
            // + 1 = 256, and upgradeOver later receives 257.
            checksum += data and 0xFF
        }
        // Loading ends with a cancel, not a prepare; the prepare request is sent only by the
        // callback on status 0.
        sendCancel()
    }

    /**
     * Uses the no-argument Handler constructor, so messages run on the Looper of the thread that
     * creates this ViewModel.
     */
    private val upHandler :Handler = object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            LogUtil.error("UpgradeViewModel","handleMessage 222\t: ")
            if(currentDevice!!.device != null && currentDevice!!.device.connectionState == 3){
                // Set before the transfer so that initData will not reset upData while bytes are
                // being sent; each listener outcome clears it again.
                isUpgrading = true
                repository.upgrade(currentDevice,  upData!!, object : UpgradeListener {

                    override fun fail() {
                        showFail()
                        isUpgrading = false
                    }

                    override fun upgrading(position: Int, percent: Int) {
                        // Progress is position divided by percent, times 100. Example: position 50
                        // and percent 200 show "25.0%".
                        val format = String.format("%.1f", position.toFloat() / percent * 100)
                        angle.set("$format%")
                    }

                    override fun success() {
                        angle.set("100%")
                        isUpgrading = false
                        // Sends the end-of-upgrade call with the checksum 500 ms after success,
                        // then starts a scan at 5000 ms.
                        delay({ repository.upgradeOver(currentDevice,checksum+1 ) },500)
                        delay({ repository.scan(null) },5000)
                    }
                })
            }else{
                buttonText.set(application.getString(R.string.cancel))
                resAnim.set(R.anim.black)
                hint.set(application.getString(R.string.firmware_upgrade_failure))
                angle.set(application.getString(R.string.device_offline))
            }
        }
    }

    val gson = Gson()

}
