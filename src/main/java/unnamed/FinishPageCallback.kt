package unnamed

import android.view.View

/** A page that can be closed with a result code, and keeps a cache of its views. */
interface FinishPageCallback {
    fun finishPage(code: Int)

    fun clearViewCache()

    /**
     * May return null, so callers must check.
     */
    fun findCachedView(viewId: Int): View?
}
