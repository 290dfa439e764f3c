package unnamed

import android.view.View

/** The header that folds up as its list scrolls. */
object ScrollBehavior {
    /** Told when the header starts and stops moving, by how much it moved, and when it is reset. */
    interface ErrorListener {
        fun onReset()

        fun onStart()

        fun onScrolled(child: View?, target: View?, headerOffset: Float, delta: Float)

        fun onStop()
    }
}
