package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/***
 *  分页列表的广告位分配：按列表中的累计位置决定哪些条目盖上广告。
 *  第 FIXED_POSITION 个条目盖固定广告位（FIXED_AD），之后每隔 N_INTERVAL 个条目盖一次 N21_AD。
 *  位置跨页累计，刷新第一页前调用 reset() 从头开始。
 */
class ListDataHelper {

    enum class ListAdType {
        NULL,
        FIXED_AD,
        N21_AD,
        BANNER_FIXED_AD,
        BANNER_N21_AD
    }

    companion object {
        private const val FIXED_POSITION = 3
        private const val N_INTERVAL = 21
    }

    /** 已经过的条目数 */
    private var count = 0

    /** 正在分配的广告位类型，供单参数的回调使用 */
    private var pendingType = ListAdType.NULL

    /**
     * Call before loading the first page. Otherwise positions carry on from the previous list and
     * ads land in the wrong slots.
     */
    fun reset() {
        count = 0
        pendingType = ListAdType.NULL
    }

    fun clear() = reset()

    /**
     * Positions count from 0 across all pages. Slot 3 gets FIXED_AD, then 24, 45, 66… get N21_AD.
     */
    private fun typeAt(position: Int): ListAdType = when {
        position == FIXED_POSITION -> ListAdType.FIXED_AD
        position > FIXED_POSITION && (position - FIXED_POSITION) % N_INTERVAL == 0 -> ListAdType.N21_AD
        else -> ListAdType.NULL
    }

    /**
     * 逐个过一遍新一页的条目，落在广告位上的条目交给 onAd 标上广告类型；返回这一页的条目
     */
    fun <T : BaseBean> insertAdItems(list: List<T>, onAd: (T, ListAdType) -> Unit): ArrayList<T> {
        // An empty list returns empty and leaves the count unchanged. Items are never removed or
        // reordered, only tagged.
        val result = ArrayList<T>(list.size)
        for (bean in list) {
            // The position advances for every item, tagged or not. A first page of 10 covers 0–9,
            // so the second page starts at 10.
            val type = typeAt(count++)
            if (type != ListAdType.NULL) onAd(bean, type)
            result.add(bean)
        }
        return result
    }

    /** 同上，落在广告位上的条目交给 onAd，由 createAdItem 标上当前的广告类型 */
    fun <T : BaseBean> insertAdItems(list: List<T>, onAd: (T) -> Unit): ArrayList<T> =
        insertAdItems(list) { bean, type ->
            pendingType = type
            // pendingType is set before onAd runs, so createAdItem called inside onAd sees this
            // item's type.
            onAd(bean)
        }

    fun <T : BaseBean> buildListData(list: List<T>, onAd: (T, ListAdType) -> Unit) = insertAdItems(list, onAd)
    fun <T : BaseBean> buildItems(list: List<T>, onAd: (T, ListAdType) -> Unit) = insertAdItems(list, onAd)
    fun <T : BaseBean> mergeList(list: List<T>, onAd: (T, ListAdType) -> Unit) = insertAdItems(list, onAd)
    fun <T : BaseBean> bind(list: List<T>, onAd: (T, ListAdType) -> Unit) = insertAdItems(list, onAd)
    fun <T : BaseBean> processList(list: List<T>, onAd: (T, ListAdType) -> Unit) = insertAdItems(list, onAd)
    fun <T : BaseBean> convert(list: List<T>, onAd: (T, ListAdType) -> Unit) = insertAdItems(list, onAd)

    /** 给条目标上广告类型 */
    fun setAdType(bean: BaseBean, type: ListAdType) {
        // Overwrites any type already on the bean.
        bean.coverAdType = type
    }

    fun onAdInserted(bean: BaseBean, type: ListAdType) = setAdType(bean, type)
    fun handleItem(bean: BaseBean, type: ListAdType) = setAdType(bean, type)
    fun handleAdItem(bean: BaseBean, type: ListAdType) = setAdType(bean, type)
    fun add(bean: BaseBean, type: ListAdType) = setAdType(bean, type)
    fun addItem(bean: BaseBean, type: ListAdType) = setAdType(bean, type)
    fun recordItem(bean: BaseBean, type: ListAdType) = setAdType(bean, type)
    fun bindItem(bean: BaseBean, type: ListAdType) = setAdType(bean, type)

    /** 给条目标上正在分配的广告类型 */
    fun createAdItem(bean: BaseBean) = setAdType(bean, pendingType)
}
