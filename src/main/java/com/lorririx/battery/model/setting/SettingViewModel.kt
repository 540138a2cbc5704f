/*
 * Backs the battery settings screen: initData sets the title, the add icon and the app version
 * once, and onResume reloads the repository's current device each time the screen returns.
 * onResume turns the device's replacement date, saved voltage choice, temperature unit and
 * firmware state into observable strings. The BindingCommand handlers open other activities, post
 * codes through the SingleLiveData fields for an observer, or flip a device flag and save the
 * device back through the repository. Adding a device goes through check, and when needed
 * requestPermission, before the search screen opens.
 */
package com.lorririx.battery.model.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.lorririx.battery.R
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.model.about.AboutActivity
import com.lorririx.battery.model.description.DescriptionActivity
import com.lorririx.battery.model.main.MainActivity
import com.lorririx.battery.model.modifytime.ModifyTimeActivity
import com.lorririx.battery.model.password.PasswordActivity
import com.lorririx.battery.model.seach.SearchActivity
import com.lorririx.battery.model.upgrade.UpgradeActivity
import com.lorririx.battery.utils.DeviceUtil
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.ObservableString
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.SPUtils

class SettingViewModel : ToolbarViewModel(){

    //当前设备
    var mCurrentDevice = ObservableField<DeviceInfo>(DeviceInfo())
    //当前App 版本
    var mAppVersion = ObservableString("")
    //更换电池日期
    var date = ObservableString("")
    //电压
    var voltage = ObservableString("")
    //温度
    var temp = ObservableString("")
    //固件版本
    var firmwareVersion = ObservableString("")

    /**
     * showDialog receives the position passed to showDialog(position) or 6 from voltageCommand.
     * showTimeSel receives 0 from dailyCommand and 1 from abnormalCommand.
     */
    var showDialog = SingleLiveData<Int>()
    var showTimeSel = SingleLiveData<Int>()


    //定位权限dialog
    var showaLocationDialog = SingleLiveData<Void>()

    /**
     * Uses postValue, so this may be called off the main thread and the observer is notified
     * later.
     */
    fun showDialog(position:Int){
        showDialog.postValue(position)
    }


    override fun initData() {
        super.initData()
        // onResume sets this again, so changes made on other screens show up when the user comes
        // back.
        mCurrentDevice.set(repository.currentDevice)
        setTitleText(application.getString(R.string.battery_setting))
        setRightIcon(R.drawable.add)
        mAppVersion.set(AppUtil.getAppVersionName(application))
    }


    override fun onResume() {
        super.onResume()
        mCurrentDevice.set(repository.currentDevice)
        // With no current device, the rest is skipped and the strings keep their earlier values.
        if (mCurrentDevice.get() ==null) return

        // The version lookup is requested only until isReadNewVer is set on the device.
        if (!mCurrentDevice.get()!!.isReadNewVer){
            repository.getNetVersion(mCurrentDevice.get()!!)
        }
        date.set(
            DeviceUtil.setDiff(mCurrentDevice.get()!!.replaceBattery,application))

        // The voltage choice is stored per device under "voltage" plus the MAC. 0 (also the value
        // when unset) shows the default hint and 1 shows 12V. Any other value shows 24V, so 2
        // gives 24V.
        when(SPUtils.getInstance().getInt("voltage"+ mCurrentDevice.get()!!.mac,0)){
            0 ->{
                voltage.set(application.getString(R.string.default_hint))
            }
            1 ->{
                voltage.set("12V")
            }
            else ->{
                voltage.set("24V")
            }
        }

        //温度初始状态为摄氏度
        when(SPUtils.getInstance().getInt("temp",0)){
            0 ->{
                temp.set("℃")
            }
            else ->{
                temp.set("℉")
            }
        }

        val device = mCurrentDevice.get()?.device
        // Only connectionState 3 counts as connected here, and versionCommand uses the same check.
        if (device!=null && device.connectionState == 3){
            // With isMtu, only a non-empty newVerUrl shows the new-version text. Without it,
            // firmware below 2.0 also does. For example, 1.50 with an empty URL shows the
            // new-version text, while 2.10 shows "2.10".
            if (mCurrentDevice.get()!!.isMtu){
                firmwareVersion.set(
                    if (!TextUtils.isEmpty(mCurrentDevice.get()!!.newVerUrl)){
                        application.getString(R.string.discover_new_version)
                    }else{
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        String.format("%.2f",mCurrentDevice.get()!!.currentVersion)
                    }
                )
            }else{
                firmwareVersion.set(
                   when{
                       TextUtils.isEmpty(mCurrentDevice.get()!!.newVerUrl) ->{
                           if (mCurrentDevice.get()!!.currentVersion < 2f){
                               application.getString(R.string.discover_new_version)
                           }else{
                               String.format("%.2f",mCurrentDevice.get()!!.currentVersion)
                           }
                       }
                       else -> application.getString(R.string.discover_new_version)
                   }
                )
            }
        }else{

            // A device that is not connected always shows its version number, even when a
            // newVerUrl is known.
            firmwareVersion.set(
                String.format("%.2f",mCurrentDevice.get()!!.currentVersion)
            )
        }

    }


    //增加设备
    override fun rightIconOnClick() {
        // Adding stops at four devices. The test is for equality, so only a count of exactly 4
        // blocks it.
        if(repository.devices.size==4){
            toast(application.getString(R.string.add_most))
            return
        }
        check()
    }

    //删除设备
    fun delDevice(){
        repository.delDevice(mCurrentDevice.get())
        startActivity(MainActivity::class.java)
    }


    //权限检测
    fun check(){
        PermissionUtil.checkBlePermissions(application,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION),
            object :PermissionUtil.OnPermissionListener{
                override fun denied(permission: Array<out String>?) {
                    // On the first denial, while FIRST_LOCATION is false, an explanation dialog is
                    // shown instead of requesting. Once the flag is true, the denial goes on to
                    // requestPermission. The flag is not written here.
                    if (!SPUtils.getInstance().getBoolean("FIRST_LOCATION",false)){
                        showaLocationDialog.call()
                        return
                    }
                    requestPermission()
                }

                override fun granted() {
                    // The first-search flag is cleared before the search screen opens, the same
                    // way in both permission paths.
                    repository.setFirstSearch(false)
                    startActivity(SearchActivity::class.java)
                }
            })
    }

    fun requestPermission(){
        PermissionUtil.checkBlePermissionsAndRequest(application,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION),
            object :PermissionUtil.OnPermissionListener{
                override fun denied(permission: Array<out String>?) {
                    // A denial after the request only shows a toast.
                    toast(R.string.permission_never_ask_again)
                }

                override fun granted() {
                    repository.setFirstSearch(false)
                    startActivity(SearchActivity::class.java)
                }
            })
    }


    var dailyCommand = BindingCommand<Void> {
        showTimeSel.postValue(0)
    }

    var abnormalCommand = BindingCommand<Void>{
        showTimeSel.postValue(1)
    }

    var dailyCheckCommand = BindingCommand<Boolean> {
        // The Boolean from the binding is ignored: the stored flag is flipped and the whole device
        // is saved. This expects a current device to exist.
        mCurrentDevice.get()!!.isDailyStatus = !mCurrentDevice.get()!!.isDailyStatus
        repository.saveDevice(mCurrentDevice.get())
    }

    var abnormalCheckCommand = BindingCommand<Boolean>{
        mCurrentDevice.get()!!.isAbnormalStatus = !mCurrentDevice.get()!!.isAbnormalStatus
        repository.saveDevice(mCurrentDevice.get())
    }

    var batteryCommand = BindingCommand<Void> {
        startActivity(ModifyTimeActivity::class.java)
    }

    var voltageCommand = BindingCommand<Void> {
        // Assigning value directly must happen on the main thread, unlike showDialog(), which
        // posts.
        showDialog.value = 6
    }

    //隐私设置
    var passwordCommand = BindingCommand<Void>{
        startActivity(PasswordActivity::class.java)
    }

    //用户使用说明
    var descriptionCommand = BindingCommand<Void>{
        //用户说明
        startActivity(DescriptionActivity::class.java,bundleOf("item" to DescriptionActivity.APP ))
    }

    //当前版本
    var versionCommand = BindingCommand<Void>{
       // Mirrors onResume: nothing happens unless the device is connected with state 3. The
       // upgrade screen opens in the cases where the new-version label shows, except that here a
       // URL counts only if isReadNewVer is also true.
       if (mCurrentDevice.get()!!.device == null) return@BindingCommand
        if (mCurrentDevice.get()!!.device.connectionState != 3){
            return@BindingCommand
        }
        //新mtu
        if (mCurrentDevice.get()!!.isMtu){
            //有新版本
            if (mCurrentDevice.get()!!.isReadNewVer && !TextUtils.isEmpty(mCurrentDevice.get()!!.newVerUrl)){
                startActivity(UpgradeActivity::class.java)
            }
        }else{
            if (mCurrentDevice.get()!!.isReadNewVer && !TextUtils.isEmpty(mCurrentDevice.get()!!.newVerUrl)
            || mCurrentDevice.get()!!.currentVersion <2f){
                startActivity(UpgradeActivity::class.java)
            }
        }
    }

    var feedbackCommand = BindingCommand<Void>{
        startActivity(AboutActivity::class.java)
    }

    //隐私政策
    var privateCommand = BindingCommand<Void>{
            // Opens the privacy policy URL from resources in whatever app handles ACTION_VIEW.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val contentUrl = Uri.parse(application.getString(R.string.private_url))
            intent.data = contentUrl
            startActivity(intent)
    }

}
