/*
 * Reports each data item once when its row becomes fully visible in a RecyclerView that uses a
 * LinearLayoutManager. On each scroll or scheduled refresh, it builds the set of fully visible
 * positions below getExposureLimit. Positions that have left that set are passed to onItemHidden,
 * and the subclass is asked for the item at each visible position. Items already in exposedItems
 * are skipped until clearExposedItems empties the set, so duplicates are detected by item
 * equality, not by position. With any other layout manager, a refresh does nothing.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ItemExposureOnScrollListener<T> : RecyclerView.OnScrollListener() {

    abstract fun getExposureLimit(): Int

    /**
     * HashSet deduplication means T needs meaningful equals and hashCode. The set only grows until
     * it is cleared.
     */
    private val exposedItems = HashSet<T>()

    /**
     * Positions that were fully visible at the previous refresh, used to work out which have since
     * been hidden.
     */
    private var visiblePositions = emptySet<Int>()

    /**
     * @return (是否参与曝光, 对应的数据)
     */
    abstract fun getItemForPosition(position: Int): Pair<Boolean, T?>

    open fun onItemHidden(position: Int) {
        // No op
    }

    abstract fun onItemExposed(position: Int, item: T)

    /**
     * A row counts as visible only if its visible global rect is at least as tall as the view. A
     * row clipped by one pixel fails, and only vertical extent is checked.
     */
    private fun isPositionVisible(position: Int, recyclerView: RecyclerView, layoutManager: LinearLayoutManager): Boolean {
        val view = layoutManager.findViewByPosition(position)
        if (view == null) {
            return false
        } else {
            val rect = Rect()
            val isGlobalVisible = view.getGlobalVisibleRect(rect)
            if (isGlobalVisible) {
                return (rect.bottom - rect.top) >= view.height
            }
            return false
        }
    }

    private fun refreshItemExposure(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // On an empty list both ends are NO_POSITION (-1). findViewByPosition(-1) gives null, so
        // nothing is reported.
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        // getExposureLimit is called for each position. For example, with a limit of 5 and rows
        // 3..7 on screen, only 3 and 4 are checked.
        val exposedIndices = (firstVisibleIndex..lastVisibleIndex)
            .asSequence()
            .filter { it < getExposureLimit() } // exposureLimit 之后的 item 不进行曝光判断
            .filter { isPositionVisible(it, recyclerView, layoutManager) }
        val visibleNow = exposedIndices.toSet()
        // Called for each position that was fully visible on the previous refresh but is not now.
        (visiblePositions - visibleNow).forEach { onItemHidden(it) }
        visiblePositions = visibleNow
        visibleNow.forEach { i ->
            val (needObserveData, item) = getItemForPosition(i)
            if (needObserveData && item != null && !exposedItems.contains(item)) {
                // The item is recorded only after the callback returns, so an exception here
                // leaves it eligible on the next refresh.
                onItemExposed(i, item)
                exposedItems.add(item)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        refreshItemExposure(recyclerView)
    }

    fun clearExposedItems() {
        exposedItems.clear()
    }

    /**
     * Refreshes after 16 ms, for cases such as a data change where no scroll event fires.
     */
    fun scheduleRefresh(recyclerView: RecyclerView) {
        recyclerView.postDelayed(
            { refreshItemExposure(recyclerView) },
            16
        )
    }
}
