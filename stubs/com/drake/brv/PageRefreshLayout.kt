// Stand-in for BRV's PageRefreshLayout: a refresh layout that pages a BindingAdapter by index.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshListener, OnLoadMoreListener {

    /** The page to ask for next; back to [startIndex] on refresh. */
    var index = startIndex
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener(this)
        setOnLoadMoreListener(this)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        setNoMoreData(false)
        index = startIndex
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (onLoadMore ?: onRefresh)?.invoke(this)
    }

    /** Starts a refresh: the refresh block runs for the first page. */
    fun refresh() {
        autoRefresh()
    }

    val rv: RecyclerView? get() = findRecyclerView(this)

    private fun findRecyclerView(group: ViewGroup): RecyclerView? {
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is RecyclerView) return child
            if (child is ViewGroup) findRecyclerView(child)?.let { return it }
        }
        return null
    }

    /** Shows a page of data: the first page replaces the models, later ones are appended. */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == startIndex) target.models = data else target.addModels(data)
        index++
        finish(true, target.hasMore())
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (isRefreshing) finishRefresh(success)
        if (isLoading) finishLoadMore(success)
        setNoMoreData(!hasMore)
    }

    companion object {
        @JvmField
        var startIndex = 1
    }
}
