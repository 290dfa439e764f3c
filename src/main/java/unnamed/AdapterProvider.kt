package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表曝光统计需要的列表视图与各项的标识
 */
interface AdapterProvider {

    fun getRecyclerView(): RecyclerView

    /**
     * Key of the item at an adapter position, telling exposures of different items apart.
     */
    fun getItemKey(position: Int): String
}
