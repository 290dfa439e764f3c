package unnamed

/** The build's debug features (extra logs, skipped guides): on in a debuggable build only. */
object FeatureFlags {

    @JvmStatic
    fun isEnabled(): Boolean = AppHolder.isDebug()

    /**
     * This is the same check as isEnabled.
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = isEnabled()
}
