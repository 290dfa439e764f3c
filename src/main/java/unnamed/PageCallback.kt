package unnamed

/** Told when the web page has loaded. */
interface PageCallback {
    fun onPageLoaded()
}
