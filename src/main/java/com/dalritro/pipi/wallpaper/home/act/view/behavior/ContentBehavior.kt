package com.dalritro.pipi.wallpaper.home.act.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * 专题页列表：排在头部下方，随头部一起上移；头部完全收起时保留 headerHeight 的标题栏高度
 */
class ContentBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private var headerId = View.NO_ID
    private var headerHeight = 0

    fun setHeaderId(id: Int) {
        headerId = id
    }

    fun setHeaderHeight(height: Int) {
        headerHeight = height
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency.id == headerId

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The list follows the header's drawn bottom (layout bottom plus translation) but never
        // goes above headerHeight. For example, a bottom of 600 with translationY -500 gives 100,
        // and with headerHeight 150 the list stops at 150.
        val top = (dependency.bottom + dependency.translationY).coerceAtLeast(headerHeight.toFloat())
        // translationY is measured from the child's own layout top, so that top is subtracted.
        child.translationY = top - child.top
        // Returning true tells CoordinatorLayout that the child moved.
        return true
    }
}
