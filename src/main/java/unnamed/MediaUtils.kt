package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.InputStream
import kotlin.math.min
import kotlin.math.roundToInt

/** Picture and file work of the make screens: load, crop, blur, lay one picture over another, copy. */
object MediaUtils {

    /** The picture at a file path or a content address; null when there is none or it can't be read. */
    @JvmStatic
    fun loadBitmap(path: String?): Bitmap? {
        // Null and empty paths give null without touching the file system.
        if (path.isNullOrEmpty()) return null
        return try {
            // decodeStream gives null for data it can't decode, so that case also ends in null;
            // use closes the stream either way.
            open(path)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** [source] scaled to cover [width] x [height] and cut to it around its centre. */
    @JvmStatic
    fun cropTo(source: Bitmap, width: Int, height: Int): Bitmap {
        // The larger ratio makes the source cover the target. For example, 1000x500 into 200x200
        // gives a scale of 0.4, so the centre 500x500 is kept from left 250.
        val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        // The clamp keeps the source rectangle inside the bitmap and at least one pixel wide after
        // rounding.
        val w = (width / scale).roundToInt().coerceIn(1, source.width)
        val h = (height / scale).roundToInt().coerceIn(1, source.height)
        val left = (source.width - w) / 2
        val top = (source.height - h) / 2
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(source, Rect(left, top, left + w, top + h), Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    /** [source] blurred with a box of [radius] pixels (worked on a smaller copy, then scaled back). */
    @JvmStatic
    fun blur(context: Context, source: Bitmap, radius: Int): Bitmap {
        // At a quarter of each side the passes touch a sixteenth of the pixels. The radius shrinks
        // by the same factor, so the blur keeps its look after scaling back.
        val factor = 4
        val small = Bitmap.createScaledBitmap(source, maxOf(1, source.width / factor), maxOf(1, source.height / factor), true)
        // At least 1, so a radius under 4 still blurs. For example, radius 25 gives 6.
        val r = maxOf(1, radius / factor)
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // A horizontal pass and then a vertical one make a two-dimensional box blur.
        boxPass(pixels, w, h, r, horizontal = true)
        boxPass(pixels, w, h, r, horizontal = false)
        val blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        return Bitmap.createScaledBitmap(blurred, source.width, source.height, true)
    }

    /**
     * One box-average pass in place, along every row or every column.
     */
    private fun boxPass(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Copies the line first, so each average reads unblurred values and not ones already
            // written in this pass.
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                // The window is clipped at the ends and n counts only the pixels inside it, so
                // edges are not darkened.
                val to = min(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    // ushr keeps alpha unsigned; each channel is summed on its own.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[if (horizontal) l * w + i else i * w + l] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    /** [foreground] fitted inside and centred over [background], as a new picture of the background's size. */
    @JvmStatic
    fun composite(background: Bitmap, foreground: Bitmap): Bitmap {
        // A new mutable bitmap, so the background passed in is left unchanged.
        val out = background.copy(Bitmap.Config.ARGB_8888, true)
        // The smaller ratio fits the whole foreground. For example, a 100x200 foreground over
        // 400x400 is drawn at 200x400 from left 100.
        val scale = min(out.width.toFloat() / foreground.width, out.height.toFloat() / foreground.height)
        val w = (foreground.width * scale).roundToInt()
        val h = (foreground.height * scale).roundToInt()
        val left = (out.width - w) / 2
        val top = (out.height - h) / 2
        Canvas(out).drawBitmap(foreground, null, Rect(left, top, left + w, top + h), Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    /** Copies the file (or content) at [source] to the file [target]; false when nothing was copied. */
    @JvmStatic
    fun copyTo(source: String?, target: String): Boolean {
        if (source.isNullOrEmpty()) return false
        return try {
            val file = File(target)
            // The directories are made before the source is opened, so a missing source still
            // leaves them created.
            file.parentFile?.mkdirs()
            val input = open(source) ?: return false
            // Both streams are closed even when the copy throws.
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun open(path: String): InputStream? =
        if (path.startsWith("content://") || path.startsWith("file://")) {
            Utils.getApp().contentResolver.openInputStream(Uri.parse(path))
        } else {
            File(path).takeIf { it.exists() }?.inputStream()
        }
}
