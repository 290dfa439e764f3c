package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A search result list: gets each loaded page of wallpapers, or the error code. */
interface SearchResultView {
    fun onWallpapersLoaded(wallpapers: ArrayList<WallPaperBean>, tag: String)
    /**
     * A failed load arrives as its error code instead of a page of wallpapers.
     */
    fun onLoadError(code: Int)
}
