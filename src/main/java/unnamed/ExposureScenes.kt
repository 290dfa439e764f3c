package unnamed

/**
 * 曝光发生的场景
 */
object ExposureScenes {

    /**
     * This value is sent to the server as is; renaming it changes reports.
     */
    @JvmStatic
    fun detailPage(): String = "detail_page"
}
