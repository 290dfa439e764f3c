package unnamed

import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean

/** What the custom shortcut list reports about its rows: a row changed, or its app was cleared. */
interface ItemActionListener {
    fun onItemChanged(position: Int, bean: CustomizeQuickBean)

    /**
     * Only the position is reported when a row's app is cleared.
     */
    fun onDelete(position: Int)
}
