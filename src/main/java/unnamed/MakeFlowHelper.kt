package unnamed

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia

/**
 * The first step of making a wallpaper: the system picker lets the user choose a video or an image, and
 * the chosen media come back, with the screen that should open them, as a [MakeFlowResult].
 */
class MakeFlowHelper {

    /** What the picker gave back, and the screen that the caller named for it. */
    class MakeFlowResult(
        val requestCode: Int,
        val targetClass: Class<*>,
        val mediaList: ArrayList<LocalMedia>
    ) {
        /**
         * Same value as targetClass, under the name some callers use.
         */
        val activityClass: Class<*> get() = targetClass

        /** 0 for a video, 1 for an image. */
        val mediaType: Int get() = if (requestCode == RequestCodes.videoRequestCode()) 0 else 1

        /**
         * Function forms of the same three values for callers that use them.
         */
        fun requestCode(): Int = requestCode
        fun activityClass(): Class<*> = targetClass
        fun mediaList(): ArrayList<LocalMedia> = mediaList
    }

    /** Starts the picker for the host activity and hands its result on; it removes itself afterwards. */
    class PickFragment : Fragment() {
        var onPicked: ((ArrayList<LocalMedia>) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val list = ArrayList<LocalMedia>()
            // A cancel or missing data still calls onPicked, with an empty list.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uris = ArrayList<Uri>()
                val clip = data.clipData
                // Several picks arrive in clipData; a single pick may arrive only in data.
                if (clip != null) {
                    for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
                } else {
                    data.data?.let { uris.add(it) }
                }
                uris.forEach { list.add(toMedia(it)) }
            }
            // Removes itself before handing on; allowing state loss because the result can arrive
            // after the state was saved.
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            onPicked?.invoke(list)
        }

        private fun toMedia(uri: Uri): LocalMedia {
            val media = LocalMedia()
            media.path = uri.toString()
            // The resolver gives null when it cannot tell the MIME type.
            media.mimeType = activity.contentResolver.getType(uri)
            val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA)
            // A failed query is only printed; the media still has its path and MIME type.
            try {
                activity.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Columns are read by their place in columns: id, size, file path.
                        media.id = cursor.getLong(0)
                        media.size = cursor.getLong(1)
                        media.realPath = cursor.getString(2)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return media
        }
    }

    companion object {
        private const val TAG = "MakeFlowHelper"

        @JvmStatic
        fun pickVideo(title: String, activity: Activity, targetClass: Class<*>, callback: Callback2<MakeFlowResult>) =
            pick(title, activity, "video/*", RequestCodes.videoRequestCode()) {
                // With the video request code, mediaType reads 0.
                callback.call(MakeFlowResult(RequestCodes.videoRequestCode(), targetClass, it))
            }

        @JvmStatic
        fun pickImage(title: String, activity: Activity, targetClass: Class<*>, callback: Callback2<MakeFlowResult>) =
            pick(title, activity, "image/*", RequestCodes.imageRequestCode()) {
                callback.call(MakeFlowResult(RequestCodes.imageRequestCode(), targetClass, it))
            }

        @JvmStatic
        fun startFlow(title: String, activity: Activity, targetClass: Class<*>, callback: Callback2<MakeFlowResult>) =
            pickVideo(title, activity, targetClass, callback)

        @JvmStatic
        fun startFlowForPicture(title: String, activity: Activity, targetClass: Class<*>, callback: Callback2<MakeFlowResult>) =
            pickImage(title, activity, targetClass, callback)

        /** Lets the user pick one image; an empty pick counts as cancelled. */
        @JvmStatic
        fun startFlow(activity: Activity, callback: OnResultCallback<LocalMedia>) =
            pick("", activity, "image/*", RequestCodes.imageRequestCode()) {
                // An empty list, from a cancel or a failed pick, is reported as cancel.
                if (it.isEmpty()) callback.onCancel() else callback.onResult(it)
            }

        /**
         * Single choice only for these helpers.
         */
        private fun pick(title: String, activity: Activity, type: String, requestCode: Int, onPicked: (ArrayList<LocalMedia>) -> Unit) =
            pickMedia(title, activity, type, false, requestCode, onPicked)

        /** Lets the user pick media of [type] (a MIME pattern), several at once when [multiple]. */
        @JvmStatic
        fun pickMedia(title: String, activity: Activity, type: String, multiple: Boolean, requestCode: Int, onPicked: (ArrayList<LocalMedia>) -> Unit) {
            val fragment = PickFragment()
            fragment.onPicked = onPicked
            // commitNow so the fragment is attached before startActivityForResult is called on it.
            activity.fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            // The chooser shows title; the result returns to the fragment, not to the activity.
            fragment.startActivityForResult(Intent.createChooser(intent, title), requestCode)
        }
    }
}
