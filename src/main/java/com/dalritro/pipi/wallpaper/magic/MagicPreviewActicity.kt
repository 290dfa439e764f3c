package com.dalritro.pipi.wallpaper.magic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import unnamed.ImageLoader3
import unnamed.StringDecoder

/**
 * 魔法壁纸预览：显示 Intent 带入的魔法壁纸
 */
class MagicPreviewActicity : BaseActivity() {

    private var preview: ImageView? = null

    override fun createContentView(): View {
        val view = ImageView(this)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        preview = view
        return view
    }

    override fun initAfterCreate() {
        val bean = intent.getSerializableExtra(extraKey) as? MagicBean
        val view = preview
        // A missing extra, or one of another type, closes the page.
        if (bean == null || view == null) {
            finish()
            return
        }
        ImageLoader3.with(this).load(bean.previewImage ?: "").into(view)
    }

    companion object {
        private val extraKey = StringDecoder.decode("")
        const val EXTRA_PAGE_TAG = "pageTag"

        /** 打开预览时所在的分类 */
        @JvmStatic
        var category: CategoryBean? = null

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, magic: MagicBean, category: CategoryBean? = null, pageTag: PageTag = PageTag.UNKNOWN) {
            // Static and overwritten on every start, including with null.
            this.category = category
            val intent = Intent(context, MagicPreviewActicity::class.java)
            intent.putExtra(extraKey, magic)
            intent.putExtra(EXTRA_PAGE_TAG, pageTag)
            // A non-activity context needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
