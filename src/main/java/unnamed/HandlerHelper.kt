package unnamed

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object HandlerHelper {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable?, delayMillis: Long) {
        // A null task is ignored.
        if (task != null) handler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun post(task: Runnable?) {
        if (task != null) handler.post(task)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable?) {
        // This removes only tasks posted through this handler.
        if (task != null) handler.removeCallbacks(task)
    }
}
