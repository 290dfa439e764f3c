/*
 * A RecyclerView that decides for each gesture whether its parent may intercept the touches. It
 * claims the gesture on down. Once movement passes the touch slop, it keeps the gesture only while
 * the drag is mostly horizontal and the list can still scroll that way. Otherwise the parent, such
 * as a vertical scroller, takes over. Every event still goes through RecyclerView's normal
 * dispatch.
 */
package com.dalritro.pipi.wallpaper.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle)

    private var lastX = 0f
    private var lastY = 0f
    /**
     * The gesture's starting point. Direction and slop are measured from here, not from the
     * previous event.
     */
    private var downX = 0f
    private var downY = 0f
    private var touchSlop: Int

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
                // The gesture is claimed before its direction is known, so the parent cannot take
                // it on the first small moves.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val moveX = ev.x - lastX
                val moveY = ev.y - lastY
                // Example with a slop of 8: dx=20 and dy=5 counts as horizontal. A positive dx
                // means the finger moved right, so the check is whether the list can scroll back
                // (-1).
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        if (canScrollHorizontally(if (dx > 0) -1 else 1)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Releases the claim so the next gesture starts fresh.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
