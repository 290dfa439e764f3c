package unnamed

import org.json.JSONObject

/**
 * 接口请求的回调与事件上报请求的参数
 */
object ApiCallbacks {

    /** 返回 JSON 的请求的回调；失败的几种回调依次转给下一个，只需覆盖用到的 */
    interface JsonResponseListener {
        fun onSuccess(json: JSONObject?) {}

        /**
         * Default chain: onFailure goes to onFail, which goes to onError, which does nothing.
         */
        fun onFailure(json: JSONObject?) {
            onFail(json)
        }

        fun onFail(json: JSONObject?) {
            onError(json)
        }

        fun onError(json: JSONObject?) {}
    }

    /** 只关心成功结果的回调 */
    interface JsonCallback : JsonResponseListener

    /** 事件上报请求：地址、参数与回调 */
    class EventBuilder {
        var url: String = ""
            private set
        var params: JSONObject = JSONObject()
            private set
        var listener: JsonResponseListener? = null
            private set

        /**
         * Each setter returns the builder so calls can be chained.
         */
        fun setUrl(url: String): EventBuilder = apply { this.url = url }

        fun setParams(params: JSONObject): EventBuilder = apply { this.params = params }

        fun setListener(listener: JsonResponseListener?): EventBuilder = apply { this.listener = listener }
    }
}
