package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/** How the crop screen loads the image it shows. */
interface CropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    /**
     * maxWidth and maxHeight bound the loaded bitmap. The result comes through the callback, which
     * may be null.
     */
    fun loadImageBitmap(context: Context?, uri: Uri?, maxWidth: Int, maxHeight: Int, callback: LoadCallback<Bitmap>?)

    /** Receives a loaded image. */
    interface LoadCallback<T>
}
