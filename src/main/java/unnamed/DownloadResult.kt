package unnamed

/**
 * 下载成功的结果：文件保存的路径
 */
data class DownloadResult(val path: String?)
