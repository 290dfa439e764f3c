package unnamed

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * 应用业务接口的请求：把参数以 JSON 发到服务器地址（来自 [AppConfig]）下的接口路径，
 * 成功时把返回的 JSON 交给 [ApiCallbacks.JsonResponseListener.onSuccess]，否则交给 onFailure。
 */
class ApiRequestSender {

    /**
     * cmd is a path under the base address, or a full http url used as is.
     */
    fun sendRequest(params: JSONObject?, cmd: String, listener: ApiCallbacks.JsonResponseListener?) {
        post(cmd, params, listener)
    }

    fun fetchDetail(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_VIDEO_DETAIL, params, listener)

    fun fetchVideoList(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_VIDEO_LIST, params, listener)

    fun queryKyOrder(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_KY_ORDER, null, listener)

    fun queryKyVip(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_KY_VIP, null, listener)

    fun requestAdConfig(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_AD_CONFIG, null, listener)

    fun requestPlatformInfo(listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_PLATFORM_INFO, null, listener)

    fun requestData(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_GUEST_DATA, null, listener)

    fun requestVipBanner(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_VIP_BANNER, null, listener)

    /**
     * Age and gender both post to the user update path; only the params differ.
     */
    fun updateAge(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_UPDATE_USER, params, listener)

    fun updateGender(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_UPDATE_USER, params, listener)

    fun sendRequest02(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_WIDGET_DETAIL, params, listener)

    fun sendRequest03(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_NEW_USER_GIFT, params, listener)

    fun sendRequest04(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_FREE_VIP, null, listener)

    fun sendRequest05(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_AUTHOR_INFO, params, listener)

    fun sendRequest51(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_AB_CONFIG, params, listener)

    fun sendRequest52(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_WEATHER, params, listener)

    fun sendRequest76(params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) =
        post(CMD_WIDGET_LIST, params, listener)

    fun sendRequest87(listener: ApiCallbacks.JsonResponseListener?) = post(CMD_NEW_USER_VIP, null, listener)

    companion object {
        private const val CMD_VIDEO_DETAIL = "video/detail"
        private const val CMD_VIDEO_LIST = "video/list"
        private const val CMD_KY_ORDER = "ky/order"
        private const val CMD_KY_VIP = "ky/vip"
        private const val CMD_AD_CONFIG = "ad/config"
        private const val CMD_PLATFORM_INFO = "platform/info"
        private const val CMD_GUEST_DATA = "guest/list"
        private const val CMD_VIP_BANNER = "vip/banner"
        private const val CMD_UPDATE_USER = "user/update"
        private const val CMD_WIDGET_DETAIL = "widget/detail"
        private const val CMD_NEW_USER_GIFT = "gift/new_user"
        private const val CMD_FREE_VIP = "vip/free"
        private const val CMD_AUTHOR_INFO = "author/info"
        private const val CMD_AB_CONFIG = "ab/config"
        private const val CMD_WEATHER = "weather/query"
        private const val CMD_WIDGET_LIST = "widget/list"
        private const val CMD_NEW_USER_VIP = "vip/new_user"

        // Created lazily on first use and shared by every instance.
        private var queue: RequestQueue? = null

        // Synchronized so two threads cannot each create a queue.
        @Synchronized
        private fun queue(): RequestQueue =
            queue ?: Volley.newRequestQueue(Utils.getApp()).also { queue = it }

        /** 服务器地址下某个接口的完整地址 */
        @JvmStatic
        fun urlOf(path: String): String {
            val base = AppConfig.baseUrl
            // With no base address, or a path already starting with http, the path is returned
            // unchanged.
            if (base.isEmpty() || path.startsWith("http")) return path
            // Exactly one slash joins them: base "x/" and path "/video/list" give "x/video/list".
            return base.trimEnd('/') + "/" + path.trimStart('/')
        }

        /** 以 JSON 发出 POST 请求，结果交给回调 */
        @JvmStatic
        fun post(path: String, params: JSONObject?, listener: ApiCallbacks.JsonResponseListener?) {
            val url = urlOf(path)
            // Without a base address a relative path stays relative, so it fails here without a
            // network call.
            if (!url.startsWith("http")) {
                listener?.onFailure(errorJson(-1, "no server address"))
                return
            }
            // Null params go out as an empty JSON object; failure JSON carries code, the HTTP
            // status or -1, and msg.
            val request = JsonObjectRequest(
                Request.Method.POST, url, params ?: JSONObject(),
                { response -> listener?.onSuccess(response) },
                { error -> listener?.onFailure(errorJson(statusOf(error), error.message ?: "")) }
            )
            // Volley delivers both callbacks on the main thread by default.
            queue().add(request)
        }

        private fun statusOf(error: VolleyError): Int = error.networkResponse?.statusCode ?: -1

        private fun errorJson(code: Int, message: String): JSONObject =
            JSONObject().put("code", code).put("msg", message)
    }
}
