package unnamed

/**
 * 曝光内容的类型
 */
object ExposureTypes {

    /**
     * These values are sent to the server as is; renaming one changes reports.
     */
    @JvmStatic
    fun dynamicWallpaper(): String = "dynamic_wallpaper"

    @JvmStatic
    fun staticWallpaper(): String = "static_wallpaper"
}
