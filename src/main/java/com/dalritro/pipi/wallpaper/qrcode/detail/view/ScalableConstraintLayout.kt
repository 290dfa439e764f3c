/*
 * A ConstraintLayout that resizes itself and its direct children by scaleFactor. The size seen by
 * onSizeChanged while either stored dimension is zero becomes the base size. From then on,
 * onMeasure forces an exact size of base times factor. Before measuring, it rescales each child's
 * layout params, and the text size of text views, by the change since the last pass. Setting
 * scaleFactor requests layout, which runs this path. A separate id-to-view cache is only emptied
 * by clearViewCache.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.Logger2
import unnamed.StringDecoder

/**
 * 可缩放的约束布局 - 支持自动适配缩放比例
 */
class ScalableConstraintLayout @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tag = StringDecoder.decode("flJUW1BWWFRyWF9eRUdWWFpAfVBOXlhF")
    
    /**
     * Filled lazily by findCachedView. Entries are not dropped when views leave the layout; only
     * clearViewCache empties the map.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    var scaleFactor = 1.0f
        set(value) {
            field = value
            // 触发重新布局
            requestLayout()
        }

    /**
     * The factor already applied to child params. onMeasure sets it to scaleFactor after scaling
     * the children, so the next pass scales only by the difference.
     */
    var lastScaleFactor: Float = 1.0f

    /**
     * Base size captured in onSizeChanged. While either value is zero or less, onMeasure hands the
     * incoming specs to the parent class unchanged.
     */
    private var originalWidth = 0
    private var originalHeight = 0

    /**
     * Checks the cache first, then falls back to findViewById. A null result is not stored, so an
     * id that is not found is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
    
    // 清理缓存的方法
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun applyScale(view: View) {
        // 防止重复缩放
        if (lastScaleFactor == scaleFactor) return
        
        // Each pass multiplies the current params by the change since the last pass: a 100px
        // width at factor 2 and then 3 ends at 300px.
        val ratio = scaleFactor / lastScaleFactor
        // The cast relies on each child carrying ConstraintLayout params; other params types throw
        // ClassCastException.
        val lp = view.layoutParams as LayoutParams

        // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 (match
        // constraint) keep their meaning.
        if (lp.width > 0) {
            lp.width = (lp.width * ratio).toInt()
        }
        if (lp.height > 0) {
            lp.height = (lp.height * ratio).toInt()
        }

        // The result is truncated to Int: a 15px margin at ratio 1.5 becomes 22.
        lp.leftMargin = (lp.leftMargin * ratio).toInt()
        lp.topMargin = (lp.topMargin * ratio).toInt()
        lp.rightMargin = (lp.rightMargin * ratio).toInt()
        lp.bottomMargin = (lp.bottomMargin * ratio).toInt()

        lp.matchConstraintMaxWidth = (lp.matchConstraintMaxWidth * ratio).toInt()
        lp.matchConstraintMaxHeight = (lp.matchConstraintMaxHeight * ratio).toInt()
        lp.matchConstraintMinWidth = (lp.matchConstraintMinWidth * ratio).toInt()
        lp.matchConstraintMinHeight = (lp.matchConstraintMinHeight * ratio).toInt()

        view.layoutParams = lp

        // 检查 view 是否是 TextView
        if (view is TextView) {
            val text = view.text
            Logger2.log(tag, StringDecoder.decode("XlJUW1RiXVRGdl9JeEFEclxdXVVFVEMZ") + text + StringDecoder.decode("BB0VQFhQQFkRERFFVFxQWUAUDBE=") + lp.width + StringDecoder.decode("ARE=") + lp.height)
            // The size is read back in pixels and set in pixels, scaled by the same change as
            // the params.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * ratio)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 如果我们不知道原始尺寸，就不做缩放
        if (originalWidth <= 0 || originalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: a base of 400x300 at factor 1.5 gives exact specs of 600x450, whatever the
        // parent offers.
        val specWidthSize = (originalWidth * scaleFactor).toInt()
        val specHeightSize = (originalHeight * scaleFactor).toInt()
        val finalWidthSpec = MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.EXACTLY)
        val finalHeightSpec = MeasureSpec.makeMeasureSpec(specHeightSize, MeasureSpec.EXACTLY)

        // Children are rescaled before super.onMeasure, so their new params take effect in this
        // same measure pass.
        val count = childCount
        for (i in 0 until count) {
            applyScale(getChildAt(i))
        }
        // 更新 lastScaleFactor
        lastScaleFactor = scaleFactor
        super.onMeasure(finalWidthSpec, finalHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Once both values are nonzero they are never overwritten, so later size changes,
        // including those caused by scaling, leave the base intact.
        if (originalWidth == 0 || originalHeight == 0) {
            originalWidth = w
            originalHeight = h
        }
    }
}
