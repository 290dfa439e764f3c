package unnamed

import android.graphics.Rect
import com.dalritro.pipi.wallpaper.R
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The rows of a list that can play video, keyed by position. The current row is the one that shows most
 * of itself on screen.
 */
interface PlayItemRegistry {
    val playItems: HashMap<Int, PlayItem>

    /** The position of the row with the largest visible height, or -1 when no row is on screen. */
    fun findCurrentPosition(): Int {
        var best = -1
        var bestHeight = 0
        val rect = Rect()
        for ((position, item) in playItems) {
            val view = item.holder.itemView
            // Only attached, partly visible rows count. On equal heights the first row iterated
            // wins, and HashMap order does not follow position.
            if (view.isAttachedToWindow && view.getLocalVisibleRect(rect) && rect.height() > bestHeight) {
                bestHeight = rect.height()
                best = position
            }
        }
        return best
    }

    /** Detaches the player from every row's player view. */
    fun resetPlayer() {
        for (item in playItems.values) {
            // Rows whose layout has no player view are skipped.
            item.holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)?.player = null
        }
    }
}
