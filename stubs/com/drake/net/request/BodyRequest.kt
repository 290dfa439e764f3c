// Stand-in for com.drake.net.request.BodyRequest (Drake Net): a request with a body, built into an OkHttp request.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class BodyRequest(val path: String, val tag: Any?, val method: String) {
    var converter: NetConverter = NetConfig.converter
    /** The body: an OkHttp RequestBody as it is, anything else sent as JSON. */
    var body: Any? = null
    private val headers = LinkedHashMap<String, String>()

    fun setHeader(name: String, value: String) { headers[name] = value }

    fun json(body: Any?) { this.body = body }

    fun json(vararg body: Pair<String, Any?>) { this.body = JSONObject(body.toMap()) }

    fun build(): Request {
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
        val builder = Request.Builder().url(url).method(method, requestBody())
        tag?.let { builder.tag(it) }
        headers.forEach { (k, v) -> builder.header(k, v) }
        return builder.build()
    }

    private fun requestBody(): RequestBody {
        val b = body
        if (b is RequestBody) return b
        val text = when (b) {
            null -> "{}"
            is String, is JSONObject, is JSONArray -> b.toString()
            is Map<*, *> -> JSONObject(b).toString()
            else -> Gson().toJson(b)
        }
        return text.toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
