package unnamed

/** Holds the newest wallpapers that the quick-entry widget shows, as the operations push hands them on. */
object WallpaperRepository {
    private val wallpapers = ArrayList<WallpaperItem>()

    @Synchronized
    fun getCount(): Int = wallpapers.size

    @Synchronized
    fun getWallpapers(): ArrayList<WallpaperItem> = ArrayList(wallpapers)

    @Synchronized
    fun setWallpapers(list: List<WallpaperItem>) {
        // Clear and add run under one lock, so a reader never sees the list half replaced.
        wallpapers.clear()
        wallpapers.addAll(list)
    }
}
