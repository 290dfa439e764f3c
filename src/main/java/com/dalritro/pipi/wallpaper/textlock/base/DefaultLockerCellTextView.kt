package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle

import unnamed.CellTextRenderer
import unnamed.LockCell
import unnamed.LockerContext
import unnamed.StringDecoder

/**
 * 文字的绘制
 */

open class DefaultLockerCellTextView(lockerContext: LockerContext) : CellTextRenderer {
    val lockerContext: LockerContext = lockerContext

    override fun draw(canvas: Canvas, cell: LockCell, checking: Boolean, lockViewMode: LockViewMode, mode: Int) {
        val count = canvas.save()
        if (mode == TextLockStyle.NORMAL.code) {
            paint.color = Color.parseColor(StringDecoder.decode(""))
        } else if (mode == TextLockStyle.RESET.code) {
            paint.color = Color.parseColor(StringDecoder.decode(""))
        }
        val text = cell.text
        if (!TextUtils.isEmpty(text)) {
            val widthStr = paint.measureText(text)
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + paint.fontMetrics.descent + StringDecoder.decode("") + paint.fontMetrics.ascent)
            val baseY = cell.centerY + (paint.fontMetrics.descent - paint.fontMetrics.ascent)/2 - paint.fontMetrics.bottom
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + baseY)

            canvas.drawText(cell.text, cell.centerX - widthStr / 2, baseY, paint)
        }
        canvas.restoreToCount(count)
    }

    private val paint by lazy {
        Paint().apply {
            textSize = ConvertUtils.sp2px(18f).toFloat()
            color = Color.parseColor(StringDecoder.decode(""))
        }
    }

    init {
        paint.style = Paint.Style.FILL
    }
}
