package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 圆角容器：按 setRadius 的圆角裁剪子视图；选中时沿圆角描一圈边
 */
class CornerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var radius = 0f
    private val clipPath = Path()
    private val rect = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#FF4F7CFF")
    }

    init {
        setWillNotDraw(false)
    }

    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Rebuilt on every draw because the size can change and the inset below shrinks rect.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        // The clip covers the children only. It is restored before stroking so the border is not
        // cut by it.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
        if (isSelected) {
            // A stroke is centred on its path. Insetting by half the width keeps it all inside the
            // bounds, e.g. 6px width at density 3 gives a 3px inset.
            val inset = strokePaint.strokeWidth / 2
            rect.inset(inset, inset)
            canvas.drawRoundRect(rect, radius, radius, strokePaint)
        }
    }
}
