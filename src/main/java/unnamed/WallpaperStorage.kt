package unnamed

import android.content.Context
import java.io.File

/** Where the made wallpapers are stored: a folder per upload path under the app's own files. */
object WallpaperStorage {

    private var root: File? = null

    @JvmStatic
    fun initialize(context: Context) {
        // With no external storage, getExternalFilesDir returns null and the internal files folder
        // is used.
        root = context.getExternalFilesDir(null) ?: context.filesDir
    }

    /** The path of the file [name] in the folder [uploadPath]; the folder is made if missing. */
    @JvmStatic
    fun buildStoragePath(uploadPath: String, context: Context, name: String): String {
        // Also works before initialize, resolving the folder from the given context in the same
        // way.
        val base = root ?: context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(base, uploadPath)
        // Runs on every call; a folder that already exists is left as it is.
        dir.mkdirs()
        return File(dir, name).absolutePath
    }
}
