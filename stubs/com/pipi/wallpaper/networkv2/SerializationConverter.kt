// Stand-in for the maker SDK's com.pipi.wallpaper.networkv2.SerializationConverter: reads a JSON answer ("data" of an envelope) into the asked type.
package com.pipi.wallpaper.networkv2

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type

class SerializationConverter : NetConverter {
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string() ?: throw IOException("empty body from ${response.request.url}")
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
        if (succeed == String::class.java) return body as R
        var payload = body
        val trimmed = body.trim()
        if (trimmed.startsWith("{")) {
            val obj = JSONObject(trimmed)
            if (obj.has("code")) {
                val code = obj.optInt("code")
                if (code != 0 && code != 200) throw IOException("server code $code: ${obj.optString("msg")}")
            }
            if (obj.has("data")) payload = obj.opt("data").toString()
        }
        return try {
            json.decodeFromString(serializer(succeed), payload) as R
        } catch (e: kotlinx.serialization.SerializationException) {
            Gson().fromJson<R>(payload, succeed)
        } catch (e: IllegalArgumentException) {
            Gson().fromJson<R>(payload, succeed)
        }
    }
}
