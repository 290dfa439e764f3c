package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.util.ArrayList

interface WallpaperListView : BaseCallback {
    fun showWallpapers(bgs: ArrayList<WallPaperBean>) = onWallpapersLoaded(bgs)

    /** A page of the wallpapers the user has set. */
    fun onWallpapersLoaded(wallpapers: ArrayList<WallPaperBean>) {}

    /** A page of the subjects the user follows. */
    fun onSubjectsLoaded(subjectList: ArrayList<TagGroupBean>?) {}
}
