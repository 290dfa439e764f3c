/*
 * Scales widget content designed at a fixed pixel size so it fills whatever size this layout is
 * given. The design size comes from a forced array or, when none is set, from WidgetSizeUtils for
 * the current category. onMeasure and onLayout give children exactly that design size.
 * dispatchDraw scales the canvas by actual size over design size, and dispatchTouchEvent divides
 * touch coordinates by the same factors so taps land on the scaled children. The touch factors are
 * those stored by the last dispatchDraw, so they stay 1 until the first draw.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.StringDecoder
import unnamed.WidgetSizeUtils

class WidgetScaleLayout : FrameLayout {
    /**
     * Scale factors from the last drawing pass, reused by dispatchTouchEvent; 1 means no scaling.
     */
    private var scaleX: Float = 1f
    private var scaleY: Float = 1f

    private var forcedWidgetSize: IntArray? = null

    private var forceInterceptTouchEvent: Boolean = false

    private var category: String = StringDecoder.decode("XlxUW10=")

    /**
     * Index 0 is the design width and index 1 the design height. Without a forced size, the getter
     * calls WidgetSizeUtils on every read, so each method copies it into a local once.
     */
    private val widgetSize: IntArray
        get() = forcedWidgetSize ?: WidgetSizeUtils.getPaddingForRatio(context, category)

    private var windowVisibilityListener: OnWindowVisibilityChangedListener? = null

    interface OnWindowVisibilityChangedListener {
        fun onWindowVisibilityChanged(visibility: Int)
    }

    /**
     * 是否强制拦截触摸事件
     */
    fun setForceInterceptTouchEvent(force: Boolean) {
        forceInterceptTouchEvent = force
    }

    /**
     * 分类
     */
    fun setCategory(category: String) {
        this.category = category
        // Dropping the forced size lets the getter fall back to the size for the new category.
        forcedWidgetSize = null
    }

    fun setOnWindowVisibilityChangedListener(listener: OnWindowVisibilityChangedListener?) {
        windowVisibilityListener = listener
    }

    fun getOnWindowVisibilityChangedListener(): OnWindowVisibilityChangedListener? {
        return windowVisibilityListener
    }
    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas?) {
        val widgetSize = widgetSize
        canvas ?: return
        // Example: a 300x150 design in a 600x300 view gives factors 2 and 2.
        scaleX = width * 1F / widgetSize[0]
        scaleY = height * 1F / widgetSize[1]
        canvas.save()
        canvas.scale(scaleX, scaleY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        if (forceInterceptTouchEvent) return false
        // Maps the touch from view space back to design space: with factors 2, a tap at (100, 50)
        // reaches the children at (50, 25). A copy of the event is changed, so the caller's event
        // stays untouched, and the copy is recycled after dispatch.
        val x = ev.x / scaleX
        val y = ev.y / scaleY

        val childEvent = MotionEvent.obtain(ev)
        childEvent.setLocation(x, y)
        val result = super.dispatchTouchEvent(childEvent)
        childEvent.recycle()

        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (forceInterceptTouchEvent) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val widgetSize = widgetSize
        // Children are placed in a design-sized box at the layout origin rather than in the real
        // bounds; the drawing scale makes up the difference.
        super.onLayout(changed, left, top, widgetSize[0] + left, widgetSize[1] + top)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widgetSize = widgetSize
        val lw = MeasureSpec.getSize(widthMeasureSpec)
        val lh = MeasureSpec.getSize(heightMeasureSpec)
        val ww = widgetSize[0]
        val hh = widgetSize[1]

        // Children are measured at exactly the design size, while this view keeps the size its
        // parent offered.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(ww, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(hh, MeasureSpec.EXACTLY)
        )

        setMeasuredDimension(lw, lh)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisibilityListener?.onWindowVisibilityChanged(visibility)
    }

    /**
     * 设置强制的小部件尺寸
     */
    fun setForceWidgetSize(size: IntArray) {
        category = StringDecoder.decode("XlxUW10=")
        // The forced size wins over the category until setCategory clears it.
        forcedWidgetSize = size
    }

    /**
     * View的缓存容器
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 清除View的缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找缓存的View
     */
    fun findCachedView(resId: Int): View? {
        // Only views that are found get cached, so a missing id is looked up again on each call;
        // cached views are kept until clearViewCache.
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View?>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

}
