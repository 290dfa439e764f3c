package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.Serializable

/** 多图轮换壁纸：轮换的壁纸和当前显示的下标，整体存为 json */
class MultiWallpaperBean : Serializable {
    var index: Int = 0
    var list: ArrayList<WallPaperBean> = ArrayList()

    /**
     * Returns the live list, not a copy.
     */
    fun wallPapers(): ArrayList<WallPaperBean> = list

    fun setCurrentIndex(index: Int) {
        this.index = index
    }

    fun setWallpapers(wallpapers: List<WallPaperBean>) {
        // Copies the argument, so later changes to it don't reach the bean.
        list = ArrayList(wallpapers)
    }
}

/** The multi-wallpaper set under the name the multi-wallpaper editor uses. */
typealias MulticlassBean = MultiWallpaperBean
