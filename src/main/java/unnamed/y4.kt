package unnamed

import android.net.Uri

/** Makes the media items that the theme and decorate previews play (the names are the callers'). */
object y4 {
    /**
     * Both methods just wrap MediaItem.fromUri, one from a string and one from a Uri.
     */
    @JvmStatic
    fun 想畅畅畅转(url: String): MediaItem = MediaItem.fromUri(url)

    @JvmStatic
    fun 玩畅畅想畅转畅畅想转(uri: Uri): MediaItem = MediaItem.fromUri(uri)
}
