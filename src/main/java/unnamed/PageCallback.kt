package unnamed

/** Told when the web page has loaded, and when its menu button is tapped. */
interface PageCallback {
    fun onPageLoaded()

    /**
     * Optional: by default a menu tap is ignored, while onPageLoaded must be implemented.
     */
    fun onMenuClick() {}
}
