// Stand-in for the maker SDK's com.pipi.wallpaper.networkv2.NetConfigHelper: sets up the network library (client, converter).
package com.pipi.wallpaper.networkv2

import android.content.Context
import com.drake.net.NetConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object NetConfigHelper {
    @JvmStatic
    fun init(context: Context) {
        NetConfig.app = context.applicationContext ?: context
        NetConfig.okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        NetConfig.converter = SerializationConverter()
    }
}
