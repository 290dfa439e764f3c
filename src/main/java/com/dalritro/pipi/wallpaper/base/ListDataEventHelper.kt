package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdapterProvider
import unnamed.StringDecoder

/**
 * 描述  : 用于统一处理列表曝光的event上报
 */
class ListDataEventHelper {

    var adapterProvider: AdapterProvider? = null
    var reportedIds: ArrayList<String> = ArrayList()
    var callback: (EventBean) -> Unit = {}

    var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }
    }

    fun attach(provider: AdapterProvider, function: (EventBean) -> Unit) {
        adapterProvider = provider
        callback = function
        adapterProvider?.getRecyclerView()?.addOnScrollListener(scrollListener)
    }

    fun detach() {
        adapterProvider?.getRecyclerView()?.removeOnScrollListener(scrollListener)
    }

    fun clearReportedIds() {
        reportedIds.clear()
    }

    fun reportVisibleItems() {
        try {
            val recyclerView = adapterProvider?.getRecyclerView()
            val layoutManager = recyclerView?.getLayoutManager()
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                for (i in firstVisibleItem..lastVisibleItem) {
                    val id = adapterProvider?.getItemKey(i) ?: ""
                    if (!reportedIds.contains(id) && !TextUtils.isEmpty(id)) {
                        reportedIds.add(id)
                        callback(EventBean(id))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Keep
    data class EventBean(var beanId: String) {
        override fun toString(): String {
            return StringDecoder.decode("") + beanId + ")"
        }
    }
}
