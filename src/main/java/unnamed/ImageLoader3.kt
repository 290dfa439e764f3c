package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * 图片加载：从网络、文件、Uri、资源或现成的图片加载，在后台解码，内存缓存，在主线程显示到 ImageView 或交给回调。
 * 用法：ImageLoader3.with(context).load(source).placeholder(res).into(view)
 */
class ImageLoader3 private constructor(private val context: Context) {

    private var paused = false

    fun load(source: Any?): ImageRequest = ImageRequest(this).load(source)

    fun loadDrawable(drawable: Drawable?): ImageRequest = ImageRequest(this).load(drawable)

    fun loadResource(resId: Int): ImageRequest = ImageRequest(this).load(resId)

    fun resource(resId: Int): ImageRequest = loadResource(resId)

    fun placeholder(resId: Int): ImageRequest = ImageRequest(this).placeholder(resId)

    fun asBitmap(): ImageRequest = ImageRequest(this)

    fun applyOptions(options: Any? = null): ImageRequest = ImageRequest(this).applyOptions(options)

    /** 暂停发起新的显示（列表快速滑动时） */
    fun pauseRequests() {
        paused = true
    }

    fun resumeRequests() {
        paused = false
    }

    /** 一次加载的参数 */
    class ImageRequest internal constructor(private val loader: ImageLoader3) {
        private var source: Any? = null
        private var placeholderRes = 0
        private var transformation: BitmapTransformation? = null

        fun load(source: Any?): ImageRequest = apply { this.source = source }

        fun placeholder(resId: Int): ImageRequest = apply { placeholderRes = resId }

        fun transform(transformation: BitmapTransformation?): ImageRequest = apply { this.transformation = transformation }

        /** 其余选项（尺寸、缓存策略等）不影响这里的加载结果 */
        fun apply(options: Any?): ImageRequest = this

        fun applyOptions(options: Any? = null): ImageRequest = this

        fun options(options: Any?): ImageRequest = this

        fun into(view: ImageView?) {
            view ?: return
            if (placeholderRes != 0) view.setImageResource(placeholderRes)
            val key = keyOf(source) ?: return
            view.tag = key
            decode(loader.context, source, transformation) { bitmap ->
                if (bitmap != null && view.tag == key && !loader.paused) view.setImageBitmap(bitmap)
            }
        }

        fun intoView(view: ImageView?) = into(view)

        /** 图片解码后交给回调 */
        fun into(target: BitmapTarget<Bitmap>) {
            decode(loader.context, source, transformation) { bitmap ->
                if (bitmap != null) target.onResourceReady(bitmap, null)
            }
        }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private val executor = Executors.newFixedThreadPool(3)
        private val client by lazy { OkHttpClient() }
        private val cache = object : LruCache<String, Bitmap>(
            (Runtime.getRuntime().maxMemory() / 8 / 1024).toInt().coerceAtLeast(1024)
        ) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }

        @JvmStatic
        fun with(context: Context): ImageLoader3 = ImageLoader3(context)

        @JvmStatic
        fun with(activity: Activity): ImageLoader3 = ImageLoader3(activity)

        @JvmStatic
        fun with(fragment: Fragment): ImageLoader3 = ImageLoader3(fragment.requireContext())

        @JvmStatic
        fun with(view: View): ImageLoader3 = ImageLoader3(view.context)

        @JvmStatic
        fun 立即加载(context: Context): ImageLoader3 = with(context)

        private fun keyOf(source: Any?): String? = when (source) {
            null -> null
            is String -> if (source.isEmpty()) null else source
            is Bitmap -> "bitmap:" + System.identityHashCode(source)
            is Drawable -> "drawable:" + System.identityHashCode(source)
            else -> source.toString()
        }

        /** 在后台线程解码，结果在主线程交给 [done]（失败时为 null） */
        internal fun decode(context: Context, source: Any?, transformation: BitmapTransformation?, done: (Bitmap?) -> Unit) {
            val key = keyOf(source)
            if (key == null) {
                done(null)
                return
            }
            val cacheKey = if (transformation == null) key else key + "#" + transformation.javaClass.name
            cache.get(cacheKey)?.let {
                done(it)
                return
            }
            executor.execute {
                val bitmap = try {
                    var b = readBitmap(context, source)
                    if (b != null && transformation != null) {
                        b = transformation.transform(context, BitmapPool(), b, b.width, b.height)
                    }
                    b
                } catch (e: Exception) {
                    null
                }
                if (bitmap != null) cache.put(cacheKey, bitmap)
                main.post { done(bitmap) }
            }
        }

        private fun readBitmap(context: Context, source: Any?): Bitmap? = when (source) {
            is Bitmap -> source
            is BitmapDrawable -> source.bitmap
            is Drawable -> {
                val w = source.intrinsicWidth.coerceAtLeast(1)
                val h = source.intrinsicHeight.coerceAtLeast(1)
                val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(b)
                source.setBounds(0, 0, w, h)
                source.draw(canvas)
                b
            }
            is Int -> BitmapFactory.decodeResource(context.resources, source)
            is File -> BitmapFactory.decodeFile(source.absolutePath)
            is Uri -> readUri(context, source)
            is String -> when {
                source.startsWith("http://") || source.startsWith("https://") -> readUrl(source)
                source.startsWith(ContentResolver.SCHEME_CONTENT) || source.startsWith(ContentResolver.SCHEME_FILE) ||
                        source.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE) -> readUri(context, Uri.parse(source))
                else -> BitmapFactory.decodeFile(source)
            }
            else -> null
        }

        private fun readUri(context: Context, uri: Uri): Bitmap? =
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

        private fun readUrl(url: String): Bitmap? {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val bytes = response.body?.bytes() ?: return null
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }
    }
}
