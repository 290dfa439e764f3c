package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Takes a page of wallpapers that the home presenter loads, or the error code. */
interface WallpaperListCallback {
    fun onWallpapersLoaded(list: ArrayList<WallPaperBean>)

    /**
     * Despite the parameter name, this receives the error code of a failed load.
     */
    fun onLoadMore(errorMsg: Int)
}
