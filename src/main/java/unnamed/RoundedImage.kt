package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.ImageView
import java.security.MessageDigest

/** Loads [url] into this ImageView with its corners rounded by [radius] pixels. */
fun ImageView.loadRoundedImage(url: String, radius: Int) {
    ImageLoader3.with(context).load(url).transform(RoundedCorners(radius)).into(this)
}

/** Rounds a bitmap's corners. */
internal class RoundedCorners(private val radius: Int) : BitmapTransformation() {

    override fun transform(context: Context, bitmapPool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = bitmapPool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(toString().toByteArray(CacheKey.CHARSET))
    }

    override fun toString(): String = "RoundedCorners(radius=$radius)"
}
