package unnamed

/** Options for an image request of [ImageLoader3]: its transformations and placeholder. */
class ImageOptions2 {
    internal val transformations = ArrayList<BitmapTransformation>()
    internal var placeholderId = 0

    /**
     * This returns the same instance; nothing is copied.
     */
    fun build(): ImageOptions2 = this

    companion object {
        @JvmStatic
        fun bitmapTransform(transformation: BitmapTransformation): ImageOptions2 =
            ImageOptions2().also { it.transformations.add(transformation) }
    }
}
