/*
 * Defines the Retrofit service that posts feedback as a JSON body and uploads feedback files as
 * multipart parts. create() builds an OkHttp client with a logging interceptor and MyIntercepter,
 * then gives it to Retrofit with a Gson converter, so replies are parsed into Responese objects.
 * Each call to create() builds a new client and a new service.
 */
package com.lorririx.app.data.net.api

import com.lorririx.battery.BuildConfig
import com.lorririx.battery.bean.Responese
import com.lorririx.battery.bean.UploadBean
import com.lorririx.battery.data.net.api.MyIntercepter
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface Api {
    @Headers("Content-Type:application/json")
    @POST("/api/feedback/post")
    suspend fun feedback(@Body body: RequestBody):Responese<String>

    @Multipart
    @POST("/api/feedback/upload")
    suspend fun upload(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>):Responese<UploadBean>
    companion object {
        // Retrofit requires this base URL to end with a slash. The endpoint paths start with a
        // slash, so they resolve from the host root.
        private var BASE_URL = "https://service.example/"

        fun create(): Api {
            val logger = HttpLoggingInterceptor()
            // Bodies are logged in debug builds only.
            logger.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val client = OkHttpClient.Builder()
                .addInterceptor(logger)
                .addInterceptor(MyIntercepter())
                .build()
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }
    }
}
