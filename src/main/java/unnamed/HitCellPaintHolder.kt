package unnamed

import android.graphics.Paint

/** Makes the anti-aliased paint that hit locker cells are drawn with. */
object HitCellPaintHolder {
    /**
     * Each call makes a new Paint, so a caller may change it freely.
     */
    fun lazyPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
