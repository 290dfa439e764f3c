package unnamed

import org.json.JSONObject

/**
 * 小组件接口的回调
 */
object ApiMessages {

    /** 返回 JSON 的请求的回调，可作 [ApiCallbacks.JsonResponseListener] 使用 */
    abstract class JsonResponseListener : ApiCallbacks.JsonResponseListener {
        /**
         * Success does nothing unless overridden; failures fall through the inherited chain to
         * onError.
         */
        override fun onSuccess(json: JSONObject?) {}
    }
}
