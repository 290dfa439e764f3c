package unnamed

/** “我的”页：主界面切换 tab 时收到通知 */
interface MineView {
    /**
     * index is the tab the main screen switched to.
     */
    fun onTabChanged(index: Int)
}
