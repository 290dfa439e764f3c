package unnamed

/**
 * 是否有全屏广告正在展示（展示时详情页不播放视频）
 */
object AdDisplayState {

    /**
     * The same answer as AdFrequencyManager.isShowing(): true while any full-screen ad is
     * registered there.
     */
    @JvmStatic
    fun isAdShowing(): Boolean = AdFrequencyManager.isShowing()
}
