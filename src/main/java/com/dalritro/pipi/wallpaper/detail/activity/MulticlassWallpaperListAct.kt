package com.dalritro.pipi.wallpaper.detail.activity

import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.mine.WallpaperList4MineFragment
import unnamed.StringDecoder

/**
 * 多图壁纸选图：从收藏、下载或浏览记录中挑选壁纸
 */
class MulticlassWallpaperListAct : BaseActivity() {

    /** 壁纸来源，code 作为 Intent 参数 */
    enum class PostType(val code: Int) {
        COL(1),
        DOWNLOAD(2),
        HISTORY(3)
    }

    /**
     * The content view is a bare FrameLayout given this id, so the fragment transaction has a
     * container to replace into.
     */
    private val containerId = android.R.id.widget_frame

    override fun createContentView(): View {
        val container = FrameLayout(this)
        container.id = containerId
        return container
    }

    override fun initAfterCreate() {
        // A missing extra falls back to the COL source.
        val type = intent.getIntExtra(postTypeKey, PostType.COL.code)
        val fragment = WallpaperList4MineFragment().withSourceType(type).withListType(postType2Str(type))
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    companion object {
        @JvmField
        val postTypeKey: String = "postType"

        @JvmField
        val STR_POST_TYPE: String = postTypeKey

        /** 来源的上报名称 */
        @JvmStatic
        fun postType2Str(code: Int): String = when (code) {
            PostType.DOWNLOAD.code -> StringDecoder.decode("")
            PostType.HISTORY.code -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }
}
