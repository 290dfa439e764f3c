package unnamed

import android.view.ViewGroup

/**
 * 广告展示的视图参数：放广告（及关闭按钮）的容器
 */
class AdViewParams {

    var closeView: ViewGroup? = null
        private set

    /**
     * Null clears the container; this setter is the only way to change it.
     */
    fun setCloseView(view: ViewGroup?) {
        closeView = view
    }
}
