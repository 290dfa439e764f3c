package unnamed

import android.view.View

/** 主界面：按 id 缓存查到的 View，主题变化时收到通知 */
interface MainView {
    /**
     * Nullable: callers must handle an id with no view.
     */
    fun findCachedView(id: Int): View?

    fun clearViewCache()

    fun onThemeChanged(theme: Int)
}
