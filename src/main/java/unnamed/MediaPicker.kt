package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * The gallery picker: opens the system's picker on the given kind of media, keeps up to the set
 * number of items no larger than the size limit, has a single picked image cropped when a crop
 * engine is set, and hands the items to the listener. It needs a [FragmentActivity] as context;
 * with any other context the listener gets a cancel.
 */
class MediaPicker private constructor(private val context: Context) {

    /**
     * Each call starts a fresh selection: one item, no size limit, single mode.
     */
    fun openGallery(mimeType: String): Selection = Selection(context, mimeType)

    /** Starts the crop of one picked image; the result comes back to [fragment] under [requestCode]. */
    fun interface CropEngine {
        fun onStartCrop(fragment: Fragment?, source: Uri?, destination: Uri?, dataSource: ArrayList<String>?, requestCode: Int)
    }

    class Selection internal constructor(private val context: Context, private val mimeType: String) {
        /**
         * Zero or less counts as one when the picked list is trimmed.
         */
        internal var maxSelectNum = 1
        internal var cameraEnabled = false
        internal var previewEnabled = false
        internal var maxFileSizeKb = 0L
        internal var selectionMode = 1
        internal var imageEngine: PickerImageEngine? = null
        internal var cropEngine: CropEngine? = null

        fun setMaxSelectNum(count: Int) = apply { maxSelectNum = count }

        fun setCameraEnabled(enabled: Boolean) = apply { cameraEnabled = enabled }

        fun setPreviewEnabled(enabled: Boolean) = apply { previewEnabled = enabled }

        /** Files larger than this many KB are left out (0: no limit). */
        fun setFilterMaxFileSize(sizeKb: Long) = apply { maxFileSizeKb = sizeKb }

        /** 1: single, 2: multiple. */
        fun setSelectionMode(mode: Int) = apply { selectionMode = mode }

        fun setImageEngine(engine: PickerImageEngine) = apply { imageEngine = engine }

        fun setCropEngine(engine: CropEngine) = apply { cropEngine = engine }

        fun forResult(listener: SelectResultListener<LocalMedia>) {
            // supportFragmentManager is needed to host the headless fragment.
            val activity = context as? FragmentActivity
            if (activity == null) {
                listener.onCancel()
                return
            }
            val fragment = PickerFragment().apply {
                selection = this@Selection
                this.listener = listener
            }
            // commitNow so the fragment is attached before it starts the picker.
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = mimeType
                addCategory(Intent.CATEGORY_OPENABLE)
                // Multiple choice needs both a mode other than 1 and a maximum above 1: mode 2
                // with maximum 1 stays single.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != 1 && maxSelectNum > 1)
            }, REQUEST_PICK)
        }
    }

    /** The headless fragment that receives the picker's and the crop's results. */
    class PickerFragment : Fragment() {
        internal var selection: Selection? = null
        internal var listener: SelectResultListener<LocalMedia>? = null
        private var cropSource: Uri? = null
        private var cropDestination: Uri? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // These fields are not saved, so a recreated fragment drops the result.
            val selection = selection ?: return
            val listener = listener ?: return
            // Any non-OK result, from the picker or the crop, ends as a cancel.
            if (resultCode != Activity.RESULT_OK) {
                finish()
                listener.onCancel()
                return
            }
            when (requestCode) {
                REQUEST_PICK -> {
                    // Size filter runs before trimming: 5 picks, 2 too large, maximum 2 → the
                    // first 2 of the 3 left.
                    val picked = pickedUris(data).filter { withinLimit(it, selection.maxFileSizeKb) }
                        .take(selection.maxSelectNum.coerceAtLeast(1))
                    val crop = selection.cropEngine
                    // Crop runs only for exactly one kept item; several, or none, skip it.
                    if (crop != null && picked.size == 1) {
                        // Timestamped name in the cache dir keeps each crop from overwriting the
                        // last.
                        val destination = Uri.fromFile(File(requireContext().cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
                        // Kept so REQUEST_CROP can report both the picked URI and the cropped
                        // file.
                        cropSource = picked[0]
                        cropDestination = destination
                        crop.onStartCrop(this, picked[0], destination, null, REQUEST_CROP)
                        // The fragment stays attached to receive the crop result.
                        return
                    }
                    finish()
                    // The list can be empty when every pick was too large.
                    listener.onResult(ArrayList(picked.map { uri -> LocalMedia().apply { path = uri.toString() } }))
                }
                REQUEST_CROP -> {
                    val media = LocalMedia().apply {
                        path = cropSource?.toString()
                        // path is the picked URI, cutPath the file path of the crop output.
                        cutPath = cropDestination?.path
                    }
                    finish()
                    listener.onResult(arrayListOf(media))
                }
            }
        }

        private fun pickedUris(data: Intent?): List<Uri> {
            if (data == null) return emptyList()
            val clip = data.clipData
            // Several picks come as clipData; a single one may come only as data.
            if (clip != null) return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            return listOfNotNull(data.data)
        }

        private fun withinLimit(uri: Uri, maxKb: Long): Boolean {
            // A limit of zero or less means no size check.
            if (maxKb <= 0) return true
            val size = requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else -1L
            } ?: -1L
            // Unknown size passes. The limit is in KB: 500 allows up to 512000 bytes.
            return size < 0 || size <= maxKb * 1024
        }

        private fun finish() {
            // Allowing state loss because results can arrive after the activity saved its state.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNowAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "media_picker"
        /**
         * The two codes must differ so picker and crop results are told apart.
         */
        private const val REQUEST_PICK = 0x4d50
        private const val REQUEST_CROP = 0x4d51

        @JvmStatic
        fun create(context: Context): MediaPicker = MediaPicker(context)
    }
}
