package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews

/**
 * Helpers of the home-screen widgets: draw a laid-out view into the bitmap that a RemoteViews shows, and
 * make the intents that the widget's buttons open.
 */
object WidgetViewUtils {

    /** Opens [intent] as an activity when [viewId] of the widget is tapped. */
    @JvmStatic
    fun setPendingActivityClick(remoteViews: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent) {
        // A widget tap starts the activity from outside any activity, so a new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Example: request code 3 and view id 0x7f0a0041 give 300 + 1 = 301. Only the low six bits
        // of the view id count, so each button keeps its own PendingIntent despite
        // FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode * 100 + (viewId and 0x3f), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /** Measures and lays out [view] at its natural size and draws it into a bitmap. */
    @JvmStatic
    fun captureViewBitmap(view: View, item: ItemRecord?): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val params = view.layoutParams
        // A positive layout size is used exactly. Wrap, match or missing params are measured
        // unbounded, at the view's natural size.
        val widthSpec = if (params != null && params.width > 0) View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY) else spec
        val heightSpec = if (params != null && params.height > 0) View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY) else spec
        view.measure(widthSpec, heightSpec)
        // Kept at least 1x1 because createBitmap throws on a zero width or height.
        val width = maxOf(1, view.measuredWidth)
        val height = maxOf(1, view.measuredHeight)
        // Laid out at the origin so the drawing starts at the bitmap's top-left corner.
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** As [captureViewBitmap], with the corners rounded like a widget's (16dp). */
    @JvmStatic
    fun captureRoundedView(view: View, item: ItemRecord?): Bitmap {
        val source = captureViewBitmap(view, item)
        // 16dp in pixels: at density 3.0 this is 48px.
        val radius = 16 * view.resources.displayMetrics.density
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The clamped shader paints the capture through the rounded rectangle; the corners outside
        // it stay transparent.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        return result
    }

    /** The photo album. */
    @JvmStatic
    fun createMediaStoreIntent(): Intent = Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    /** The default camera app. */
    @JvmStatic
    fun createDefaultAppIntent(): Intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)

    /** The system settings. */
    @JvmStatic
    fun createDefaultShortcutIntent(): Intent = Intent(Settings.ACTION_SETTINGS)

    /** WeChat's main screen. */
    @JvmStatic
    fun createComponentIntent(): Intent =
        Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"))

    /** The phone's dialer (the widget binds it to its phone button). */
    @JvmStatic
    fun createSettingsIntent(): Intent = Intent(Intent.ACTION_DIAL)

    /** The launcher screen of the app [packageName]. */
    @JvmStatic
    fun createShortcutLaunchIntent(packageName: String): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)

    /** The system's widget picker. */
    @JvmStatic
    fun createWidgetPickerIntent(): Intent = Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
}
