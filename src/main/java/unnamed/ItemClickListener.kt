package unnamed

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/** 推荐列表的条目点击：点中的条目和它所在的 tab */
interface ItemClickListener {
    /**
     * Gets the item as the list holds it and the name of the tab it was clicked in.
     */
    fun onItemClick(bean: BaseBean, from: String)
}
