package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/** Told which app the user picked in the quick-start grid. */
interface AppSelectCallback {
    fun onAppSelected(app: QuickStartAppBean)
}
