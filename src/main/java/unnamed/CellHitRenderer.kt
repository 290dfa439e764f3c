package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws a locker cell that the finger has hit. */
interface CellHitRenderer {
    fun draw(canvas: Canvas, cell: LockCell, checking: Boolean, lockViewMode: LockViewMode, checkFailStrategy: Int)
}
