package com.dalritro.pipi.wallpaper.launcher.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R

class LaunchProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var barWidth = 0
    private var barHeight = 0
    private val bgPaint = Paint()
    private val progressPaint = Paint()

    private var gradientColors: IntArray? = null
    private var hasGradient = false
    private var shaderDirty = false

    init {
        barWidth = ConvertUtils.dp2px(218F)
        barHeight = ConvertUtils.dp2px(10F)

        bgPaint.isAntiAlias = true
        progressPaint.isAntiAlias = true
        bgPaint.color = ColorUtils.getColor(R.color.launch_progress_bar_bg)
        progressPaint.color = ColorUtils.getColor(R.color.launch_progress_bar_progress)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (hasGradient && shaderDirty && gradientColors != null) {
            progressPaint.shader = LinearGradient(
                    barHeight / 2.0f,
                    0f,
                    barWidth.toFloat() - barHeight / 2.0f,
                    0f,
                    gradientColors!!,
                    null,
                    Shader.TileMode.CLAMP
            )
            shaderDirty = false
        }

        //draw bg
        //left round
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, bgPaint)
        //middle rect
        canvas?.drawRect(barHeight / 2f, 0f, barWidth.toFloat() - barHeight / 2, barHeight.toFloat(), bgPaint)
        //right round
        canvas?.drawCircle(barWidth.toFloat() - barHeight / 2f, barHeight / 2f, barHeight / 2f, bgPaint)

        //draw progress
        //left round
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, progressPaint)
        //middle rect
        canvas?.drawRect(barHeight / 2f, 0f, barHeight / 2f + progressWidth, barHeight.toFloat(), progressPaint)
        //right round
        canvas?.drawCircle(progressWidth + barHeight / 2f, barHeight / 2f, barHeight / 2f, progressPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (w != barWidth || h != barHeight) {
            barWidth = w
            barHeight = h
            if (hasGradient) shaderDirty = true
        }
        setMeasuredDimension(barWidth, barHeight)
    }

    private var progressWidth = 0F
    fun setCurProgress(progress: Float) {
        progressWidth = (barWidth - barHeight) * (progress / 100F)
        invalidate()
    }

    /**
     * Set two or more color resources to create gradient colors along the bar width.
     * Colors are resolved via ColorUtils.getColor(resId).
     */
    fun setGradientColorRes(vararg colorResIds: Int) {
        if (colorResIds.size < 2) return
        val colors = colorResIds.map { ColorUtils.getColor(it) }.toIntArray()
        setGradientColors(colors)
    }

    /**
     * Set explicit gradient color ints; must have length >= 2 to take effect.
     * Pass null, an empty or a single-length array to revert back to solid progress color.
     */
    fun setGradientColors(colors: IntArray?) {
        if (colors == null || colors.size < 2) {
            gradientColors = null
            hasGradient = false
            shaderDirty = false
            progressPaint.shader = null
            progressPaint.color = ColorUtils.getColor(R.color.launch_progress_bar_progress)
        } else {
            gradientColors = colors
            hasGradient = true
            shaderDirty = true
        }
        invalidate()
    }

    fun startProgress(listener: ErrorListener? = null) {
        ValueAnimator.ofFloat(0F, 95F).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                setCurProgress(value)
                if (value == 95F && listener != null) {
                    listener.onComplete()
                }
            }
            duration = 1500L
            start()
        }
    }

    interface ErrorListener {
        fun onComplete()
    }
}
