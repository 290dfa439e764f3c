/*
 * For a horizontal RecyclerView, adds a left margin to the first item and a right margin to the
 * last item, so each end item can scroll to the middle of the list. getItemOffsets reads the
 * adapter position and item count, then posts applyMargins so the margins are set once the view
 * has a width. resolveOffset computes the offset on first use and stores it in centerOffset for
 * later items.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

/**
 * 水平排列的RecyclerView，给第一个和最后一个item加上边距，使其能够滚动到列表中间
 */
class HorizontalDecoration : RecyclerView.ItemDecoration() {

    /**
     * Stays 0 until a positive offset is computed; after that it is reused for every item, even
     * items of other widths.
     */
    private var centerOffset: Int = 0 // 用一个变量直接存储offset

    private fun applyMargins(
        parent: RecyclerView,
        view: View,
        position: Int,
        params: RecyclerView.LayoutParams,
        itemCount: Int,
        outRect: Rect,
        state: RecyclerView.State
    ) {
        // 获取或计算offset
        val offset = resolveOffset(parent, view)

        // 第一个item加左边距，最后一个item加右边距，其余item不加边距
        if (position == 0) {
            params.setMargins(offset, 0, 0, 0)
        } else if (position == itemCount - 1) {
            params.setMargins(0, 0, offset, 0)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        // Reassigning layoutParams requests a new layout so the changed margins take effect.
        view.layoutParams = params

        // 其余偏移交给默认实现
        super.getItemOffsets(outRect, view, parent, state)
    }

    private fun resolveOffset(parent: RecyclerView, view: View): Int {
        // A zero or negative result, for example from an item not yet laid out, is computed again
        // on the next call.
        if (centerOffset <= 0) {
            // 计算offset的值
            centerOffset = calculateCenterOffset(parent, view)
        }
        return centerOffset
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        Tag.infoTag(
            StringDecoder.decode("ZV5HXktbWkVQW3VIUlpFUEBdXl8XHBMRUlJFfUBUXHhXS0JQQ0IUFBERR15eCxU=") + position +
                StringDecoder.decode("DRFFVkNRWkVyX1hBVQ8=") + parent.childCount
        )
        val params = view.layoutParams as RecyclerView.LayoutParams

        // The !! throws if no adapter is attached.
        val itemCount = parent.adapter!!.itemCount

        // 使用post方法确保在布局完成后执行
        view.post {
            applyMargins(parent, view, position, params, itemCount, outRect, state)
        }

    }

    fun calculateCenterOffset(parent: RecyclerView, view: View): Int {
        // Falls back to measuredWidth while the parent has not been laid out yet.
        val parentWidth = if (parent.width != 0) parent.width else parent.measuredWidth
        view.measuredWidth
        val itemWidth = view.width

        // Integer division, e.g. parent 1080 and item 300 give 540 - 150 = 390, which puts the
        // item's centre at the parent's centre.
        return (parentWidth / 2) - (itemWidth / 2)
    }

}
