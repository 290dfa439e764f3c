package com.dalritro.pipi.wallpaper.make.landing

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import java.io.IOException
import unnamed.MediaUtils

/**
 * 用相册图片制作落地壁纸：预览所选图片，上传后设为壁纸
 */
class MakeLandingActivity : MakeBaseActivity() {

    /**
     * Views cached by id, so repeat lookups skip findViewById. Emptied by clearCachedViews.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getUploadPath(): String = "landing"

    override fun getEventLabel(): String = "make_landing"

    @Throws(IOException::class)
    override fun doUpload() {
        WallPaperModuleHelper.setWallpaperFromFile(this, getWallpaperParams()?.path)
    }

    override fun initViews() {
        super.initViews()
        // A null bitmap leaves the preview empty.
        MediaUtils.loadBitmap(getWallpaperParams()?.path)?.let {
            (findCachedView(R.id.ivDetail) as? ImageView)?.setImageBitmap(it)
        }
    }

    override fun getSourceName(): String = "make_landing"

    override fun getWallpaperType(): Int = 2

    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    override fun getMaxSizeBytes(): Long = 10 * 1024 * 1024L

    override fun getDirPrefix(): String = "landing_"

    override fun getExtraParam(): String = "landing"

    override fun getLayoutId(): Int = R.layout.activity_make_picture

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        // A missing view isn't cached, so a later call looks it up again.
        val view: View = findViewById(viewId) ?: return null
        viewCache[viewId] = view
        return view
    }
}
