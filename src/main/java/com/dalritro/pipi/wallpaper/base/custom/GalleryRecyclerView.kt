/*
 * Draws the children of a horizontal list at a scale that shrinks the farther a child sits from
 * the list's center, and keeps a map from view id to views found in the hierarchy. The scaling
 * happens in drawChild on every draw pass. The cache fills lazily through findCachedView and
 * empties only through clearViewCache.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringDecoder

class GalleryRecyclerView : RecyclerView {
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    private val minScale = 0.5f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: android.util.AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    // Scales each child between minScale and 1 depending on how close it is to the horizontal center.
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val childMeasuredHalfWidth: Int = (child.width - child.paddingLeft - child.paddingRight)
        val childMeasuredHalfHeight: Int = (child.height - child.paddingTop - child.paddingBottom)
        // A child at least as wide as the list gets no new scale or pivot and is drawn as is.
        if (width <= child.width) {
            return super.drawChild(canvas, child, drawingTime)
        }
        val originX: Int = (width - childMeasuredHalfWidth) / 2
        val childLeft: Int = child.left
        val range: Int = width + childMeasuredHalfWidth
        Log.d(StringDecoder.decode("WVBSaFZVWF1URUg="), StringDecoder.decode("TllcW1UUXFBCXxEADxUX") + child.hashCode() + StringDecoder.decode("DRHQgJfciojZgKwXEQ==") + childLeft)
        Math.abs(childLeft - originX)
        var scale: Float = minScale
        // With width 1000, a content width of 400 and minScale 0.5: originX is 300, range is 1400
        // and the factor is 1/1400. A child at left 300 takes the else branch and gets 0.5 +
        // 700/1400 = 1.0. One at left 650 gets 0.5 + 350/1400 = 0.75.
        if (childLeft > originX) {
            scale += (width - childLeft) * (2 * (1 - minScale) / range)
        } else {
            scale += (childLeft + childMeasuredHalfWidth) * (2 * (1 - minScale) / range)
        }
        // The pivot is the middle of the content area, measured from the child's left and top
        // edges.
        child.pivotX = (childMeasuredHalfWidth / 2).toFloat()
        child.pivotY = (childMeasuredHalfHeight / 2).toFloat()
        child.scaleX = scale
        child.scaleY = scale
        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * Drops every cached lookup, so later findCachedView calls search the hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(index: Int): View? {
        // Only non-null results are stored. A missing id returns null before getOrPut inserts
        // anything, so it is looked up again on the next call.
        return viewCache.getOrPut(index) {
            val view = findViewById<View>(index)
            view ?: return null
        }
    }
}
