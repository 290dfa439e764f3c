package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * 能给出列表视图与各项 id 的适配器，可直接用作 [AdapterProvider]；
 * 列表视图 [getRecyclerView] 由适配器基类给出
 */
interface ListDataAdapter : AdapterProvider {

    fun getBeanId(position: Int): String

    fun getListView(): RecyclerView

    /**
     * Item keys are the bean ids, so two rows with one id share a key.
     */
    override fun getItemKey(position: Int): String = getBeanId(position)
}
