package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

/** Loads the pictures that the user picks for shortcut icons. */
object BitmapHelper {
    private const val MAX_SIDE = 512

    /**
     * The picture at [path], scaled down so that neither side is over 512 px, with its corners
     * rounded by [cornerRadius] px; null when it can't be read.
     */
    @JvmStatic
    fun loadBitmap(path: String?, cornerRadius: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the size; if the file can't be read the sizes stay -1, the loop ends at 1 and
        // the full decode returns null.
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Power-of-two sample until both sides fit: a 3000x2000 picture gets 8 and decodes to
        // about 375x250.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val source = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = cornerRadius.toFloat()
        Canvas(result).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        // createBitmap with a size always makes a new bitmap, so the decoded source is recycled
        // once drawn.
        if (result != source) source.recycle()
        return result
    }
}
