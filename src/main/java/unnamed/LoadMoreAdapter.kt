package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 支持加载更多的列表适配器
 */
interface LoadMoreAdapter {

    /**
     * Each call makes a fresh load-more module bound to the given adapter.
     */
    fun createDraggableModule(adapter: BaseQuickAdapter<*, *>): LoadMoreModule = LoadMoreModule(adapter)
}
