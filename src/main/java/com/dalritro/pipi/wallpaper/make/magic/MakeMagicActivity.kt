package com.dalritro.pipi.wallpaper.make.magic

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import java.io.IOException
import unnamed.MediaUtils

/**
 * 用相册图片制作魔法壁纸：预览所选图片，上传后设为壁纸
 */
class MakeMagicActivity : MakeBaseActivity() {

    /**
     * Caches views by id for repeat lookups. Emptied by clearCachedViews.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getUploadPath(): String = "magic"

    override fun getEventLabel(): String = "make_magic"

    @Throws(IOException::class)
    override fun doUpload() {
        WallPaperModuleHelper.setWallpaperFromFile(this, getWallpaperParams()?.path)
    }

    override fun initViews() {
        super.initViews()
        // If the path can't be decoded into a bitmap, the preview stays blank.
        MediaUtils.loadBitmap(getWallpaperParams()?.path)?.let {
            (findCachedView(R.id.ivDetail) as? ImageView)?.setImageBitmap(it)
        }
    }

    override fun getSourceName(): String = "make_magic"

    override fun getWallpaperType(): Int = 3

    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    override fun getMaxSizeBytes(): Long = 10 * 1024 * 1024L

    override fun getDirPrefix(): String = "magic_"

    override fun getExtraParam(): String = "magic"

    override fun getLayoutId(): Int = R.layout.activity_make_picture

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        // Null results aren't stored, so the next call retries findViewById.
        val view: View = findViewById(viewId) ?: return null
        viewCache[viewId] = view
        return view
    }
}
