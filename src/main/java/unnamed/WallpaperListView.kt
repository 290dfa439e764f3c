package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.util.ArrayList

interface WallpaperListView : BaseCallback {
    fun showWallpapers(bgs: ArrayList<WallPaperBean>)
}
