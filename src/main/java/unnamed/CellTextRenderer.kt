package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws the text of one locker cell. */
interface CellTextRenderer {
    fun draw(canvas: Canvas, cell: LockCell, checking: Boolean, lockViewMode: LockViewMode, mode: Int)
}
