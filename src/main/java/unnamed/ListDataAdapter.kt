package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * 能给出列表视图与各项 id 的适配器，可直接用作 [AdapterProvider]
 */
interface ListDataAdapter : AdapterProvider {

    fun getBeanId(position: Int): String

    fun getListView(): RecyclerView

    override fun getRecyclerView(): RecyclerView? = getListView()

    override fun getItemKey(position: Int): String = getBeanId(position)
}
