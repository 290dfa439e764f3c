package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/**
 * Shows the gravity wallpaper list that the home presenter loads. The presenter calls [showList] and
 * [showError]; a view may take them under the names [onDataLoaded] and [onLoadFailed] instead.
 */
interface GravityView {
    /**
     * The defaults forward to the on* names, which do nothing if left alone.
     */
    fun showList(data: java.util.ArrayList<GravityBean>) = onDataLoaded(data)

    fun showError(msg: Int) = onLoadFailed(msg)

    fun onDataLoaded(list: java.util.ArrayList<GravityBean>) {}

    fun onLoadFailed(code: Int) {}
}
