/*
 * Drives the start screen. initData connects to the devices the repository returns, clears the
 * user-exit flag, fetches upgrade info and checks location permissions 2.5 seconds later.
 * Permission and Bluetooth results decide when to open MainActivity and close. A first-time denial
 * instead raises the activity's consent dialog through a single-shot live event.
 */
package com.lorririx.battery.model.cover

import android.Manifest
import android.os.Handler
import com.lorririx.battery.R
import com.lorririx.battery.model.main.MainActivity
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.ble.listener.BleEnableListener
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.bean.AppVersionBean
import com.lorririx.module_base.permission.PermissionUtil
import com.lorririx.module_base.progress.OnAppVersionListener
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.LogUtil
import com.lorririx.module_base.utils.SPUtils
import com.lorririx.module_base.utils.TUtil

class CoverViewModel : ToolbarViewModel() {

    var showaLocationDialog = SingleLiveData<Void>()


    override fun initData() {
        super.initData()
        connectDevices()
        repository.setUserExit(false)
        // The permission check is posted to run 2500 ms later on the current thread's looper.
        Handler().postDelayed({ initPermission() }, 2500)

        AppUtil.getAppVersion("https://upgrade.example/api/upgrade",
            application.getString(
                R.string.app_id
            ), object : OnAppVersionListener {
                override fun success(bean: AppVersionBean?) {
                    LogUtil.error("MainViewModel", "success 211\t: ")
                    // Upgrade info is stored on the repository unless notice_type is "none"; a
                    // failure leaves it unchanged.
                    if (!bean!!.notice_type.equals("none")) {
                        repository.upgradeInfo = bean
                    }
                }

                override fun fail() {}
            })
    }

    private fun initPermission() {
        PermissionUtil.checkBlePermissionsAndRequest(application, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ), object : PermissionUtil.OnPermissionListener {
            override fun denied(permission: Array<String>?) {
                // On denial the dialog is requested only while FIRST_LOCATION is unset; once the
                // user has agreed, startup goes straight to MainActivity.
                if (!SPUtils.getInstance().getBoolean("FIRST_LOCATION", false)) {
                    showaLocationDialog.call()
                } else {
                    startActivity(MainActivity::class.java)
                    finish()
                }
            }

            override fun granted() {
                bleEnable()
            }

        })
    }

    /**
     * Failure to enable Bluetooth shows a toast and moves on; success starts a scan with null and
     * then jumps.
     */
    fun bleEnable() {
        repository.enableBle(object : BleEnableListener {
            override fun fail() {
            TUtil.getInstance().s(R.string.open_ble)
            startActivity(MainActivity::class.java)
            finish()
        }

        override fun success() {
            repository.scan(null)
            jump()
        }

    })
}


    fun jump() {
        startActivity(MainActivity::class.java)
        finish()
   }


    private fun connectDevices() {
        request {
            repository.getDevices()
                .forEach { info ->
                    repository.connect(info)
                    // Each connect is followed by a 100 ms pause inside the request block, so
                    // devices are connected one after another.
                    Thread.sleep(100)
                }
        }
    }

}
