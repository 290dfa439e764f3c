package unnamed

import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo

/** Holds the latest content of the time widget (week, date, copy, cover), as the operations push hands it on. */
object TimeWidgetRepository {
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var info: TimeWidgetsInfo? = null

    fun getInfo(): TimeWidgetsInfo? = info

    fun setInfo(value: TimeWidgetsInfo?) {
        info = value
    }
}
