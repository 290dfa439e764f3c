package unnamed

/** Checks on media MIME types. */
object MediaTypeUtils {

    /** Whether the type is an image, a video or an audio type. */
    @JvmStatic
    fun isMediaType(type: TypeInfo): Boolean {
        // A type with no MIME string is never media; the prefix match is case-sensitive.
        val mime = type.mimeType ?: return false
        return mime.startsWith("image/") || mime.startsWith("video/") || mime.startsWith("audio/")
    }
}
