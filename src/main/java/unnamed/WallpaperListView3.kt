package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** Gets a page of the gravity wallpapers the user has set, or the error code of a failed request. */
interface WallpaperListView3 : BaseCallback {
    /**
     * Both default to doing nothing, so a view overrides only the one it uses.
     */
    fun onDataLoaded(list: ArrayList<GravityBean>) {}

    fun onGravityListLoaded(gravity: ArrayList<GravityBean>) {}
}
