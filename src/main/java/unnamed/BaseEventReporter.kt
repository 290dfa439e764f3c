package unnamed

/**
 * 事件上报：接口地址由服务器地址、上报前缀与事件路径组成
 */
abstract class BaseEventReporter {

    /** 上报接口的路径前缀 */
    abstract val prefix: String

    /**
     * Example: prefix "api/" and path "/event" give urlOf("api/event"), with exactly one slash
     * between.
     */
    fun getUrl(path: String): String =
        ApiRequestSender.urlOf(prefix.trimEnd('/') + "/" + path.trimStart('/'))

    /** 发出上报请求；flagged 表示需要重试的重要事件，重试由调用方决定，这里只发一次 */
    protected fun sendFlaggedRequest(builder: ApiCallbacks.EventBuilder, flagged: Boolean) {
        ApiRequestSender.post(builder.url, builder.params, builder.listener)
    }
}
