package unnamed

/** What the wallpaper-making screen hears from the upload of its material. */
interface MakeViewCallback {
    fun onUploadStart()
    /**
     * Failure carries no reason or code.
     */
    fun onUploadError()
}
