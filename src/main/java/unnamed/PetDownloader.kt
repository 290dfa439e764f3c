package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean
import java.io.File
import java.util.zip.ZipInputStream

/**
 * 下载桌面宠物的动画包并解压到宠物目录，成功或失败都带回这只宠物
 */
class PetDownloader(private val pet: PetBean, private val callback: ResultCallback2<PetBean, PetBean>) {

    fun download() {
        val url = pet.downloadUrl
        // With no address there is nothing to fetch, so the pet goes to onError without touching
        // its directory.
        if (url.isNullOrEmpty()) {
            callback.onError(pet)
            return
        }
        val dir = PetController.getPetDir(pet)
        val zip = File(dir, "pet.zip")
        // Success needs both the download and the unzip; if either fails, the pet goes to onError.
        FileBatchDownload.run(listOf(url to zip.path)) { ok ->
            if (ok && unzip(zip, File(dir))) callback.onSuccess(pet) else callback.onError(pet)
        }
    }

    private fun unzip(zip: File, dir: File): Boolean = try {
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(dir, entry.name)
                // An entry whose name resolves outside the pet directory throws here, so the catch
                // below makes the whole unzip report false.
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) throw SecurityException(entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
