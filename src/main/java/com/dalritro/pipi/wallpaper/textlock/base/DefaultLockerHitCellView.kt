package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

import unnamed.CellHitRenderer
import unnamed.HitCellPaintHolder
import unnamed.LockCell
import unnamed.LockerContext
import unnamed.StringDecoder

open class DefaultLockerHitCellView(lockerContext: LockerContext) : CellHitRenderer {
    val lockerContext = lockerContext

    override fun draw(canvas: Canvas, cell: LockCell, checking: Boolean, lockViewMode: LockViewMode, checkFailStrategy: Int) {
        val saved = canvas.save()

        hitPaint.color = Color.parseColor(
                if (checking) StringDecoder.decode("") else StringDecoder.decode("") //外圈
        )
        canvas.drawCircle(cell.centerX, cell.centerY, cell.radius, hitPaint)

        hitPaint.color = Color.parseColor(
                if (checking) StringDecoder.decode("") else StringDecoder.decode("") //内圈
        )
        canvas.drawCircle(cell.centerX, cell.centerY, 32f, hitPaint)

        canvas.restoreToCount(saved)
    }


    private val hitPaint: Paint by lazy {
        HitCellPaintHolder.lazyPaint()
    }

    init {
        hitPaint.style = Paint.Style.FILL
    }

}
