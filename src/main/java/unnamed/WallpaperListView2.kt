package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Gets a page of one of the user's wallpaper lists, or the error code of a failed request. */
interface WallpaperListView2 : BaseCallback {
    fun onDataLoaded(list: ArrayList<WallPaperBean>)

    override fun onLoadFailed(errCode: Int)
}
