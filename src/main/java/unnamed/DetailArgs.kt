package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.Serializable

/** What the detail page opens with: the wallpapers to page through and the one to show first. */
data class DetailArgs(
    var wallPaperList: ArrayList<WallPaperBean> = ArrayList(),
    var position: Int = 0
) : Serializable
