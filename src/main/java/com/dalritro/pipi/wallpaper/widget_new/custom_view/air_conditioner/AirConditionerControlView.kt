package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

/**
 * 2x2 空调遥控器的面板：画出背景（纯色、图片资源或相册图片，按透明度），
 * 开机时在中间显示设定温度，关机时不显示。操作按钮是布局里它上面的兄弟视图。
 */
class AirConditionerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var state = AirConditionerWidgetState()
    private var bgAlpha = 100
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 28 * resources.displayMetrics.density
    }

    init {
        setWillNotDraw(false)
    }

    fun updateState(state: AirConditionerWidgetState) {
        this.state = state
        invalidate()
    }

    fun setState(state: AirConditionerWidgetState) = updateState(state)

    fun setBackgroundColor(choose: BackgroundColorChoose) {
        val drawable: Drawable? = when (choose.itemType) {
            // An unparseable color string gives no background instead of throwing.
            0 -> runCatching { ColorDrawable(Color.parseColor(choose.color)) }.getOrNull()
            1 -> if (choose.resId != 0) ContextCompat.getDrawable(context, choose.resId) else null
            // Type 2 (transparent) and any unknown type fall through to no background.
            3 -> BitmapFactory.decodeFile(choose.filePath)?.let { BitmapDrawable(resources, it) }
            else -> null
        }
        // mutate gives this view its own drawable state, so the alpha set below does not spread to
        // other users of the same resource.
        background = drawable?.mutate()
        // Reapplied because a new drawable starts with its own alpha.
        applyBgAlpha()
    }

    fun setBgColor(choose: BackgroundColorChoose) = setBackgroundColor(choose)

    /** alpha 为 0~100 的背景不透明度 */
    fun setAlpha(alpha: Int) {
        bgAlpha = alpha
        applyBgAlpha()
    }

    fun setBgAlpha(alpha: Int) = setAlpha(alpha)

    fun setBackgroundAlpha(alpha: Int) = setAlpha(alpha)

    private fun applyBgAlpha() {
        // Maps 0..100 to 0..255 with integer division, e.g. 50 gives 127. Values outside the range
        // are clamped first, so 150 gives 255.
        background?.alpha = bgAlpha.coerceIn(0, 100) * 255 / 100
        invalidate()
    }

    /** 清掉已画出的内容，下次按当前状态重画 */
    fun clearCache() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When off, only the background is drawn.
        if (!state.state) return
        // ascent is negative, so shifting the baseline by half of (descent + ascent) centres the
        // text vertically.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("${state.temperature}°", width / 2f, y, textPaint)
    }
}
