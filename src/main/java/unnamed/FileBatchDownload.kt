package unnamed

import java.io.File

/**
 * 一组文件一起下载：已存在的跳过，全部完成后回调 true，有一个失败即回调 false（只回调一次）
 */
internal object FileBatchDownload {

    fun run(files: List<Pair<String, String>>, done: (Boolean) -> Unit) {
        // Entries with an empty URL, or whose path already holds a file, are dropped even if that
        // file is partial.
        val tasks = files
            .filter { (url, path) -> url.isNotEmpty() && !File(path).isFile }
            .map { (url, path) -> DownloadManager2.getInstance().create(url).setPath(path) }
        // When nothing needs downloading, done is called at once with true.
        if (tasks.isEmpty()) {
            done(true)
            return
        }
        var remaining = tasks.size
        var finished = false
        val queue = DownloadQueue(object : DownloadListener2() {
            override fun onComplete(task: DownloadTask3) {
                // A failed task never counts down, so after an error true can no longer be
                // reported.
                remaining--
                if (remaining == 0 && !finished) {
                    finished = true
                    done(true)
                }
            }

            // Only the first error reports false; later results are ignored.
            override fun onError(task: DownloadTask3, error: Throwable) {
                if (!finished) {
                    finished = true
                    done(false)
                }
            }
        })
        queue.downloadTogether(tasks)
        queue.start()
    }
}
