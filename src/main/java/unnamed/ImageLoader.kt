package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.ImageView

/**
 * 图片加载的简便入口，可加圆角
 */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): ImageLoader3 = ImageLoader3.with(context)

    /** 把图片加载到 [view]，[roundingRadius] 大于 0 时裁成圆角 */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, roundingRadius: Int = 0) {
        view ?: return
        if (url.isNullOrEmpty()) return
        view.tag = url
        ImageLoader3.decode(view.context, url, null) { bitmap ->
            if (bitmap != null && view.tag == url) {
                view.setImageBitmap(if (roundingRadius > 0) round(bitmap, roundingRadius.toFloat()) else bitmap)
            }
        }
    }

    @JvmStatic
    fun loadRound(view: ImageView?, url: String?, radius: Int) = load(view, url, radius)

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, radius: Int) = load(view, url, radius)

    private fun round(source: Bitmap, radius: Float): Bitmap {
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(out).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        return out
    }
}
