package unnamed

/**
 * Called by a popup right before it shows. The popups here need nothing made ready beforehand, so it does
 * no work.
 */
object PopupPreparer {
    /**
     * Calling it any number of times has no effect.
     */
    @JvmStatic
    fun prepare() {}
}
