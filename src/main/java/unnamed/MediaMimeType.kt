package unnamed

/** The kinds of media the gallery picker can be opened on, as the MIME filter it hands the system. */
object MediaMimeType {
    /**
     * Wildcard pattern: any image subtype matches in the system picker.
     */
    fun ofImage(): String = "image/*"
}
