/*
 * Draws clock text with an outline by painting the same text twice: first stroked in the outline
 * color and width, then filled in the normal text color on top.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

class WidgetStrokeTextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : WidgetTextClock(context, attrs, defStyle) {
    /**
     * -0x1000000 is opaque black (0xFF000000), the default outline color.
     */
    private var strokeColor: Int = -0x1000000
    private var strokeWidth: Int

     init {
        strokeWidth = context.getDimensionPixelSize2(R.dimen.pipi_dp_2)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WidgetStrokeTextClock)
            // Indexes 0 and 1 follow the attribute order of the WidgetStrokeTextClock styleable;
            // without attrs, the width stays at the pipi_dp_2 dimension.
            strokeColor = a.getColor(0, -0x1000000)
            strokeWidth = a.getDimensionPixelOffset(
                1, context.getDimensionPixelSize2(R.dimen.pipi_dp_2)
            )
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        val paint = paint
        // The normal color is saved first because the stroke pass overwrites it with setTextColor.
        val textColor = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        setTextColor(strokeColor)
        super.onDraw(canvas)
        // The fill pass runs second, so the filled glyphs cover the inner half of the stroke.
        paint.style = Paint.Style.FILL
        setTextColor(textColor)
        super.onDraw(canvas)
    }

    /**
     * View的缓存容器
     */
    @JvmField
    var strokeViewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 清除View的缓存
     */
    override fun clearViewCache() {
        strokeViewCache.clear()
    }

    /**
     * 查找缓存的View
     */
    override fun findCachedView(resId: Int): View? {
        // These overrides use strokeViewCache, so the inherited viewCache stays empty for this
        // class.
        var view = strokeViewCache[resId]
        if (view == null) {
            view = findViewById<View?>(resId)
            if (view != null) {
                strokeViewCache[resId] = view
            }
        }
        return view
    }

}
