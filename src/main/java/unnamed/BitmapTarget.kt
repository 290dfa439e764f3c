package unnamed

import android.graphics.drawable.Drawable

/** Receives the result of an image load (see [ImageLoader3]) instead of an ImageView. */
abstract class BitmapTarget<T> {

    /**
     * T & Any makes the delivered resource non-null even when T is nullable.
     */
    abstract fun onResourceReady(resource: T & Any, transition: Transition<in T>?)

    open fun onLoadStarted(placeholder: Drawable?) {}

    open fun onLoadFailed(errorDrawable: Drawable?) {}

    open fun onLoadCleared(placeholder: Drawable?) {}
}

/** The same target under the name that the remote-views code uses. */
typealias ImageTarget<T> = BitmapTarget<T>
