package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a view into a bitmap of the view's size (laid out first if it has no size yet). */
object ViewBitmapUtils {
    @JvmStatic
    fun toBitmap(view: View): Bitmap {
        // A view with no size is measured unbounded, so it takes its wanted size.
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Never below 1x1, since createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
