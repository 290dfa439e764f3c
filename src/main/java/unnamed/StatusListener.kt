package unnamed

/**
 * 数据变化后通知页面刷新
 */
interface StatusListener : BaseCallback {
    /**
     * Called after data changes so the page can refresh.
     */
    fun notifyChanged()
}
