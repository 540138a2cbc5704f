/*
 * The view model behind a list of battery monitors. It mirrors the first four entries of
 * repository.devices into info1 to info4, tracks the selected slot in selectPosition, and exposes
 * that slot's curVols and isIs24 to bindings. A tap goes through selectItem or selectItem2, which
 * debounce it, send it to a password dialog, or open DetailActivity. onStart and onStop attach and
 * detach a callback on repository.connectPosition, while initData starts a self-rescheduling 250
 * ms poll that onDestory stops. Delete mode is entered through delClick and left through
 * rightTextOnClick, each swapping the toolbar text, the add icon and a shake animation.
 */
package com.lorririx.battery.model.main

import android.Manifest
import android.app.Application
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.battery.R
import com.lorririx.battery.app.Constants
import com.lorririx.battery.app.DeviceNotify
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.RealTimeData
import com.lorririx.battery.model.detail.DetailActivity
import com.lorririx.battery.model.seach.SearchActivity
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.AppVersionBean
import com.lorririx.module_base.command.BindingAction
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.utils.ActivityManager
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils

class MainViewModel : ToolbarViewModel() {
    /**
     * Time of the last accepted tap; taps within 500 ms of it are dropped. It is updated only
     * after the password branch, so a tap that opens the password dialog does not start a debounce
     * window.
     */
    private var lastTime: Long = 0
    /**
     * True between onStart and onStop, following the lifetime of the connectPosition callback.
     */
    var isListener = ObservableBoolean(true)

    //显示定位框
    var showaLocationDialog = SingleLiveData<Void>()

    //显示更新框
    val upgradeDialog = SingleLiveData<AppVersionBean>()
    /**
     * The four slots are reset to a fresh DeviceInfo when the device list is shorter, so bindings
     * and the !! reads in the when blocks never meet null.
     */
    var info1: ObservableField<DeviceInfo> = ObservableField(DeviceInfo())
    var info2: ObservableField<DeviceInfo> = ObservableField(DeviceInfo())
    var info3: ObservableField<DeviceInfo> = ObservableField(DeviceInfo())
    var info4: ObservableField<DeviceInfo> = ObservableField(DeviceInfo())
    /**
     * -1 means no selection; any other value is an index into repository.devices.
     */
    var selectPosition = ObservableInt(0)
    val is24 = ObservableBoolean(false)

    //动画
    var animation = ObservableField<Animation>()

    //删除事件的点击
    var delClick: BindingCommand<Void?>
    /**
     * While true, both selection methods ignore taps.
     */
    var isDelecting = ObservableBoolean(false)

    //当前电压
    var selectVols = ObservableField<ObservableArrayList<RealTimeData>>()

    //删除的时候显示当前提示框
    var delDialog = SingleLiveData<Int>()

    //需要用户输入密码
    var passwordDialog = SingleLiveData<Int>()

    /**
     * Only ever set to false here, just before the password dialog is requested.
     */
    var isUserClick = false

    //轮询设备的计数
    private var count: Long = 0

    /**
     * Copies repository.connectPosition into selectPosition, then refreshes is24 only when that
     * index is in range; an out-of-range index is still stored but leaves is24 as it was.
     */
    var callBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            selectPosition.set(repository.connectPosition.get())
            if (repository.devices.size > selectPosition.get()) {
                is24.set(repository.devices[selectPosition.get()]!!.isIs24)
            }
        }
    }

    /**
     * Selection-only variant: same guards as selectItem but never opens DetailActivity. Example: a
     * tap on slot 2 with connectionState 3, isCheckPassword true and isPassword false sets
     * selectPosition to 2, emits 2 on passwordDialog and leaves lastTime unchanged.
     */
    fun selectItem2(position: Int) {
        if (isDelecting.get()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTime < 500) {
            return
        }
        if (repository.devices.size <= position) {
            return
        }
        val info = repository.devices[position]!!
        if (info.device != null && info.device?.connectionState == 3) {
            //已经连接上蓝牙了
            if (info.isCheckPassword && !info.isPassword) {
                //需要输入密码
                selectPosition.set(position)
                isUserClick = false
                passwordDialog.setValue(position)
                return
            }
        }
        lastTime = currentTimeMillis
        selectPosition.set(position)
        // Positions outside 0..3 leave selectVols as it was.
        when (position) {
            0 -> {
                selectVols.set(info1.get()!!.curVols)
            }
            1 -> {
                selectVols.set(info2.get()!!.curVols)
            }
            2 -> {
                selectVols.set(info3.get()!!.curVols)
            }
            3 -> {
                selectVols.set(info4.get()!!.curVols)
            }
        }
        // The earlier size check guarantees this index is valid.
        is24.set(repository.devices[selectPosition.get()]!!.isIs24) //实时数据不同的显示
    }

    /**
     * 选中和连接二合一 position 选中的
     * @param position
     */
    fun selectItem(position: Int) {
        // Tapping the already-selected slot opens DetailActivity for it. Tapping another slot
        // opens DetailActivity only when that device is absent or not in connectionState 3;
        // otherwise the tap just moves the selection. The delete-mode check runs first, so taps
        // made while deleting neither debounce nor navigate.
        if (isDelecting.get()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTime < 500) {
            return
        }
        if (repository.devices.size <= position) {
            return
        }
        val info = repository.devices[position]!!
        if (info.device != null && info.device?.connectionState == 3) {
            //已经连接上蓝牙了
            if (info.isCheckPassword && !info.isPassword) {
                //需要输入密码
                selectPosition.set(position)
                isUserClick = false
                passwordDialog.setValue(position)
                return
            }
        }
        lastTime = currentTimeMillis
        // Example: with selectPosition 1, a tap on slot 1 sets currentDevice to devices[1], opens
        // DetailActivity, and then still falls through to refresh selectVols and is24 for slot 1.
        if (selectPosition.get() == position) {
            //点击的是选中的蓝牙  应该跳转进入详情页
            repository.currentDevice = repository.devices[position]
            startActivity(DetailActivity::class.java)
        } else {
            //点击的是未选中的蓝牙  未连接时跳转进入详情页
            if (repository.devices[position]!!.device == null || repository.devices[position]!!.device?.connectionState != 3) {
                // Returning here keeps selectPosition on the previously chosen slot.
                repository.currentDevice = repository.devices[position]
                startActivity(DetailActivity::class.java)
                return
            }
        }
        selectPosition.set(position)
        when (position) {
            0 -> {
                selectVols.set(info1.get()!!.curVols)
            }
            1 -> {
                selectVols.set(info2.get()!!.curVols)
            }
            2 -> {
                selectVols.set(info3.get()!!.curVols)
            }
            3 -> {
                selectVols.set(info4.get()!!.curVols)
            }
        }
        is24.set(repository.devices[selectPosition.get()]!!.isIs24) //实时数据不同的显示
    }

    /**
     * Entering delete mode starts an endless shake, shows the cancel text and hides the add icon;
     * rightTextOnClick reverses each of these steps.
     */
    init {
        //删除按键
        delClick = BindingCommand(object : BindingAction {
            override fun call() {
                isDelecting.set(true)
                animation.set(shakeAnimation(-1)!!)
                setRightTextVisible(View.VISIBLE)
                setRightIconVisible(View.GONE)
            }
        })
    }

    /**
     * Sets up the toolbar with the cancel text prepared but hidden until delete mode, then starts
     * the poll once.
     */
    override fun initData() {
        super.initData()
        LogUtil.error("MainViewModel", "initData 84\t: 进入首页")
        setTitleText(getApplication<Application>().getString(R.string.device_list))
        setLeftIconVisible(View.GONE)
        setRightIcon(R.drawable.add)
        setRightText(getApplication<Application>().getString(R.string.cancel))
        setRightTextVisible(View.GONE)
        // notifyData reschedules itself, so this single call starts the whole loop.
        notifyData()
    }

    /**
     * 初始化界面
     * 如果选中的item没有进行了连接，直接把他选中的给他移除
     */
    fun initView() {
        // A selection whose device is missing, out of range or not in connectionState 3 is cleared
        // before the slots are refilled.
        val list = repository.devices
        val position = selectPosition.get()
        //如果没有轮训到的，则不进行判断
        if (position != -1) {
            if (list.size > position) {
                //有轮训内容才进行处理
                val info = list[position]!!
                if (info.device == null || info.device?.connectionState != 3) {
                    //连接不上的处理
                    selectPosition.set(-1)
                }
            } else {
                //为了避免越界  顺手处理一下
                selectPosition.set(-1)
            }
        }
        // Auto-selection tests the position read on entry, so it only happens when nothing was
        // selected then. When several slots are in connectionState 3, the highest index wins
        // because later checks overwrite earlier ones. Example: two devices fill info1 and info2,
        // and info3 and info4 are reset.
        if (list.size >= 1) {
            info1.set(list[0])
            val info = list[0]!!
            if (info.device != null && info.device?.connectionState == 3 && position == -1) {
                selectPosition.set(0)
            }
        } else {
            info1.set(DeviceInfo())
        }
        if (list.size >= 2) {
            info2.set(list[1])
            val info = list[1]!!
            if (info.device != null && info.device?.connectionState == 3 && position == -1) {
                selectPosition.set(1)
            }
        } else {
            info2.set(DeviceInfo())
        }
        if (list.size >= 3) {
            info3.set(list[2])
            val info = list[2]!!
            if (info.device != null && info.device?.connectionState == 3 && position == -1) {
                selectPosition.set(2)
            }
        } else {
            info3.set(DeviceInfo())
        }
        if (list.size >= 4) {
            info4.set(list[3])
            val info = list[3]!!
            if (info.device != null && info.device?.connectionState == 3 && position == -1) {
                selectPosition.set(3)
            }
        } else {
            info4.set(DeviceInfo())
        }
        //动态实时更新电压等
        when (selectPosition.get()) {
            0 -> {
                selectVols.set(info1.get()!!.curVols)
            }
            1 -> {
                selectVols.set(info2.get()!!.curVols)
            }
            2 -> {
                selectVols.set(info3.get()!!.curVols)
            }
            3 -> {
                selectVols.set(info4.get()!!.curVols)
            }
        }
    }

    /**
     * With no devices it opens DetailActivity on a blank DeviceInfo and clears the selection; with
     * one device it opens that device directly. With two or more it clamps the selection, so a
     * selection of 3 with three devices becomes 2.
     */
    override fun onResume() {
        super.onResume()
        val list = repository.devices
        if (list.size == 0) {
            //没有设备，进入设备详情
            repository.currentDevice = DeviceInfo()
            startActivity(DetailActivity::class.java)
            selectPosition.set(-1)
            return
        }

        //只有一个设备，直接进入设备页面
        if (list.size == 1) {
            repository.currentDevice = list[0]
            startActivity(DetailActivity::class.java)
            selectPosition.set(0)
            return
        }
        val position = selectPosition.get()
        if (position >= list.size) {
            selectPosition.set(list.size - 1)
        } else {
            selectPosition.set(position)
        }
        // With -1 there is no device to read is24 from.
        if (selectPosition.get() != -1) {
            //如果有选中的设备
            is24.set(list[selectPosition.get()]!!.isIs24)
        }
        // The repository flag makes the upgrade dialog appear at most once while it stays set.
        if (!repository.isShowAppVersionBean && repository.upgradeInfo != null) {
            upgradeDialog.setValue(repository.upgradeInfo)
            repository.setIsShowAppVersionBean(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // initView runs before the callback is registered, so slots and the selection are rebuilt
        // before connectPosition changes can override the selection.
        initView()
        isListener.set(true)
        repository.connectPosition.addOnPropertyChangedCallback(callBack)
    }

    override fun onStop() {
        super.onStop()
        isListener.set(false)
        repository.connectPosition.removeOnPropertyChangedCallback(callBack)
    }

    /**
     * Refuses to add a fifth device, matching the four info slots.
     */
    override fun rightIconOnClick() {
        super.rightIconOnClick()
        if (repository.devices.size == 4) {
            toast(getApplication<Application>().getString(R.string.add_most))
            return
        }
        check()
    }

    /**
     * Asks for fine location first, and a grant opens the search screen. On denial, while the
     * FIRST_LOCATION preference is false (its default), the location explanation dialog is shown
     * instead; nothing in this class writes that preference.
     */
    fun check() {
        //检查权限
        PermissionUtil.checkAndRequest(
            getApplication<Application>(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            object : PermissionUtil.OnPermissionListener {
                override fun granted() {
                    repository.setFirstSearch(false)
                    startActivity(SearchActivity::class.java)
                }

                override fun denied(permission: Array<String>?) {
                    if (!SPUtils.getInstance().getBoolean("FIRST_LOCATION", false)) {
                        showaLocationDialog.call()
                    } else {
                        requestPermission()
                    }
                }
            })
    }

    /**
     * Second attempt using the BLE-specific request with fine and coarse location; a further
     * denial only shows a toast.
     */
    fun requestPermission() {
        //检查权限
        PermissionUtil.checkBlePermissionsAndRequest(
            getApplication<Application>(),
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionUtil.OnPermissionListener {
                override fun granted() {
                    repository.setFirstSearch(false)
                    startActivity(SearchActivity::class.java)
                }

                override fun denied(permission: Array<String>?) {
                    toast(R.string.permission_never_ask_again)
                }
            })
    }

    /**
     * shakeAnimation(0) gives a cycle count of zero, so the interpolated rotation stays at zero
     * and the items stop shaking.
     */
    override fun rightTextOnClick() {
        super.rightTextOnClick()
        isDelecting.set(false)
        animation.set(shakeAnimation(0)!!)
        setRightTextVisible(View.GONE)
        setRightIconVisible(View.VISIBLE)
    }

    /**
     * Rescheduling happens first, so none of the early returns below stop the loop. Each tick
     * handles one slot, so each slot comes up once every fourth tick, about once per second.
     * Example: count 5 polls slot 1, and slots beyond the device count are skipped.
     */
    private fun notifyData() {
        delay({ notifyData() }, 250)
        // Uses the old count and then increments it.
        val position = count++ % 4
        if (position < repository.devices.size) {
            val deviceInfo = repository.devices[position.toInt()]
            if (deviceInfo != null && deviceInfo.device != null) {
                if (deviceInfo.device?.connectionState != 3) {
                    return
                }
                if (repository.isHistoryReading) { //正在读取历史数据
                    return
                }
                //需要密码但还未通过校验
                if (deviceInfo.isMtu && deviceInfo.isCheckPassword && !deviceInfo.isPassword && deviceInfo.initStep == 5) {
                    return
                }
                // History is reloaded only for the current device, when its lastLongTime is more
                // than TWO_MIN old, DetailActivity is on top, initStep is 5 and no history read is
                // running.
                if (deviceInfo.lastLongTime + Constants.TWO_MIN < System.currentTimeMillis() && deviceInfo == repository.currentDevice && ActivityManager.getInstance().curActivity is DetailActivity && deviceInfo.initStep == 5 && !repository.isHistoryReading) {
                    // Devices with isMtu also need a passed password and, when a new version URL
                    // was read, isiShowNewVer to be true; devices without isMtu reload without
                    // these checks.
                    if (deviceInfo.isMtu && deviceInfo.isPassword && (if (deviceInfo.isReadNewVer && !TextUtils.isEmpty(
                                deviceInfo.newVerUrl
                            )
                        ) deviceInfo.isiShowNewVer() else true)
                    ) {
                        deviceInfo.historicalData.clear()
                        repository.getHistoryData(deviceInfo)
                    } else if (!deviceInfo.isMtu) {
                        deviceInfo.historicalData.clear()
                        repository.getHistoryData(deviceInfo)
                    }
                }
                // Runs on every tick that gets this far, after any history request.
                repository.notifyVoltage(deviceInfo)
            }
        }
    }

    /**
     * Stops the pending notifyData callbacks.
     */
    override fun onDestory() {
        super.onDestory()
        cancelDelay()
    }

    /**
     * Rotates 0 to 8 degrees around the view's centre over 300 ms, repeating forever.
     * CycleInterpolator maps time through sin(2π·num·t), so num sets how many swings occur per
     * run. The result is never null, although callers still apply !! because of the nullable
     * return type.
     */
    fun shakeAnimation(num: Int): Animation? {
        // 晃动动画
        val animation: Animation = RotateAnimation(
            0f,
            8f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // 次数
        animation.interpolator = CycleInterpolator(num.toFloat())
        animation.repeatCount = Animation.INFINITE
        // 时间
        animation.duration = 300
        // 一直重复
        animation.repeatCount = Animation.INFINITE
        return animation
    }

    /**
     * Only emits the position; the observer shows the confirmation dialog.
     */
    fun delDeviceDialog(position: Int) {
        delDialog.setValue(position)
    }

    /**
     * Maps 2, 3 and 4 to info2, info3 and info4, and any other value, including 0 and 1, to info1.
     * After deleting, it leaves delete mode and reruns onResume and onStart to redirect or clamp
     * the selection and refill the slots.
     */
    fun delDevice(position: Int) {
        val deviceInfo = when (position) {
            2 -> {
                info2.get()
            }
            3 -> {
                info3.get()
            }
            4 -> {
                info4.get()
            }
            else -> {
                info1.get()
            }
        }
        repository.delDevice(deviceInfo)
        rightTextOnClick()
        onResume()
        onStart()
    }

    /**
     * 输入完密码对设备进行校验
     * @param position
     * @param pws
     */
    fun notifyPwd(position: Int, pws: String) {
        // The password is stored under "password" plus the device mac. The result callback is
        // attached to the device at selectPosition, which the selection methods set to this
        // position before requesting the dialog. Verification is requested last, so the callback
        // is in place when the result arrives.
        val deviceInfo = repository.devices[position]
        SPUtils.getInstance().put("password" + deviceInfo!!.mac, pws)
        repository.devices[selectPosition.get()]!!.addOnPropertyChangedCallback(passwordCallback)
        repository.equalsPassword(deviceInfo, pws)
    }

    /**
     * Reacts only to PASSWORD_CHECK and unregisters itself from the selected device. If isPassword
     * is still false, it posts the password dialog again on the main thread.
     */
    val passwordCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (propertyId == DeviceNotify.PASSWORD_CHECK) {
                val deviceInfo = repository.devices[selectPosition.get()]!!
                deviceInfo.removeOnPropertyChangedCallback(this)
                if (!repository.devices[selectPosition.get()]!!.isPassword) {
                    runMain { passwordDialog.setValue(selectPosition.get()) }
                }
            }
        }
    }
}
