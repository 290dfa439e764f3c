package unnamed

import android.view.View
import com.blankj.utilcode.util.SPUtils

/** The app's default preferences, and the sizing of a video view inside its container. */
object AppPreferences {

    @JvmStatic
    val preferences: SPUtils
        get() = SPUtils.getInstance()

    @JvmStatic
    val spUtils: SPUtils
        /**
         * Renamed for Java so the getter does not clash with getSpUtils().
         */
        @JvmName("spUtilsValue") get() = SPUtils.getInstance()

    @JvmStatic
    fun getPrefs(): SPUtils = SPUtils.getInstance()

    @JvmStatic
    fun getSpUtils(): SPUtils = SPUtils.getInstance()

    /** Sizes [view] so that a video of the given size fills the container (centre crop, aspect kept). */
    @JvmStatic
    fun applyVideoScale(view: View?, containerWidth: Float, containerHeight: Float, videoWidth: Int, videoHeight: Int) {
        // Nothing changes for a null view, a zero or negative size, or a view without layout
        // params.
        if (view == null || videoWidth <= 0 || videoHeight <= 0 || containerWidth <= 0 || containerHeight <= 0) return
        // Container 1080x1920, video 1920x1080: scale = max(0.5625, 1.778) = 1.778, giving a
        // 3413x1920 view.
        val scale = maxOf(containerWidth / videoWidth, containerHeight / videoHeight)
        val params = view.layoutParams ?: return
        params.width = (videoWidth * scale).toInt()
        params.height = (videoHeight * scale).toInt()
        view.layoutParams = params
    }
}
