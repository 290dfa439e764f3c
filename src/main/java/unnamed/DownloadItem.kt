package unnamed

/**
 * 一个待下载的文件：地址、保存路径与名称
 */
data class DownloadItem(val url: String, val path: String, val name: String)
