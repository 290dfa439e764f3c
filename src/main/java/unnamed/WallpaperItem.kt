package unnamed

/** A wallpaper shown in a widget: its image address. */
interface WallpaperItem {
    /**
     * Settable, so the shown address can change after the item is made.
     */
    var imgUrl: String
}
