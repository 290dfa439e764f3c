package com.dalritro.pipi.wallpaper.make.picture

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import java.io.IOException
import unnamed.MediaUtils
import unnamed.StringDecoder

class MakePictureActivity : MakeBaseActivity() {

    val viewCache = mutableMapOf<Int, View>()

    override fun getUploadPath(): String {
        return StringDecoder.decode("")
    }

    override fun getEventLabel(): String {
        return StringDecoder.decode("")
    }

    @Throws(IOException::class)
    override fun doUpload() {
        WallPaperModuleHelper.setWallpaperFromFile(this, getWallpaperParams()?.path)
    }

    override fun initViews() {
        super.initViews()

        // 使用高斯模糊图片
        val org = MediaUtils.loadBitmap(getWallpaperParams()?.path)
        org?.let {

            val croped = MediaUtils.cropTo(it, (it.width.coerceAtLeast(it.height)), (it.width.coerceAtLeast(it.height)))
            val blurRadius = 20
            val blur = MediaUtils.blur(this, croped, blurRadius)
            val composite = MediaUtils.composite(blur, it)
            (findCachedView(R.id.ivDetail) as ImageView).setImageBitmap(composite)
        }

    }

    override fun getSourceName(): String {
        return StringDecoder.decode("")
    }

    override fun getWallpaperType(): Int {
        return 1
    }

    override fun getMaxSizeBytes(): Long {
        // 10MB
        return 10 * 1024 * 1024L
    }

    override fun getDirPrefix(): String {
        return StringDecoder.decode("")
    }

    override fun getExtraParam(): String {
        return StringDecoder.decode("")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_make_picture
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // 先从缓存Map中找,找到了就用
        var result: View? = viewCache[viewId]
        // 缓存没有才去findViewById
        if (result == null) {
            result = findViewById(viewId)
            if (result == null) {
                return null
            } else {
                // 缓存以便下次使用
                viewCache[viewId] = result
            }
        }
        return result
    }
}
