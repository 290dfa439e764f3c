package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws the line that links the hit locker cells up to the finger. */
interface LinkedLineRenderer {
    /**
     * x and y are the finger's point, where the line ends.
     */
    fun draw(canvas: Canvas, nodes: MutableList<Int>, hitCells: MutableList<LockCell>, x: Float, y: Float, checking: Boolean, lockViewMode: LockViewMode, mode: Int)
}
