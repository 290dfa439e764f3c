package unnamed

import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean

/**
 * The custom shortcut page's side of [ItemActionListener]: a changed row is merged in place, a
 * cleared row is reset, and an empty row can be added.
 */
interface CustomizeQuickItemListener : ItemActionListener {
    fun updateItem(position: Int, bean: CustomizeQuickBean)

    fun resetItem(position: Int)

    fun addEmptyItem()

    /**
     * A delete does not remove the row. It is reset in place, so the positions of the rows after
     * it stay the same.
     */
    override fun onItemChanged(position: Int, bean: CustomizeQuickBean) = updateItem(position, bean)

    override fun onDelete(position: Int) = resetItem(position)
}
