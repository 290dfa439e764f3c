package unnamed

import com.google.android.exoplayer2.upstream.cache.Cache
import java.io.File

/**
 * 存放在一个目录下的媒体缓存，超过 [evictor] 给出的大小时删去最久未用的文件
 */
class SimpleCache(
    val cacheDir: File,
    private val evictor: SizeEvictor,
    val databaseProvider: CacheDatabaseProvider
) : Cache {

    init {
        cacheDir.mkdirs()
        // A cache that was left over the limit is trimmed as soon as it opens.
        evict()
    }

    /** 删去最久未用的文件，直到总大小不超过上限 */
    fun evict() {
        // Oldest modification time comes first. An unreadable directory skips eviction.
        val files = cacheDir.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= evictor.maxBytes) break
            val size = file.length()
            // A file that fails to delete still counts toward the total.
            if (file.delete()) total -= size
        }
    }
}
