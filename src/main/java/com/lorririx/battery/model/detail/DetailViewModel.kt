/*
 * View model for a device detail screen: it sets up the toolbar, shows a one-time app upgrade
 * dialog, decides whether the upgrade red dot is shown and exports the current device's history as
 * a shareable text file. isComeIn attaches a property callback to the current device, so every
 * change to that device reruns showPoint, and onCleared detaches it. The right toolbar icon opens
 * settings or the history dialog depending on selectPositioin, which also hides the red dot when
 * it is 3.
 */
package com.lorririx.battery.model.detail

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.lorririx.battery.R
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.model.description.DescriptionActivity
import com.lorririx.battery.model.setting.SettingActivity
import com.lorririx.battery.model.upgrade.UpgradeActivity
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.AppVersionBean
import com.lorririx.module_base.utils.LogUtil
import java.io.File
import java.text.SimpleDateFormat
import kotlin.concurrent.thread

class DetailViewModel : ToolbarViewModel() {

    /**
     * Refreshed from the repository in onResume and isComeIn, but only isComeIn attaches the
     * callback to it.
     */
    var mCurrentDevice: DeviceInfo? = null
    /**
     * Position 3 makes the right icon show the history dialog and keeps the red dot hidden.
     */
    var selectPositioin = 0
    /**
     * Holds a View visibility constant; showPoint switches it between VISIBLE and INVISIBLE.
     */
    var isShowPoint = ObservableInt(View.INVISIBLE)
    var showHistoryDialog = SingleLiveData<Void>()
    var showUpgradeDialog = SingleLiveData<Void>()
    val upgradeDialog = SingleLiveData<AppVersionBean>()

    /**
     * Any property change on the observed device recomputes the red dot.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            showPoint()
        }
    }

    override fun initData() {
        super.initData()
        // The back icon only appears when the repository holds more than one device.
        setLeftIconVisible(if (repository.devices.size > 1) View.VISIBLE else View.GONE)
        setTitleText(application.resources.getString(R.string.voltage_test))
        setRightIcon(R.drawable.btn_setting_one)
    }

    override fun leftIconOnClick() {
        super.leftIconOnClick()
        finish()
    }

    override fun onResume() {
        super.onResume()
        mCurrentDevice = repository.currentDevice
        // The repository flag is set right after posting, so the upgrade info is shown once and
        // not on later resumes.
        if (!repository.isShowAppVersionBean
            && null != repository.upgradeInfo
        ) {
            upgradeDialog.value = repository.upgradeInfo
            repository.setIsShowAppVersionBean(true)
        }
    }

    fun isComeIn(inComeIn: Boolean) {
        mCurrentDevice = repository.currentDevice
        mCurrentDevice?.let {
            mCurrentDevice!!.addOnPropertyChangedCallback(callback)
            mCurrentDevice!!.isInComeInDetail = inComeIn
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCleared() {
        super.onCleared()
        mCurrentDevice?.removeOnPropertyChangedCallback(callback)
    }

    override fun rightIconOnClick() {
        if (selectPositioin != 3) {
            startActivity(SettingActivity::class.java)
        } else {
            showHistoryDialog.call()
        }
    }

    override fun rightIcon2OnClick() {
        startActivity(DescriptionActivity::class.java, bundleOf("item" to DescriptionActivity.DISCLAIMER))
    }


    /**
     * Returns before showing progress when there is no current device or its mac is empty.
     */
    fun getHistoryDatas() {
        if (repository.currentDevice == null
            || TextUtils.isEmpty(repository.currentDevice!!.mac)
        ) {
            return
        }
        showProgress()
        thread {
            // When external storage is unavailable the progress is dismissed and the thread ends
            // without sharing.
            val sd = application.getExternalFilesDir("log") ?: run {
                dismissProgress()
                return@thread
            }
            if (!sd.exists()) {
                sd.mkdir()
            }
            val dateFormat = SimpleDateFormat("yyyyMMdd")
            // The name comes from today's yyyyMMdd date, so every export on the same day uses the
            // same file.
            val file: File = File(sd, "log" + dateFormat.format(System.currentTimeMillis()) + ".txt")
            val historys = repository.getHistorys(repository.currentDevice!!.mac)
            LogUtil.writeFileToSDCard(file, Gson().toJson(historys))
            val share = Intent(Intent.ACTION_SEND)
            // The authority is the package name plus ".fileprovider"; the file is shared as a
            // content URI rather than a raw path.
            val contentUri: Uri = FileProvider.getUriForFile(
                application,
                application.packageName + ".fileprovider",
                file
            )
            dismissProgress()
            share.putExtra(Intent.EXTRA_STREAM, contentUri)
            share.type = "text/plain"
            startActivity(share)
        }
    }

    fun startUpgrade() {
        if (null != mCurrentDevice
        ) {
            // Upgrade opens when a new version URL exists or the version is at most 2.0, but not
            // for version 0; for example, 1.5 with no URL opens, while 2.5 with no URL does not.
            if (!TextUtils.isEmpty(mCurrentDevice!!.newVerUrl) || mCurrentDevice!!.currentVersion <= 2.0f) {
                if (mCurrentDevice!!.currentVersion != 0f) {
                    startActivity(UpgradeActivity::class.java)
                }
            }
        }
    }

    fun showPoint() {
        request({}, {
            if (mCurrentDevice != null) {
                // With MTU set, the dot is updated only when a password exists, it has been
                // checked and no history read is running; otherwise it keeps its last value.
                if (mCurrentDevice!!.isMtu) {
                    if (mCurrentDevice!!.isPassword) {
                        if (mCurrentDevice!!.isCheckPassword) {
                            if (!repository.isHistoryReading) {
                                if (!TextUtils.isEmpty(mCurrentDevice!!.newVerUrl) && selectPositioin != 3) {
                                    if (mCurrentDevice!!.currentVersion != 0f) {
                                        isShowPoint.set(View.VISIBLE)
                                        //提醒升级
                                        if (!mCurrentDevice!!.isiShowNewVer()) {
                                            showUpgradeDialog.call()
                                        }
                                    } else {
                                        //版本为0隐藏红点
                                        isShowPoint.set(View.INVISIBLE)
                                    }
                                } else {
                                    //如果远程版本为空或者当前位置为3,隐藏红点
                                    isShowPoint.set(View.INVISIBLE)
                                }
                            }
                        }
                    }
                } else {
                    // Without MTU, a device above 2.0 with no URL hides the dot, while 1.8 with no
                    // URL still shows it.
                    if (TextUtils.isEmpty(mCurrentDevice!!.newVerUrl) && mCurrentDevice!!.currentVersion > 2f) {
                        isShowPoint.set(View.INVISIBLE)
                        return@request
                    }

                    if (selectPositioin != 3) {
                        if (mCurrentDevice!!.currentVersion != 0f) {
                            isShowPoint.set(View.VISIBLE)
                            //提醒升级
                            if (!mCurrentDevice!!.isiShowNewVer()) {
                                showUpgradeDialog.call()
                            }
                        } else {
                            isShowPoint.set(View.INVISIBLE)
                        }
                    } else {
                        isShowPoint.set(View.INVISIBLE)
                    }
                }
            }
        })
    }
}
