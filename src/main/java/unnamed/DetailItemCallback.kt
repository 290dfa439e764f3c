package unnamed

import androidx.recyclerview.widget.RecyclerView

/** 详情页列表的滑动状态，交给需要它的详情适配器 */
interface DetailItemCallback {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
