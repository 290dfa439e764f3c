package com.dalritro.pipi.wallpaper.sound.wp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.net.toUri
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.PrivacyManager
import unnamed.StringDecoder

class SoundWpService : WallpaperService() {

    companion object {
        private val cachedPathKey = StringDecoder.decode("")
        private val cacheFilePrefix = StringDecoder.decode("")

        fun cacheImageAndSetWallpaper(context: Context, source: String) {
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            scope.launch {
                try {
                    val bitmap = when {
                        source.startsWith(StringDecoder.decode("")) -> context.contentResolver.openInputStream(source.toUri())?.use { BitmapFactory.decodeStream(it) }
                        source.startsWith(StringDecoder.decode("")) || source.startsWith(StringDecoder.decode("")) -> URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                        else -> BitmapFactory.decodeFile(source)
                    }

                    if (bitmap != null) {
                        val cacheDir = File(context.filesDir, StringDecoder.decode(""))

                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }

                        // Only one cached wallpaper is kept; older copies are removed first
                        cacheDir.listFiles()?.forEach {
                            if (it.name.startsWith(cacheFilePrefix)) {
                                it.delete()
                            }
                        }

                        val cacheFile = File(cacheDir, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""))
                        FileOutputStream(cacheFile).use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                        }
                        bitmap.recycle()

                        PrivacyManager.instance.putString(cachedPathKey, cacheFile.absolutePath)

                        async(Dispatchers.Main) { launchWallpaperPicker(context) }.await()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    scope.cancel()
                }
            }
        }

        fun launchWallpaperPicker(context: Context) {
            try {
                val intent = Intent(StringDecoder.decode(""))
                intent.putExtra(StringDecoder.decode(""), ComponentName(context, SoundWpService::class.java))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()

                context.startActivity(Intent(StringDecoder.decode("")))
            }
        }

        fun getCachedImagePath(): String? {
            val path = PrivacyManager.instance.getString(cachedPathKey, "")
            return if (path.isEmpty() || !File(path).exists()) null else path
        }

        fun cacheImageToPrivateDir(context: Context, source: String) {
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            scope.launch {
                try {
                    val bitmap = when {
                        source.startsWith(StringDecoder.decode("")) -> context.contentResolver.openInputStream(source.toUri())?.use { BitmapFactory.decodeStream(it) }
                        source.startsWith(StringDecoder.decode("")) || source.startsWith(StringDecoder.decode("")) -> URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                        else -> BitmapFactory.decodeFile(source)
                    }

                    if (bitmap != null) {
                        val cacheDir = File(context.filesDir, StringDecoder.decode(""))
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }

                        cacheDir.listFiles()?.forEach {
                            if (it.name.startsWith(cacheFilePrefix)) {
                                it.delete()
                            }
                        }

                        val cacheFile = File(cacheDir, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""))
                        FileOutputStream(cacheFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        bitmap.recycle()

                        PrivacyManager.instance.putString(cachedPathKey, cacheFile.absolutePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    scope.cancel()
                }
            }
        }
    }

    override fun onCreateEngine(): Engine = SoundWallpaperEngine()

    inner class SoundWallpaperEngine : Engine() {
        private var wallpaperBitmap: Bitmap? = null
        private var cachedPath: String? = null

        private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
            isDither = true
        }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            loadBitmap()
        }

        override fun onDestroy() {
            super.onDestroy()
            wallpaperBitmap?.recycle()
            wallpaperBitmap = null
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            refreshWallpaper()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                refreshWallpaper()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
        }

        private fun refreshWallpaper() {
            // Reload the bitmap when the cached image path has changed
            val currentPath = getCachedImagePath()
            if (currentPath != cachedPath) {
                wallpaperBitmap?.recycle()
                wallpaperBitmap = null
                loadBitmap()
            }

            val holder = surfaceHolder
            val canvas = holder.lockCanvas()
            try {
                canvas?.let { drawCenterCrop(it) }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        }

        private fun loadBitmap() {
            try {
                val path = getCachedImagePath()
                if (!path.isNullOrEmpty()) {
                    val options = BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.RGB_565
                        inJustDecodeBounds = false
                    }

                    wallpaperBitmap = BitmapFactory.decodeFile(path, options)
                    cachedPath = path
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun drawCenterCrop(canvas: Canvas) {
            canvas.drawColor(Color.BLACK)

            wallpaperBitmap?.let { bitmap ->
                val cw = canvas.width.toFloat()
                val ch = canvas.height.toFloat()

                val bw = bitmap.width.toFloat()
                val bh = bitmap.height.toFloat()

                val scale = max(cw / bw, ch / bh)

                val dw = bw * scale
                val dh = bh * scale

                val dx = (cw - dw) / 2f
                val dy = (ch - dh) / 2f

                val dst = Rect(dx.toInt(), dy.toInt(), (dx + dw).toInt(), (dy + dh).toInt())

                canvas.drawBitmap(bitmap, null, dst, bitmapPaint)
            }
        }
    }
}
