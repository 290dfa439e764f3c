package unnamed

/** 下载任务（与 [DownloadTask3] 是同一个类型） */
typealias DownloadTask = DownloadTask3
