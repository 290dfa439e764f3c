package unnamed

import android.os.Handler
import android.os.Looper

/** Runs UI work on the main thread: at once when already there, else posted to it. */
object CoroutineHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runScoped(block: () -> kotlin.Unit) {
        // On the main thread the block runs before this returns. From any other thread it runs
        // later, so callers must not rely on either order.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
