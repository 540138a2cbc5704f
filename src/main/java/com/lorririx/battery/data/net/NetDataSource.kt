/*
 * Declares the network calls the data layer needs: a version check and a download that report
 * through callbacks, and suspend upload and feedback requests.
 */
package com.lorririx.battery.data.net

import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.FeedbackBean
import com.lorririx.battery.bean.Responese
import com.lorririx.battery.bean.UploadBean
import com.lorririx.ble.version.NetUtil

interface NetDataSource {


    fun getNetVersion(info: DeviceInfo?);


    fun download(url: String?, listener: NetUtil.OnDownloadListener?);


    suspend fun upFile(path: String?): Responese<UploadBean>

    suspend fun feedback(bean: FeedbackBean?): Responese<String>


}
