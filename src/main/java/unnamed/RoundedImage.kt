package unnamed

import android.widget.ImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** Loads [url] into this ImageView with its corners rounded by [radius] pixels. */
fun ImageView.loadRoundedImage(url: String, radius: Int) {
    // Margin 0: the corners are rounded right at the image edge.
    ImageLoader3.with(context).load(url).transform(RoundedCornersTransformation(radius, 0)).into(this)
}
