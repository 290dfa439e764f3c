package unnamed

/** What the list and user callbacks of the presenters have in common: they are all view callbacks. */
interface BaseCallback {
    /** 加载失败：presenter 调用它；页面也可用 [onLoadFailed]、[onError] 或 [showError] 之名接收 */
    fun onLoadError(errorCode: Int) = onLoadFailed(errorCode)
    /**
     * Overriding one link cuts off the later ones; showError alone does nothing.
     */
    fun onLoadFailed(code: Int) = onError(code)
    fun onError(code: Int) = showError(code)
    fun showError(code: Int) {}
}
