package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

/**
 * Shows a widget background choice in an ImageView: a color (type 0), an image resource (type 1) or a
 * picked picture (type 3). The default (type 2) and no choice (type -1) are left to the caller's fallback.
 */
object BackgroundColorHelper {

    /**
     * Takes the target from imageView or view, and the choice from color or backgroundColor; the
     * first non-null of each wins.
     */
    @JvmStatic
    @JvmOverloads
    fun applyBackgroundColor(
        context: Context?,
        imageView: ImageView? = null,
        color: BackgroundColorChoose? = null,
        fallback: (() -> Unit)? = null,
        view: ImageView? = null,
        backgroundColor: BackgroundColorChoose? = null
    ) {
        apply(context, imageView ?: view, color ?: backgroundColor, fallback)
    }

    /** The callers that pass the fallback as a trailing lambda. */
    @JvmStatic
    @JvmName("applyBackgroundColorOrFallback")
    fun applyBackgroundColor(context: Context?, imageView: ImageView?, color: BackgroundColorChoose?, fallback: () -> Unit) =
        apply(context, imageView, color, fallback)

    @JvmStatic
    @JvmOverloads
    fun applyBackground(
        context: Context?,
        target: ImageView? = null,
        choose: BackgroundColorChoose? = null,
        targetImageView: ImageView? = null,
        onFallbackDrawable: (() -> Unit)? = null
    ) {
        // targetImageView stands in when target is null.
        apply(context, target ?: targetImageView, choose, onFallbackDrawable)
    }

    @JvmStatic
    @JvmOverloads
    fun applyColor(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)? = null) =
        apply(context, imageView, choose, fallback)

    @JvmStatic
    @JvmOverloads
    fun setBackground(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)? = null) =
        apply(context, imageView, choose, fallback)

    @JvmStatic
    @JvmOverloads
    fun updateColor(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)? = null) =
        apply(context, imageView, choose, fallback)

    @JvmStatic
    @JvmOverloads
    fun loadAndApplyColor(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)? = null) =
        apply(context, imageView, choose, fallback)

    @JvmStatic
    @JvmOverloads
    fun updateBackground(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)? = null) =
        apply(context, imageView, choose, fallback)

    @JvmStatic
    @JvmOverloads
    fun loadBackgroundColor(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)? = null) =
        apply(context, imageView, choose, fallback)

    /**
     * Any choice that cannot be shown runs fallback. With no fallback, the view keeps whatever
     * image it had.
     */
    private fun apply(context: Context?, imageView: ImageView?, choose: BackgroundColorChoose?, fallback: (() -> Unit)?) {
        if (imageView == null || choose == null) {
            fallback?.invoke()
            return
        }
        when (choose.itemType) {
            0 -> {
                // parseColor takes forms such as "#FF0000" or "#80FF0000". A malformed or null
                // string goes to fallback instead of throwing.
                val color = runCatching { Color.parseColor(choose.color) }.getOrNull()
                if (color == null) fallback?.invoke() else imageView.setImageDrawable(ColorDrawable(color))
            }
            // resId 0 means no resource was chosen.
            1 -> if (choose.resId != 0) imageView.setImageResource(choose.resId) else fallback?.invoke()
            3 -> {
                // An empty or null path falls back. A null context uses the view's own.
                val path = choose.filePath
                if (path.isNullOrEmpty()) fallback?.invoke()
                else ImageLoader3.with(context ?: imageView.context).load(path).into(imageView)
            }
            else -> fallback?.invoke()
        }
    }
}
