package unnamed

import android.view.View

/** Small view animations. */
object ViewAnimator {

    /** Shows the view and fades it in from transparent over duration milliseconds. */
    @JvmStatic
    fun fadeIn(view: View, duration: Long) {
        // Cancels a running animation first, so it cannot overwrite the reset alpha.
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }
}
