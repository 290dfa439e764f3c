package unnamed

import okhttp3.Request

/**
 * 造出带时间戳请求头的统计请求
 */
class RequestFactory(private val timestamp: String) {

    /**
     * Every request from one factory carries the same timestamp, fixed when the factory was made.
     */
    fun createRequest(url: String): Request = Request.Builder()
        .url(url)
        .header(HEADER_TIMESTAMP, timestamp)
        .build()

    companion object {
        private const val HEADER_TIMESTAMP = "timestamp"
    }
}
