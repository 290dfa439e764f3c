package com.dalritro.pipi.wallpaper.base.ab.pipi

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringDecoder

@Keep
class PiPiABBean {
    var id: Int = 0
    var code: String = ""
    var desc: String = ""
    var prdId = ""
    var prdSeries: Int = 0
    var status: Int = 0

    var configData: String = ""

    // 从 configData 的 JSON 中读取 AB 值
    val abValue: String
        get() {
            return try {
                val jsonObject = JSONObject(configData)
                jsonObject.optString(StringDecoder.decode(""), "")
            } catch (e: JSONException) {
                ""
            }
        }
}
