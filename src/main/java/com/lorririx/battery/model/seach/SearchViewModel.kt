/*
 * Drives a Bluetooth LE search: initData enables Bluetooth, then starts a scan whose listener
 * wraps each found device in a BLEDevice with four fixed UUIDs, adds it to the repository and
 * counts it in deviceSize. Finishing the scan, a Bluetooth enable failure, the cancel command and
 * the back key all end in leftIconOnClick. That method connects the stored devices, opens
 * MainActivity and finishes. firstSearch hides the toolbar and the cancel button.
 */
package com.lorririx.battery.model.seach

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.jochen.bluetoothmanager.base.BaseDevice
import com.jochen.bluetoothmanager.ble.BLEDevice
import com.jochen.bluetoothmanager.function.UUIDConfig
import com.lorririx.battery.R
import com.lorririx.battery.data.Repository
import com.lorririx.battery.model.main.MainActivity
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.ble.listener.BleEnableListener
import com.lorririx.ble.listener.BleScanListener
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.TUtil
import com.lorririx.module_base.utils.Utils

class SearchViewModel : ToolbarViewModel() {

    var resumeTime: Long = 0
    var rippleAnimation: ObservableBoolean = ObservableBoolean(true)
    var firstSearch: ObservableBoolean = ObservableBoolean(repository.isFirstSearch())
    var btnVisible = ObservableInt(View.VISIBLE)
    var deviceSize = ObservableInt(0)

    private var mBleScanListener = object : BleScanListener {
        override fun onScanStarted() {
        }

        override fun onScanning(bleDevice: BaseDevice) {
            deviceSize.set(deviceSize.get() + 1)
            repository.addDevice(
                BLEDevice(
                    bleDevice.device,
                    UUIDConfig(
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff4-0000-1000-8000-00805f9b34fb",
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff3-0000-1000-8000-00805f9b34fb"
                    )
                )
            )
        }

        override fun onScanFinished(devices: MutableList<BaseDevice>?) {
            // resumeTime is set in initData, so a scan that ends early gets extra delay: ending
            // 2000 ms after start waits 5000 ms more before leaving, while ending after 3000 ms
            // leaves at once.
            if (resumeTime + 3000 > System.currentTimeMillis()) {
                delay(
                    {
                        leftIconOnClick()
                    },
                    5000
                )
            } else {
                leftIconOnClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        super.initData()
        setToolbarVisibleObservable(if (firstSearch.get()) View.GONE else View.VISIBLE)

        setTitleText(application.getString(R.string.search_device))

        deviceSize.set(0)
        resumeTime = System.currentTimeMillis()

        repository.enableBle(object : BleEnableListener {
            override fun success() {
                // GPS being off only triggers a hint; the scan starts anyway.
                if (!AppUtil.isOPenGps(getApplication())) {
                    toast(R.string.location_enable_hint)
                }
                repository.scan(mBleScanListener)
            }

            override fun fail() {
                LogUtil.error("SearchViewModel", "fail 78\t: ${application.getString(R.string.open_ble)}")
                TUtil.getInstance().s(R.string.open_ble)
                repository.cancelScan()
                leftIconOnClick()
            }
        })

        // Re-reads the repository flag; the button is shown only when this is not a first search.
        firstSearch = ObservableBoolean(repository.isFirstSearch())
        btnVisible.set(if (!firstSearch.get()) View.VISIBLE else View.GONE)
    }

    override fun onStop() {
        super.onStop()
        // Also stops any pending delayed exit when the screen is no longer visible.
        cancelDelay()
    }

    override fun onDestory() {
        super.onDestory()
    }

    /**
     * Bound cancel action; behaves like the non-first-search back key.
     */
    val cancelCommand = BindingCommand<Void> {
        repository.cancelScan()
        leftIconOnClick()
    }

    /***
     * 左侧图标点击事件
     */
    public override fun leftIconOnClick() {
        super.leftIconOnClick()
        val repository = Utils.getRepository() as Repository
        val devices = repository.devices
        // Each stored device with a non-null device whose connectionState is not 3 gets a connect
        // call.
        for (i in 0..devices.size - 1) {
            if (devices[i].device != null && devices[i].device.connectionState != 3) {
                repository.connect(devices[i])
            }

        }
        // Cancels the delayed exit so leftIconOnClick does not run a second time after navigating.
        cancelDelay()
        startActivity(MainActivity::class.java)
        finish()
    }
}
