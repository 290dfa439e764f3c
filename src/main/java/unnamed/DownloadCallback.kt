package unnamed

/**
 * 下载一个文件（或壁纸）的过程回调，只需覆盖用到的
 */
interface DownloadCallback<T> {

    fun onPrepare() {}

    fun onStart() {}

    fun onProgress(current: Int, total: Int) {}

    fun onSuccess(result: T) {}

    /**
     * By default onComplete falls through to onSuccess and onError to onFailed; an override
     * without super drops that.
     */
    fun onComplete(result: T) {
        onSuccess(result)
    }

    fun onFailed() {}

    fun onError() {
        onFailed()
    }
}
