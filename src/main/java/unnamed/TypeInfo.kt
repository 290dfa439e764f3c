package unnamed

/** The type of a piece of media, as its MIME type. */
interface TypeInfo {
    /**
     * Null when the MIME type is not known.
     */
    val mimeType: String?
}
