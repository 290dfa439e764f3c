package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Shows the 4K wallpapers that the home presenter loads. */
interface WallPaperListView {
    /**
     * Called with each list the presenter loads.
     */
    fun showWallPapers(newWallPaperList: ArrayList<WallPaperBean>)

    /**
     * Called instead of showWallPapers when a load fails, with the error code.
     */
    fun onLoadFailed(code: Int)
}
