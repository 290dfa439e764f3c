package com.dalritro.pipi.wallpaper.detail.presenter

import android.content.Context
import android.content.Intent
import android.app.Activity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.ActivityProvider
import unnamed.BasePresenter
import unnamed.DetailArgs

/**
 * 壁纸详情页的数据：打开详情页时带入的列表、位置、壁纸类型、分类和目标场景
 */
class DetailPresenter(
    private var detailArgs: DetailArgs?,
    private val wallpaperType: Int,
    private val category: CategoryBean?,
    private val targetScene: TargetScene
) : BasePresenter {

    /** 打开详情页后要直接进入的功能 */
    enum class TargetScene {
        NONE,
        SET_CHARGE_ANIM,
        SET_TEXT_LOCK
    }

    /**
     * Returns null once release has run.
     */
    fun getDetailArgs(): DetailArgs? = detailArgs

    fun getWallpaperType(): Int = wallpaperType

    fun getCategory(): CategoryBean? = category

    fun getTargetScene(): TargetScene = targetScene

    /** 详情页关闭时释放列表 */
    fun release() {
        detailArgs = null
    }

    companion object {

        /** 待打开的详情页数据，由 DetailActivity 取走 */
        private var pending: DetailPresenter? = null

        /** 最近一次打开详情页时的分类 */
        private var selectedCategory: CategoryBean? = null

        /**
         * Returns the companion itself, so Java callers can reach it through getInstance().
         */
        @JvmStatic
        val instance: Companion
            get() = this

        @JvmStatic
        fun getCurrentCategory(): CategoryBean? = selectedCategory

        @JvmStatic
        fun currentCategory(): CategoryBean? = selectedCategory

        @JvmStatic
        fun getSelectedCategory(): CategoryBean? = selectedCategory

        /** DetailActivity 创建时取走待打开的数据 */
        @JvmStatic
        fun takePending(): DetailPresenter? {
            // Reading and clearing together means each pending presenter reaches one
            // DetailActivity, and a later create gets null.
            val presenter = pending
            pending = null
            return presenter
        }

        @JvmStatic
        @JvmOverloads
        fun startDetail(
            context: Context,
            args: DetailArgs,
            pageTag: PageTag = PageTag.UNKNOWN,
            type: Int = 0,
            fromType: Int = 0,
            targetScene: TargetScene = TargetScene.NONE,
            category: CategoryBean? = null,
            listMode: Int = 0
        ) {
            // The category is kept after the presenter is taken, so getCurrentCategory reports the
            // last opened category even after the page closes.
            selectedCategory = category
            // This is set before startActivity so it is in place when DetailActivity is created. A
            // second call before that replaces the earlier presenter.
            pending = DetailPresenter(args, type, category, targetScene)
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(DetailActivity.EXTRA_PAGE_TAG, pageTag)
            ActivityProvider.putPageTag(intent, pageTag)
            intent.putExtra(DetailActivity.EXTRA_FROM_TYPE, fromType)
            intent.putExtra(DetailActivity.EXTRA_LIST_MODE, listMode)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openDetail(context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN, fromType: Int = 0, sourceType: Int = 0) {
            // The methods below only map their arguments onto startDetail. Here sourceType becomes
            // the wallpaper type.
            startDetail(context, args, pageTag = pageTag, type = sourceType, fromType = fromType)
        }

        @JvmStatic
        fun showDetail(context: Context, detailArgs: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN) {
            startDetail(context, detailArgs, pageTag = pageTag)
        }

        @JvmStatic
        fun showDetail(context: Context, detailArgs: DetailArgs, pageType: PageTag, entranceType: Int) {
            startDetail(context, detailArgs, pageTag = pageType, fromType = entranceType)
        }

        @JvmStatic
        fun toDetailPage(context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN, type: Int = 0) {
            startDetail(context, args, pageTag = pageTag, type = type)
        }

        @JvmStatic
        fun toDetailPage(context: Context, args: DetailArgs, openType: Int, from: PageTag, @Suppress("UNUSED_PARAMETER") extra: Int = 0) {
            startDetail(context, args, pageTag = from, type = openType)
        }

        @JvmStatic
        fun start(context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN, category: CategoryBean? = null, mediaType: Int = 0) {
            startDetail(context, args, pageTag = pageTag, type = mediaType, category = category)
        }
    }
}
