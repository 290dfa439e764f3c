// Stand-in for com.drake.net.NetConfig (Drake Net): the client, host and converter that requests use.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT
}
