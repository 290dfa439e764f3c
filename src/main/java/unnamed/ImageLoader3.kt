package unnamed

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
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Image loader: loads a picture (URL, file path, Uri, File, resource id, Drawable or Bitmap) off the main
 * thread, applies the request's transformations and shows it in an ImageView or hands it to a target.
 */
class ImageLoader3 private constructor(private val context: Context) {

    /** Starts a request for [model] that delivers a Drawable. */
    fun load(model: Any?): ImageRequest<Drawable> = ImageRequest<Drawable>(context, false).load(model)

    /** Starts a request that delivers a Bitmap. */
    fun asBitmap(): ImageRequest<Bitmap> = ImageRequest(context, true)

    /** A request that only shows the placeholder [resId] until a model is loaded. */
    fun placeholder(resId: Int): ImageRequest<Drawable> = ImageRequest<Drawable>(context, false).placeholder(resId)

    fun resource(resId: Int): ImageRequest<Drawable> = load(resId)

    fun loadResource(resId: Int): ImageRequest<Drawable> = load(resId)

    fun loadDrawable(drawable: Drawable?): ImageRequest<Drawable> = load(drawable)

    fun applyOptions(options: ImageOptions2? = null): ImageRequest<Drawable> =
        ImageRequest<Drawable>(context, false).applyOptions(options)

    /** Holds back the requests started from now on until [resumeRequests]. */
    fun pauseRequests() {
        // The lock on pending also guards paused.
        synchronized(pending) { paused = true }
    }

    fun resumeRequests() {
        val waiting: List<Runnable>
        synchronized(pending) {
            paused = false
            // The tasks are copied out under the lock and handed to the executor outside it, in
            // the order they were held.
            waiting = ArrayList(pending)
            pending.clear()
        }
        waiting.forEach { executor.execute(it) }
    }

    companion object {
        /**
         * Shared by all ImageLoader3 instances. At most three loads decode at once, and the rest
         * queue in the executor.
         */
        private val executor: ExecutorService = Executors.newFixedThreadPool(3)
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * The cache is sized in KB, an eighth of the max heap. For example, 256 MB of heap gives
         * 32768 KB, and a 1000x1000 ARGB_8888 bitmap counts as 3906 KB.
         */
        private val memoryCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }
        private val pending = ArrayList<Runnable>()
        private var paused = false

        /** The request last started for each view; a finished load shows only if it is still the view's request. */
        private val viewRequests = WeakHashMap<View, ImageRequest<*>>()

        @JvmStatic
        fun with(context: Context): ImageLoader3 = ImageLoader3(context)

        @JvmStatic
        fun with(fragment: Fragment): ImageLoader3 = ImageLoader3(fragment.requireContext())

        @JvmStatic
        fun with(view: View): ImageLoader3 = ImageLoader3(view.context)

        internal fun submit(task: Runnable) {
            synchronized(pending) {
                // The check and the add happen under one lock, so resumeRequests cannot miss a
                // task held here.
                if (paused) {
                    pending.add(task)
                    return
                }
            }
            executor.execute(task)
        }

        internal fun post(task: () -> Unit) {
            // On the main thread the task runs inline; otherwise it is queued.
            if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
        }

        internal fun bind(view: View, request: ImageRequest<*>) {
            // Weak keys: this map does not keep a view alive.
            synchronized(viewRequests) { viewRequests[view] = request }
        }

        /**
         * This is an identity check. Any newer request bound to the same view, even one for the
         * same model, makes the older one stale.
         */
        internal fun isCurrent(view: View, request: ImageRequest<*>): Boolean =
            synchronized(viewRequests) { viewRequests[view] === request }

        internal fun cached(key: String): Bitmap? = memoryCache.get(key)

        internal fun cache(key: String, bitmap: Bitmap) {
            memoryCache.put(key, bitmap)
        }
    }
}

/** One load: the model, the placeholder, the transformations, and where the result goes. */
class ImageRequest<T> internal constructor(private val context: Context, private val asBitmap: Boolean) {
    private var model: Any? = null
    private var placeholderId = 0
    /**
     * Transformations only accumulate; transform and apply add to them and never replace them.
     */
    private val transformations = ArrayList<BitmapTransformation>()

    fun load(model: Any?): ImageRequest<T> {
        this.model = model
        return this
    }

    fun placeholder(resId: Int): ImageRequest<T> {
        placeholderId = resId
        return this
    }

    fun transform(vararg transformation: BitmapTransformation): ImageRequest<T> {
        transformations.addAll(transformation)
        return this
    }

    fun apply(options: ImageOptions2?): ImageRequest<T> {
        if (options != null) {
            transformations.addAll(options.transformations)
            // A 0 placeholder in the options keeps the one already set.
            if (options.placeholderId != 0) placeholderId = options.placeholderId
        }
        return this
    }

    fun options(options: ImageOptions2?): ImageRequest<T> = apply(options)

    fun applyOptions(options: ImageOptions2? = null): ImageRequest<T> = apply(options)

    fun intoView(view: ImageView) = into(view)

    /** Shows the placeholder now and the loaded picture when it is ready. */
    fun into(view: ImageView) {
        // The view is bound first, so a load still running for it is ignored when it finishes.
        // This holds even if this request has no model.
        ImageLoader3.bind(view, this)
        placeholderDrawable()?.let { view.setImageDrawable(it) }
        val current = model ?: return
        // The size is read at call time. Before layout it is 0, which means no downsampling and a
        // cache key of "@0x0". A failed load leaves the placeholder in place.
        start(current, view.width, view.height) { bitmap ->
            if (bitmap != null && ImageLoader3.isCurrent(view, this)) {
                view.setImageBitmap(bitmap)
            }
        }
    }

    /** Hands the loaded picture (or the failure) to [target], and gives the target back. */
    @Suppress("UNCHECKED_CAST")
    fun <Y : BitmapTarget<in T>> into(target: Y): Y {
        val placeholder = placeholderDrawable()
        target.onLoadStarted(placeholder)
        val current = model
        if (current == null) {
            target.onLoadFailed(placeholder)
            return target
        }
        // Targets pass size 0, so the picture is decoded at full size.
        start(current, 0, 0) { bitmap ->
            if (bitmap == null) {
                target.onLoadFailed(placeholder)
            } else {
                val resource: Any = if (asBitmap) bitmap else BitmapDrawable(context.resources, bitmap)
                // The unchecked cast relies on T being Bitmap for asBitmap() requests and Drawable
                // otherwise.
                target.onResourceReady(resource as (T & Any), null)
            }
        }
        return target
    }

    private fun placeholderDrawable(): Drawable? =
        if (placeholderId != 0) runCatching { context.getDrawable(placeholderId) }.getOrNull() else null

    private fun start(current: Any, width: Int, height: Int, done: (Bitmap?) -> Unit) {
        // The key is the model text, then the transformation texts, then the size. For example,
        // "a.jpg" with no transformations at 200x100 gives "a.jpg@200x100".
        val key = current.toString() + transformations.joinToString { it.toString() } + "@${width}x$height"
        // Only String, Uri, File and Int models are cached; a Bitmap or Drawable model is decoded
        // every time.
        val hit = if (current is String || current is Uri || current is File || current is Int) ImageLoader3.cached(key) else null
        if (hit != null) {
            done(hit)
            return
        }
        ImageLoader3.submit(Runnable {
            // Any exception in decoding or transforming becomes null, which the callers treat as a
            // failure.
            val bitmap = runCatching { transform(decode(current, width, height), width, height) }.getOrNull()
            if (bitmap != null && (current is String || current is Uri || current is File || current is Int)) {
                ImageLoader3.cache(key, bitmap)
            }
            ImageLoader3.post { done(bitmap) }
        })
    }

    private fun transform(source: Bitmap?, width: Int, height: Int): Bitmap? {
        var bitmap = source ?: return null
        // A new pool is made for each load.
        val pool = BitmapPool()
        for (transformation in transformations) {
            bitmap = transformation.transform(
                context, pool, bitmap,
                if (width > 0) width else bitmap.width, if (height > 0) height else bitmap.height
            )
        }
        return bitmap
    }

    private fun decode(current: Any, width: Int, height: Int): Bitmap? = when (current) {
        is Bitmap -> current
        is BitmapDrawable -> current.bitmap
        is Drawable -> drawableToBitmap(current)
        is Int -> context.getDrawable(current)?.let { drawableToBitmap(it) }
        is File -> decodeStream(width, height) { current.inputStream() }
        is Uri -> decodeUri(current, width, height)
        is String -> when {
            current.isEmpty() -> null
            current.startsWith("http://") || current.startsWith("https://") -> decodeStream(width, height) { openUrl(current) }
            // Any other scheme is parsed as a Uri, and text without "://" is read as a file path.
            current.contains("://") -> decodeUri(Uri.parse(current), width, height)
            else -> decodeStream(width, height) { File(current).inputStream() }
        }
        else -> null
    }

    private fun decodeUri(uri: Uri, width: Int, height: Int): Bitmap? = when (uri.scheme) {
        "http", "https" -> decodeStream(width, height) { openUrl(uri.toString()) }
        "file" -> decodeStream(width, height) { File(uri.path ?: "").inputStream() }
        else -> decodeStream(width, height) { context.contentResolver.openInputStream(uri) }
    }

    private fun openUrl(url: String): InputStream {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        connection.instanceFollowRedirects = true
        return connection.inputStream
    }

    /** Decodes twice: first the bounds, then the picture scaled down to about the view's size. */
    private fun decodeStream(width: Int, height: Int, open: () -> InputStream?): Bitmap? {
        var sample = 1
        if (width > 0 && height > 0) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // The stream is opened twice, once for the bounds and once for the pixels, so a URL is
            // fetched twice.
            open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // The sample doubles while halving again keeps both sides at least the requested size.
            // For example, 4000x3000 into 500x500 gives 4, decoding 1000x750.
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2
            }
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return open()?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) return drawable.bitmap
        // A drawable without an intrinsic size is drawn into 1 px on that side.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }
}
