package unnamed

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState

/**
 * 能显示加载中、正常、出错几种状态的视图
 */
interface StateView {

    /**
     * state decides whether loading, normal or error content is shown.
     */
    fun setViewState(state: ViewState)
}
