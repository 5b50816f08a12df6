/*
 * Builds the Retrofit service for the app's API, rooted at the configured base URL plus AppApi/
 * and decoding bodies with MyGsonConverterFactory. Each getApi call creates a new Retrofit and
 * OkHttpClient.
 */
package com.baijiayun.sihaigongkao.net

import com.baijiayun.sihaigongkao.net.gson.MyGsonConverterFactory
import com.example.desin.httplib.appconfig.BaseAppConfig
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object NetworkApi {

    /**
     * bodyLog is forwarded to getOkHttpClient, and the result is a NetApiService proxy whose calls
     * go to paths under AppApi/.
     */
    fun getApi(bodyLog: Boolean = true): NetApiService {
        return Retrofit.Builder()
            .baseUrl(BaseAppConfig.getBaseUrl() + "AppApi/")
            .addConverterFactory(MyGsonConverterFactory.create(GsonBuilder().create()))
            .client(getOkHttpClient(bodyLog))
            .build()
            .create(NetApiService::class.java)
    }

    private fun getOkHttpClient(bodyLog: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.apply {

            /**
             * 超时设置
             */
            connectTimeout(20, TimeUnit.SECONDS)
            // Read and write use the same 20-second limit as connect.
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
        }
        return builder.build()
    }

    /**
     * Returns a logging interceptor at BODY level when bodyLog is true, which logs headers and
     * bodies, otherwise BASIC, which logs only request and response lines.
     */
    private fun getInterceptor(bodyLog: Boolean): Interceptor {
        val httpLog = HttpLoggingInterceptor()
        /**
         * log日志级别设置
         */
        httpLog.level = if (bodyLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        return httpLog
    }

}
