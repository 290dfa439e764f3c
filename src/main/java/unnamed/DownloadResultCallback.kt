package unnamed

/**
 * 一组素材下载完成或失败的回调；下载结果默认转给加载结果，只需覆盖用到的
 */
interface DownloadResultCallback {

    /**
     * Download results fall through to the load callbacks unless overridden.
     */
    fun onDownloadSuccess(id: Int) {
        onLoadReady(id)
    }

    fun onDownloadFailed(id: Int) {
        onLoadFailed(id)
    }

    fun onLoadReady(id: Int) {}

    fun onLoadFailed(id: Int) {}
}
