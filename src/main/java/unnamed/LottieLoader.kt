package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 从网络加载 Lottie 动画：在后台取得动画 JSON 并解析，结果在主线程交给监听
 */
object LottieLoader {

    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    /** 一次加载；可先后加上成功与失败的监听 */
    class LoadTask internal constructor() {
        private var result: AnimComposition? = null
        private var error: Throwable? = null
        private val listeners = ArrayList<(AnimComposition) -> Unit>()
        private val failureListeners = ArrayList<(Throwable) -> Unit>()

        fun addListener(listener: (AnimComposition) -> Unit): LoadTask = apply {
            // A listener added after success runs at once; before that it waits for succeed.
            result?.let(listener) ?: listeners.add(listener)
        }

        fun addFailureListener(listener: (Throwable) -> Unit): LoadTask = apply {
            error?.let(listener) ?: failureListeners.add(listener)
        }

        internal fun succeed(composition: AnimComposition) {
            result = composition
            listeners.forEach { it(composition) }
            // Each listener runs only once; clearing also releases it.
            listeners.clear()
        }

        internal fun fail(throwable: Throwable) {
            error = throwable
            failureListeners.forEach { it(throwable) }
            failureListeners.clear()
        }
    }

    @JvmStatic
    fun load(context: Context, url: String): LoadTask {
        val task = LoadTask()
        // One new thread per load keeps the blocking network call off the main thread.
        Thread({
            try {
                val json = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
                    response.body?.string() ?: throw IllegalStateException("empty body")
                }
                val composition = AnimComposition.fromJson(json)
                // Posting to the main looper keeps both listener lists touched only on the main
                // thread, which they need since they have no locks.
                main.post { task.succeed(composition) }
            } catch (e: Exception) {
                main.post { task.fail(e) }
            }
        }, "lottie-load").start()
        return task
    }
}
