/*
 * Builds the Repository from the local, network and BLE data sources. Repository.getInstance keeps
 * the first instance it creates, so later calls return that same object.
 */
package com.lorririx.battery.app

import com.lorririx.battery.data.Repository
import com.lorririx.battery.data.ble.BleDataSourceImpl2
import com.lorririx.battery.data.local.LocalDataSourceImpl
import com.lorririx.battery.data.net.NetDataSourceImpl

object Injection {
    @JvmStatic
    fun provideDemoRepository(): Repository {
        val netDataSource = NetDataSourceImpl.getInstance()!!
        val bleDataSource = BleDataSourceImpl2.instance
        return Repository.getInstance(
            LocalDataSourceImpl.getInstance(),
            netDataSource,
            bleDataSource
        )!!
    }
}
