package unnamed

import android.content.Context
import android.widget.ImageView

/** How the gallery picker loads the thumbnails it shows: through the app's image loader. */
class PickerImageEngine private constructor() {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.with(context).load(url).into(imageView)
    }

    /**
     * Each call makes a new engine; the private constructor keeps callers to this factory.
     */
    companion object {
        @JvmStatic
        fun create(): PickerImageEngine = PickerImageEngine()
    }
}
