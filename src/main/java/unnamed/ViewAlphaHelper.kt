package unnamed

import android.view.View
import android.widget.ImageView

/** Applies a widget's transparency setting (0-100, 100 opaque) to a view; for an ImageView to its picture. */
object ViewAlphaHelper {

    @JvmStatic
    fun applyAlpha(view: View?, alpha: Int) {
        // Out-of-range values are clamped first, so 150 acts as 100. An ImageView gets 0-255 (50
        // gives 127); other views get 0-1 (50 gives 0.5).
        when (view) {
            null -> {}
            is ImageView -> view.imageAlpha = alpha.coerceIn(0, 100) * 255 / 100
            else -> view.alpha = alpha.coerceIn(0, 100) / 100f
        }
    }

    @JvmStatic
    fun setAlpha(view: View?, alpha: Int) = applyAlpha(view, alpha)

    @JvmStatic
    fun setViewAlpha(view: View?, alpha: Int) = applyAlpha(view, alpha)

    @JvmStatic
    fun applyImageAlpha(view: View?, alpha: Int) = applyAlpha(view, alpha)

    @JvmStatic
    fun updateAlpha(view: View?, alpha: Int) = applyAlpha(view, alpha)
}
