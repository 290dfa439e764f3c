package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

/** A toast that shows the given layout in the middle of the screen. */
class CustomToast(private val context: Context, private val layoutId: Int) {

    fun show() {
        // The toast holds the application context, while the layout is inflated with the given
        // context so its theme applies.
        val toast = Toast(context.applicationContext)
        // Custom toast views are deprecated. From Android 11 (API 30) they are not shown while the
        // app is in the background.
        @Suppress("DEPRECATION")
        toast.view = LayoutInflater.from(context).inflate(layoutId, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
