package unnamed

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum

/** Shows a picture widget's frame: the frame named in its config over the picture, or none. */
object BorderRenderer {

    /** The name may be a frame's display name or the name its config records; an unknown name (the default) shows no frame. */
    fun render(imageView: ImageView, record: ItemRecord?, borderName: String) {
        // The first match wins when a display name equals another frame's record name.
        val border = PictureBorderEnum.entries.firstOrNull { it.borderName == borderName || it.recordName == borderName }
        // A frame without a preview counts as no match: the view is cleared and hidden, not left
        // showing an old frame.
        if (border == null || border.previewResId == 0) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
        } else {
            imageView.setImageResource(border.previewResId)
            imageView.visibility = View.VISIBLE
        }
    }
}
