package unnamed

/** Start-up state of the app: set when the application has prepared the ad and analytics SDKs. */
object AppInitManager {
    /**
     * Volatile so the flag set at start-up is seen by other threads.
     */
    @Volatile
    private var prepared = false

    @JvmStatic
    val instance: AppInitManager
        get() = this

    /** Called once by the application, before the SDKs that depend on it start. */
    @JvmStatic
    fun prepareAds() {
        prepared = true
    }

    @JvmStatic
    fun isAdEnabled(): Boolean = prepared

    /**
     * Same flag as isAdEnabled; both turn true together.
     */
    @JvmStatic
    fun isReady(): Boolean = prepared
}
