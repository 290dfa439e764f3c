package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import java.io.File

/**
 * 把选中的素材存到制作壁纸的存储路径；完成后通知页面开始制作，失败时通知出错
 */
class WallpaperUploader(
    private val wallpaperType: Int,
    private val uploadPath: String,
    private val callback: MakeViewCallback
) {

    private val main = Handler(Looper.getMainLooper())

    fun upload(targetPath: String, params: MakeWallpaperParameters?) {
        val sourcePath = params?.path
        // A missing path reports the error at once, on the caller's thread, and starts no thread.
        if (sourcePath.isNullOrEmpty()) {
            callback.onUploadError()
            return
        }
        // The copy runs off the main thread. Both outcomes are posted back to the main thread.
        Thread({
            val ok = try {
                val source = File(sourcePath)
                val target = File(targetPath)
                target.parentFile?.mkdirs()
                // Copying a file onto itself with overwrite would delete the target first, which
                // is the source, so the same canonical path counts as done.
                if (source.canonicalPath != target.canonicalPath) source.copyTo(target, overwrite = true)
                true
            } catch (e: Exception) {
                false
            }
            main.post { if (ok) callback.onUploadStart() else callback.onUploadError() }
        }, "wallpaper-upload").start()
    }
}
