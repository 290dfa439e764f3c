package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/** Told which app the user picked in a widget's edit view. */
interface EditListener {
    fun onAppSelected(app: QuickStartAppBean)
}
