package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Shows the decorate wallpapers that the home presenter loads. */
interface DecorateView {
    /**
     * Gets the whole list at once. Failures come only through onLoadFailed.
     */
    fun onDataLoaded(result: ArrayList<WallPaperBean>)

    fun onLoadFailed(errorCode: Int)
}
