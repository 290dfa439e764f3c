package com.dalritro.pipi.wallpaper.home.act.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import unnamed.ScrollBehavior

/**
 * 专题页头部：随列表上滑向上收起，最多收起 headerOffset；收起、展开时通知监听
 */
class HeaderBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /** 收起、展开状态的监听 */
    abstract class HeaderStateListener {
        open fun onCollapsed() {}
        open fun onExpanded() {}
        open fun onStateChanged(isCollapsed: Boolean, xOffset: Int, yOffset: Int) {}
    }

    /** 最多上移的距离，为负数 */
    private var headerOffset = 0
    private var pinned = false
    private var collapsed = false
    private var stateListener: HeaderStateListener? = null
    private var scrollListener: ScrollBehavior.ErrorListener? = null

    fun setHeaderOffset(offset: Int) {
        headerOffset = offset
    }

    fun setPinned(pinned: Boolean) {
        this.pinned = pinned
    }

    fun setStateListener(listener: HeaderStateListener?) {
        stateListener = listener
    }

    fun setScrollListener(listener: ScrollBehavior.ErrorListener?) {
        scrollListener = listener
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are accepted. Returning false means this header gets no
        // pre-scroll callbacks for that gesture.
        val vertical = axes and View.SCROLL_AXIS_VERTICAL != 0
        if (vertical) scrollListener?.onStart()
        return vertical
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val current = child.translationY
        // 上滑先收起头部，下滑在列表到顶后再展开
        val next = when {
            // Scrolling up collapses the header and clamps at headerOffset. For example, current
            // 0, dy 30 and headerOffset -200 give -30.
            dy > 0 -> (current - dy).coerceAtLeast(headerOffset.toFloat())
            // Scrolling down expands only once the list can no longer scroll up, and clamps at 0
            // so the header never drops below its layout position.
            dy < 0 && !target.canScrollVertically(-1) -> (current - dy).coerceAtMost(0f)
            else -> current
        }
        // When the header does not move, nothing is consumed and no listener is called.
        if (next == current) return
        // This reports the header's share of dy so the list scrolls only the rest. For example,
        // current -190 and dy 30 give next -200 and consumed 10. The value is negative when
        // scrolling down.
        consumed[1] = (current - next).toInt()
        child.translationY = next
        // The last argument is the distance moved in this step, positive when moving up.
        scrollListener?.onScrolled(child, target, headerOffset.toFloat(), current - next)
        updateState(child)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        scrollListener?.onStop()
    }

    private fun updateState(child: View) {
        // Only a pinned header counts as collapsed, and only once it reaches headerOffset. An
        // unpinned header always reports expanded.
        val nowCollapsed = pinned && child.translationY <= headerOffset
        // onStateChanged fires on every move; onCollapsed and onExpanded fire only when the state
        // flips.
        stateListener?.onStateChanged(nowCollapsed, 0, child.translationY.toInt())
        if (nowCollapsed == collapsed) return
        collapsed = nowCollapsed
        if (collapsed) stateListener?.onCollapsed() else stateListener?.onExpanded()
    }

    /** 回到完全展开 */
    fun reset(child: View) {
        // The header jumps straight to 0. updateState then fires onExpanded if it was collapsed.
        child.translationY = 0f
        scrollListener?.onReset()
        updateState(child)
    }
}
