package unnamed

import android.content.Context
import android.widget.ImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 图片加载的简便入口，可加圆角
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): ImageLoader3 = ImageLoader3.with(context)

    /** 把图片加载到 [view]，[roundingRadius] 大于 0 时裁成圆角 */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, roundingRadius: Int = 0) {
        // A null view or empty URL returns early and leaves the current image in place.
        view ?: return
        if (url.isNullOrEmpty()) return
        val request = ImageLoader3.with(view).load(url)
        if (roundingRadius > 0) {
            // The second argument is the margin, set to 0 here.
            request.transform(RoundedCornersTransformation(roundingRadius, 0))
        }
        request.into(view)
    }

    @JvmStatic
    fun loadRound(view: ImageView?, url: String?, radius: Int) = load(view, url, radius)

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, radius: Int) = load(view, url, radius)
}
