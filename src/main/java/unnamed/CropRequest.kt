package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.model.AspectRatio

/**
 * 裁剪一张图片：源、目标、可选的宽高比。由系统的裁剪页完成，结果按请求码回到 [Fragment]。
 */
class CropRequest private constructor(
    val source: Uri,
    val destination: Uri,
    val dataSource: ArrayList<String>?
) {

    /**
     * The default options have no aspect ratio, so the crop is free-form unless options set one.
     */
    private var options = Options()
    private var imageEngine: CropImageEngine? = null

    /** 裁剪的选项 */
    class Options {
        internal val aspectRatios = ArrayList<AspectRatio>()
        internal var selectedIndex = 0

        /**
         * An index outside the list sends no ratio, and the crop is then unconstrained.
         */
        fun setAspectRatios(selectedIndex: Int, vararg ratios: AspectRatio) {
            this.selectedIndex = selectedIndex
            aspectRatios.clear()
            aspectRatios.addAll(ratios)
        }
    }

    fun withOptions(options: Options): CropRequest = apply { this.options = options }

    fun setImageEngine(engine: CropImageEngine?): CropRequest = apply { imageEngine = engine }

    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val intent = Intent(ACTION_CROP).apply {
            setDataAndType(source, "image/*")
            // The crop screen must read the source and write the destination, hence both grants.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("crop", "true")
            options.aspectRatios.getOrNull(options.selectedIndex)?.let { ratio ->
                putExtra("aspectX", ratio.aspectRatioX.toInt())
                putExtra("aspectY", ratio.aspectRatioY.toInt())
            }
            putExtra("output", destination)
            // The result is written to the destination uri rather than returned as a bitmap in the
            // intent.
            putExtra("return-data", false)
        }
        // When no app handles the crop action, nothing starts and the fragment gets no result.
        if (intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        private const val ACTION_CROP = "com.android.camera.action.CROP"

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?): CropRequest =
            CropRequest(source, destination, dataSource)
    }
}
