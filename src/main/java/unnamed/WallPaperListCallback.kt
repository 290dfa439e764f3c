package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface WallPaperListCallback : BaseCallback {
    fun onWallpapersLoaded(list: ArrayList<WallPaperBean>)
}
