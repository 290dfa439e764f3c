package unnamed

import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

/** Applies a widget's text color choice to a TextView; a disabled choice is left to the caller's fallback. */
object TextColorApplier {

    @JvmStatic
    @JvmOverloads
    fun applyTextColor(textView: TextView?, colorBean: ColorBean?, fallback: (() -> Unit)? = null) {
        // With no view, even the fallback is skipped.
        if (textView == null) return
        // A null or disabled choice leaves the text color unchanged; only the fallback, if given,
        // runs.
        if (colorBean == null || colorBean.disable) {
            fallback?.invoke()
        } else {
            textView.setTextColor(colorBean.color)
        }
    }

    /**
     * applyTo, apply, applyColor and updateTextColor are the same call under other names.
     */
    @JvmStatic
    @JvmOverloads
    fun applyTo(textView: TextView?, colorBean: ColorBean?, fallback: (() -> Unit)? = null) =
        applyTextColor(textView, colorBean, fallback)

    @JvmStatic
    @JvmOverloads
    fun apply(textView: TextView?, colorBean: ColorBean?, fallback: (() -> Unit)? = null) =
        applyTextColor(textView, colorBean, fallback)

    @JvmStatic
    @JvmOverloads
    fun applyColor(textView: TextView?, colorBean: ColorBean?, fallback: (() -> Unit)? = null) =
        applyTextColor(textView, colorBean, fallback)

    @JvmStatic
    @JvmOverloads
    fun updateTextColor(textView: TextView?, colorBean: ColorBean?, fallback: (() -> Unit)? = null) =
        applyTextColor(textView, colorBean, fallback)
}
