package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/** Told when the quick-start app chosen for the widget being edited changes. */
interface QuickAppUpdater {
    /**
     * Receives the newly chosen app's bean each time the choice changes.
     */
    fun onQuickAppUpdated(bean: QuickStartAppBean)
}
