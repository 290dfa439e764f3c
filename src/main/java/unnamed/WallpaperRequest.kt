package unnamed

import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import java.io.File

/**
 * 取得触摸壁纸的全部图片到本地缓存，完成后交回这张壁纸
 */
class WallpaperRequest(
    private val bean: TouchWallpaperBean,
    private val callback: ResultCallback2<TouchWallpaperBean, TouchWallpaperBean>
) {

    fun request() {
        // Blank addresses are dropped. With none left, the error is reported without downloading
        // anything.
        val urls = bean.imageGroup?.map { it.imgUrl }?.filter { it.isNotEmpty() } ?: emptyList()
        if (urls.isEmpty()) {
            callback.onError(bean)
            return
        }
        FileBatchDownload.run(urls.map { it to localPathOf(it) }) { ok ->
            if (ok) callback.onSuccess(bean) else callback.onError(bean)
        }
    }

    companion object {
        /** 触摸壁纸图片在本地缓存中的路径 */
        @JvmStatic
        fun localPathOf(url: String): String =
            File(File(Utils.getApp().cacheDir, "touch_wallpaper"), url.hashCode().toUInt().toString(16)).path
    }
}
