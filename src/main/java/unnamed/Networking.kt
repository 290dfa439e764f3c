package unnamed

import okhttp3.Cache
import java.io.File

/**
 * 网络请求的配置项
 */
class Networking {

    /** 响应缓存：目录与最大字节数 */
    class Builder(private val directory: File, private val maxSize: Long) {
        /**
         * Each call makes a new Cache; two caches must not share one directory.
         */
        fun build(): Cache = Cache(directory, maxSize)
    }
}
