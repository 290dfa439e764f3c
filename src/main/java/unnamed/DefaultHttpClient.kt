package unnamed

import okhttp3.OkHttpClient

/**
 * 应用默认的网络客户端
 */
class DefaultHttpClient : HttpClient() {

    /**
     * Each instance builds its own client. Instances do not share one.
     */
    val okHttpClient: OkHttpClient = OkHttpClient()
}
