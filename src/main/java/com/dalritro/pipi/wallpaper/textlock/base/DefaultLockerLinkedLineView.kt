package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.annotation.ColorInt

import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

import unnamed.LinkedLineRenderer
import unnamed.LockCell
import unnamed.LockerContext
import unnamed.StringDecoder

open class DefaultLockerLinkedLineView(lockerContext: LockerContext) : LinkedLineRenderer {
    val lockerContext = lockerContext

    private val linkedPaint by lazy {
        Paint()
    }

    init {
        linkedPaint.style = Paint.Style.STROKE
    }

    @ColorInt
    private fun resolveColor(isHitNow: Boolean): Int {
        return Color.parseColor(
                if (isHitNow) StringDecoder.decode("") else StringDecoder.decode("") //线条颜色
        )
    }

    override fun draw(canvas: Canvas, nodes: MutableList<Int>, hitCells: MutableList<LockCell>, x: Float, y: Float, checking: Boolean, lockViewMode: LockViewMode, mode: Int) {
        if (nodes.isNullOrEmpty() || hitCells.isNullOrEmpty()) {
            return
        }

        val saved = canvas.save()

        val linePath = Path()
        var isFirst = true
        nodes.forEach { node ->
            if (node >= 0 && node < hitCells.size) {
                if (isFirst) {
                    isFirst = false
                    linePath.moveTo(hitCells[node].centerX, hitCells[node].centerY)
                } else {
                    linePath.lineTo(hitCells[node].centerX, hitCells[node].centerY)
                }
            }
        }

        if (!(x == 0f && y == 0f) && nodes.size < 9) {
            linePath.lineTo(x, y)
        }

        linkedPaint.color = resolveColor(checking)
        canvas.drawPath(linePath, linkedPaint)
        canvas.restoreToCount(saved)
    }

    companion object {
        private val logTag = StringDecoder.decode("")
    }
}
