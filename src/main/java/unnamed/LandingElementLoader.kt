package unnamed

import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import java.io.File

/**
 * 下载落地壁纸一组元素的图片到本地缓存，全部完成或有失败时回调（带壁纸 id）
 */
class LandingElementLoader(private val id: Int, private val callback: DownloadResultCallback) {

    fun loadElements(group: LandingElementGroupBean) {
        val urls = ArrayList<String>()
        // The group's own image comes first, then each element's; null or empty urls are skipped.
        group.imgUrl?.takeIf { it.isNotEmpty() }?.let { urls.add(it) }
        group.elements.forEach { element -> element.imgUrl?.takeIf { it.isNotEmpty() }?.let { urls.add(it) } }
        // Duplicate urls download once, and files already cached are not fetched again.
        val tasks = urls.distinct()
            .map { url -> DownloadManager2.getInstance().create(url).setPath(localPathOf(url)) }
            .filter { !File(it.path).isFile }
        // Everything is cached already: success is reported at once, synchronously.
        if (tasks.isEmpty()) {
            callback.onDownloadSuccess(id)
            return
        }
        var remaining = tasks.size
        var failed = false
        val queue = DownloadQueue(object : DownloadListener2() {
            override fun onComplete(task: DownloadTask3) {
                // Success only when the last task completes with no error seen; e.g. with 3 tasks
                // it is reported once, after the third.
                remaining--
                if (remaining == 0 && !failed) callback.onDownloadSuccess(id)
            }

            override fun onError(task: DownloadTask3, error: Throwable) {
                // Failure is reported once, at the first error; success then never follows.
                if (!failed) {
                    failed = true
                    callback.onDownloadFailed(id)
                }
            }
        })
        queue.downloadTogether(tasks)
        queue.start()
    }

    companion object {
        /** 元素图片在本地缓存中的路径 */
        @JvmStatic
        fun localPathOf(url: String): String {
            val dir = File(Utils.getApp().cacheDir, "landing")
            // Url hash as unsigned hex, then the file name without its query: "x/a.png?v=1" ends
            // in "_a.png". The hash keeps same-named files from different urls apart.
            return File(dir, url.hashCode().toUInt().toString(16) + "_" + url.substringAfterLast('/').substringBefore('?')).path
        }
    }
}
