package unnamed

import android.app.Activity
import com.luck.picture.lib.entity.LocalMedia

/**
 * Picks media from the system picker with the options the callers set: which media (0 all, 1 images,
 * 2 videos, 3 audio), how many, and the largest file in KB. Files over the limit are left out of the
 * result; an empty result counts as cancelled.
 */
class PictureSelectorBuilder private constructor(private val activity: Activity) {

    private var mediaType = 0
    private var maxSelectNum = 1
    private var maxFileSizeKb = 0L

    fun openGallery(type: Int) = apply { mediaType = type }

    fun maxSelectNum(count: Int) = apply { maxSelectNum = count }

    /** The picker here has no camera entry; the flag is taken and not used. */
    fun showCamera(show: Boolean) = this

    /**
     * Passing false keeps the count set so far instead of resetting it.
     */
    fun singleMode(single: Boolean) = apply { if (single) maxSelectNum = 1 }

    fun maxFileSize(kb: Long) = apply { maxFileSizeKb = kb }

    /** 1 picks one item, 2 several; the picker's own limit is [maxSelectNum]. */
    fun selectionMode(mode: Int) = apply { if (mode == 1) maxSelectNum = 1 }

    /** The system picker shows its own previews; the image engine is taken and not used. */
    fun setEngine(engine: Any?) = this

    fun forResult(callback: OnResultCallback<LocalMedia>) {
        val type = when (mediaType) {
            1 -> "image/*"
            2 -> "video/*"
            3 -> "audio/*"
            else -> "*/*"
        }
        // The picker only allows several items when the count is above 1.
        MakeFlowHelper.pickMedia("", activity, type, maxSelectNum > 1, REQUEST_CODE) { picked ->
            val list = ArrayList(picked.filter { maxFileSizeKb <= 0 || it.size <= maxFileSizeKb * 1024 }.take(maxSelectNum))
            if (list.isEmpty()) callback.onCancel() else callback.onResult(list)
        }
    }

    companion object {
        private const val REQUEST_CODE = 190

        @JvmStatic
        fun create(activity: Activity) = PictureSelectorBuilder(activity)
    }
}
