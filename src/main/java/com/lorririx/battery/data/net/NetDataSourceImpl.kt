/*
 * Implements those calls in a lazily created singleton that holds one Api built in its private
 * constructor. The version check and the download go to BleUtil, and the version result is written
 * back into the DeviceInfo the caller passed in. Upload and feedback first build OkHttp request
 * bodies, then suspend on Api. Callers reach the object only through getInstance.
 */
package com.lorririx.battery.data.net

import com.google.gson.Gson
import com.lorririx.app.data.net.api.Api
import com.lorririx.battery.bean.DeviceInfo
import com.lorririx.battery.bean.FeedbackBean
import com.lorririx.battery.bean.Responese
import com.lorririx.battery.bean.UploadBean
import com.lorririx.ble.BleUtil
import com.lorririx.ble.listener.VersionListener
import com.lorririx.ble.version.NetUtil
import com.lorririx.ble.version.VersionBean
import com.lorririx.module_base.utils.AppUtil
import com.lorririx.module_base.utils.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.File

class NetDataSourceImpl : NetDataSource {
    private val api: Api

    private constructor() {
        api = Api.create()
    }

    override fun getNetVersion(info: DeviceInfo?) {
        val version = AppUtil.getAppVersionName(Utils.getContext())
        // The suffix stays empty unless the installed version name contains "B", in which case
        // "&test=1" is appended to the device data in the query.
        var url: String? = ""
        if (version.contains("B")) {
            url = "&test=1"
        }
        val listener: VersionListener = object : VersionListener {
            override fun success(bean: VersionBean) {
                // The server version is parsed as a float and replaces the stored one only when it
                // is greater. For example, current 1.2 and server "1.3" store 1.3 with its URL,
                // and force equal to 1 marks the upgrade as forced.
                val netVer = bean.version.toFloat()
                if (info!!.currentVersion < netVer) {
                    info.newVerUrl = bean.download_url
                    info.newVer = netVer
                    info.isForceUpgrade = bean.force == 1
                }
                // isReadNewVer is set on success and on failure, so it marks that the check
                // finished whether or not a newer version exists.
                info.isReadNewVer = true
            }

            override fun fail() {
               info!!.isReadNewVer = true
            }
        }
        BleUtil.getInstance().questVersion(info!!.getSixteenData() + url, listener)
    }

    override fun download(url: String?, listener: NetUtil.OnDownloadListener?) {
        BleUtil.getInstance().download(url, listener)
    }


    override suspend fun upFile(path: String?): Responese<UploadBean> {
        val map: MutableMap<String, RequestBody> = HashMap()
        val file = File(path)
        val fileBody = RequestBody.create("*/*".toMediaTypeOrNull(), file)
        // The key closes the part name after image and appends a filename clause, so photo.jpg
        // gives image"; filename="photo.jpg.
        val keyName = "image\"; filename=\"" + file.name
        map[keyName] = fileBody
        return api.upload(map)
    }


    override suspend fun feedback(bean: FeedbackBean?): Responese<String> {
        return api.feedback(getBody(Gson().toJson(bean)))
    }

    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(
            "text/plain".toMediaTypeOrNull(), value
        )
    }

    fun getBody(json: String): RequestBody {
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    }


    companion object {

        private var instance: NetDataSourceImpl? = null

        fun getInstance(): NetDataSourceImpl? {
            if (instance == null) {
                synchronized(NetDataSourceImpl::class.java) {
                    if (instance == null) {
                        instance = NetDataSourceImpl()
                    }
                }
            }
            return instance
        }
    }
}
