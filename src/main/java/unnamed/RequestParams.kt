package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 由若干键值组成 JSON 请求体
 */
fun RequestParams(vararg params: Pair<String, Any?>): RequestBody {
    val json = JSONObject()
    // Null becomes JSONObject.NULL, so the key stays in the body as null instead of being dropped.
    params.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
    return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}
