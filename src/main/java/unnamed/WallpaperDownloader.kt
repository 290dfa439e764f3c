package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * 把多张壁纸下载到各自的本地路径，完成后回调 200，失败回调 500
 */
class WallpaperDownloader(
    private val context: Context,
    private val wallpapers: List<WallPaperBean>,
    private val callback: (Int) -> Unit
) {

    fun start() {
        // A bean with a video downloads the video, otherwise its image. Both go to the bean's one
        // local path.
        val files = wallpapers.map { bean ->
            val url = if (!bean.videoUrl.isNullOrEmpty()) bean.videoUrl!! else bean.wallpaperImg
            url to WallPaperModuleHelper.getLocalWallpaperPath(context, bean)
        }
        FileBatchDownload.run(files) { ok ->
            if (ok) {
                // Local paths are set only after the whole batch succeeds. On failure no bean is
                // changed and 500 is reported.
                wallpapers.forEach { bean ->
                    bean.localPathBean = LocalPathBean(WallPaperModuleHelper.getLocalWallpaperPath(context, bean))
                }
                callback(CODE_SUCCESS)
            } else {
                callback(CODE_FAILED)
            }
        }
    }

    companion object {
        const val CODE_SUCCESS = 200
        const val CODE_FAILED = 500
    }
}
