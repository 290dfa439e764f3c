package unnamed

import android.view.View

/** The header that folds up as its list scrolls. */
object ScrollBehavior {
    /** Told when the header starts and stops moving, and by how much it moved. */
    interface ErrorListener {
        fun onStart()

        fun onScrolled(child: View, target: View, headerOffset: Float, delta: Float)

        fun onStop()
    }
}
