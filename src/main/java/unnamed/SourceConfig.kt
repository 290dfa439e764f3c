package unnamed

/**
 * 埋点里的操作来源
 */
object SourceConfig {

    /**
     * These are the values written into tracking events, and changing them changes what reports
     * record.
     */
    private const val SOURCE_CLICK = "click"
    private const val SOURCE_ADD = "add"
    private const val SOURCE_OPEN = "open"

    @JvmStatic
    fun getClickSource(): String = SOURCE_CLICK

    @JvmStatic
    fun getAddSource(): String = SOURCE_ADD

    @JvmStatic
    fun getOpenSource(): String = SOURCE_OPEN
}
