/*
 * Image view that outlines itself with a black rounded rectangle while selected. onSizeChanged
 * rebuilds the outline path to the new bounds with a pipi_dp_8 corner radius. onDraw strokes that
 * path on top of the image only when isSelected is true.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

class SelectedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val path = Path()

    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = getDimensionPixelSize2(context, R.dimen.pipi_dp_4).toFloat()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isSelected && canvas != null) {
            // Nothing clips the stroke, and it is centered on the view's edge, so half its width
            // lies beyond the view's bounds.
            canvas.drawPath(path, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        path.addRoundRect(
            RectF(
                0f,
                0f,
                1f * w,
                1f * h
            ),
            getDimensionPixelSize2(context, R.dimen.pipi_dp_8).toFloat(),
            getDimensionPixelSize2(context, R.dimen.pipi_dp_8).toFloat(),
            Path.Direction.CW
        )
    }
}
