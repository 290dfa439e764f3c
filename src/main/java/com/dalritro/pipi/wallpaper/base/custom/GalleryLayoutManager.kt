package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * 画廊式的横向列表：居中的条目原大，离中心越远缩得越小（最小 minScale）。
 */
class GalleryLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * 0.8 is reached only when a child's center is a full width away from the middle.
     */
    private val minScale = 0.8f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Layout moves the children, so scales are recomputed after every layout pass.
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        // With a zero width the distance ratio below would divide by zero.
        if (width == 0) return
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (child.left + child.right) / 2f
            // Distance is taken as a fraction of the width and capped at 1. For example, with
            // width 1000 and a child centered at 750, the fraction is 0.25 and the scale is 1 −
            // 0.2 × 0.25 = 0.95.
            val fraction = min(1f, abs(center - childCenter) / width)
            val scale = 1f - (1f - minScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
