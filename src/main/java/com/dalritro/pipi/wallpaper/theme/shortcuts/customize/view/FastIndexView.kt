package com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 应用列表右侧的字母索引：按住或滑动到某个字母时通知监听
 */
class FastIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 27 entries: A to Z, then "#".
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var listener: ((String) -> Unit)? = null
    private var lastIndex = -1

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each letter gets an equal slice of the height, with its baseline three quarters of the
        // way down that slice.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell * 0.75f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // For height 540, y 100 gives 100 / 540 * 27 = 5, which is "F"; the coercion keeps
                // drags past either edge on the first or last letter.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Fires only when the letter changes; up or cancel resets it, so pressing the same
                // letter again fires.
                if (index != lastIndex) {
                    lastIndex = index
                    listener?.invoke(letters[index])
                }
            }
            else -> lastIndex = -1
        }
        return true
    }
}
