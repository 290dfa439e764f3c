package unnamed

import android.content.Context
import java.io.File

/**
 * 小组件等保存到本地的图片：按名字给出在应用文件目录下的路径
 */
object ImageCacheUtils {

    private const val DIR = "widget_images"

    @JvmStatic
    fun getFilePath(context: Context, name: String): String {
        // The directory is not created here; a writer must create it first.
        val dir = File(context.filesDir, DIR)
        // Every character outside [A-Za-z0-9._-] becomes "_", so "a/b c.png" gives "a_b_c.png".
        // Names that differ only in such characters, like "a b" and "a_b", share one file.
        val safe = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        return File(dir, safe).absolutePath
    }

    @JvmStatic
    fun getCachePath(context: Context, name: String): String = getFilePath(context, name)

    @JvmStatic
    fun cacheFilePath(context: Context, name: String): String = getFilePath(context, name)

    @JvmStatic
    fun 获取图片本地路径(context: Context, name: String): String = getFilePath(context, name)
}
