package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Gets a page of one of the user's wallpaper lists; a failed request comes through [BaseCallback.onLoadFailed]. */
interface WallpaperListView2 : BaseCallback {
    /**
     * Gets an empty list when the response has no list.
     */
    fun onDataLoaded(list: ArrayList<WallPaperBean>)
}
