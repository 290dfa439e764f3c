package unnamed

import android.content.Context
import android.os.StatFs

/** Size of the storage that holds the app's files, in bytes. */
object StorageUtils2 {
    /**
     * Both values are bytes of the volume holding filesDir. totalBytes and availableBytes need API
     * 18.
     */
    @JvmStatic
    fun totalStorage(context: Context): Long = StatFs(context.filesDir.absolutePath).totalBytes

    @JvmStatic
    fun availableStorage(context: Context): Long = StatFs(context.filesDir.absolutePath).availableBytes
}
