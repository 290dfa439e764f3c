package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.DownloadCallback

/**
 * 壁纸及其他资源的下载：在后台线程下载到本地文件，进度和结果回到主线程
 */
object DownloadHelper {

    private var appContext: Context? = null
    /**
     * At most three downloads run at once; further ones queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 正在下载的文件，避免同一文件重复下载 */
    private val downloading = HashSet<String>()

    @JvmStatic
    fun init(context: Context) {
        // Only the application context is kept, so no Activity is retained by this object.
        appContext = context.applicationContext
    }

    /** 下载壁纸到 [WallPaperModuleHelper.getLocalWallpaperPath] */
    @JvmStatic
    fun download(activity: Activity, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>?) {
        startDownload(activity, bean, callback)
    }

    @JvmStatic
    fun startDownload(context: Context, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>?) {
        val path = WallPaperModuleHelper.getLocalWallpaperPath(context, bean)
        // onPrepare fires synchronously on the calling thread, before the existing-file check and
        // URL check.
        callback?.onPrepare()
        download(urlOf(bean), path, object : DownloadCallback<String> {
            override fun onStart() {
                callback?.onStart()
            }

            override fun onProgress(progress: Int, total: Int) {
                callback?.onProgress(progress, total)
            }

            override fun onSuccess(path: String) {
                // The type is 1 when the bean has a videoUrl and 0 otherwise.
                bean.localPathBean = LocalPathBean(path, if (isVideo(bean)) 1 else 0)
                callback?.onComplete(bean)
            }

            override fun onError() {
                callback?.onError()
            }
        })
    }

    /** 下载 url 到 savePath；文件已存在时直接成功 */
    @JvmStatic
    fun download(url: String?, savePath: String, callback: DownloadCallback<String>?) {
        val target = File(savePath)
        // A non-empty file at the target path counts as done. A zero-length file is downloaded
        // again.
        if (target.exists() && target.length() > 0) {
            callback?.onComplete(savePath)
            return
        }
        if (url.isNullOrEmpty()) {
            callback?.onError()
            return
        }
        synchronized(downloading) {
            // A second request for a path already in flight returns here and gets no callback.
            if (!downloading.add(savePath)) return
        }
        callback?.onStart()
        executor.execute {
            // Runs on a pool thread. Every chunk's progress is posted to the main thread.
            val ok = fetch(url, target) { done, total ->
                mainHandler.post { callback?.onProgress(done, total) }
            }
            // The path is released before the result is posted, so a new request for the same path
            // can start right away.
            synchronized(downloading) { downloading.remove(savePath) }
            mainHandler.post {
                if (ok) callback?.onComplete(savePath) else callback?.onError()
            }
        }
    }

    /** 清除下载目录中的壁纸文件 */
    @JvmStatic
    fun clearDownloadCache() {
        val context = appContext ?: return
        // Does nothing until init has been called.
        File(WallPaperModuleHelper.getLocalDirPath(context)).listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun isVideo(bean: WallPaperBean): Boolean = !bean.videoUrl.isNullOrEmpty()

    private fun urlOf(bean: WallPaperBean): String? {
        if (isVideo(bean)) {
            // downloadUrl takes priority. A video falls back to videoUrl, and an image falls back
            // to wallpaperImg.
            return if (!bean.downloadUrl.isNullOrEmpty()) bean.downloadUrl else bean.videoUrl
        }
        return if (!bean.downloadUrl.isNullOrEmpty()) bean.downloadUrl else bean.wallpaperImg
    }

    /** 先写入临时文件，完成后再改名，避免留下不完整的文件 */
    private fun fetch(url: String, target: File, progress: (Int, Int) -> Unit): Boolean {
        // Writing goes to "<target>.tmp", so a non-empty target only appears after a complete
        // download.
        val temp = File(target.absolutePath + ".tmp")
        return try {
            target.parentFile?.mkdirs()
            val conn = URL(url).openConnection() as HttpURLConnection
            // Connect and read each time out after 15 s.
            conn.connectTimeout = 15000
            conn.readTimeout = 15000
            conn.connect()
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                conn.disconnect()
                return false
            }
            // This is -1 when the server sends no Content-Length, so total can be -1 in progress
            // callbacks.
            val total = conn.contentLength
            var done = 0
            conn.inputStream.use { input ->
                FileOutputStream(temp).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // Called once per read of up to 8192 bytes. For example, a 1 MiB file
                        // gives at least 128 progress posts.
                        progress(done, total)
                    }
                }
            }
            conn.disconnect()
            // The rename result is the success value. A failed rename leaves the .tmp file and
            // reports an error.
            temp.renameTo(target)
        } catch (e: Exception) {
            temp.delete()
            false
        }
    }
}
