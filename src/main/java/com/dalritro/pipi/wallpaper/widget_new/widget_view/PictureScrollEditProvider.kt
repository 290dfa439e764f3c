/*
 * Edits a scrolling picture widget. Its PictureAlbumConfig is read once from the item record, or
 * built from the item code when parsing yields null. render draws the border, then each photo
 * slot, then the background color and alpha, each through PictureScrollViewLogic on rootView. The
 * update methods write into that one config object before redrawing, so getConfigJson and
 * getEditConfigs reflect the latest edits. onSave reports per-slot photo limits and counts for
 * tracking.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureScrollViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * 图片滚动编辑提供者 - 配置管理和编辑逻辑
 */
class PictureScrollEditProvider(itemRecord: ItemRecord) : BaseEditProvider(itemRecord) {

    private val viewLogic = PictureScrollViewLogic()

    // 优先解析记录中的配置，没有时按组件编码生成默认配置
    private val configLazy: Lazy<PictureAlbumConfig> = lazy {
        // This runs on the first access to config. All later reads and writes share this instance,
        // so edits stay in memory until they are serialized.
        getItemRecord().parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.fromCode(getItemRecord().itemCode)
    }

    private val config: PictureAlbumConfig get() = configLazy.value

    // ========== 抽象成员实现 ==========

    override fun getPreviewSizes(): List<Size> = listOf(Size(1, 1))

    override fun getLayoutRes(appWidgetBean: String) = R.layout.layout_widget_picture_scroll_42_1

    override fun getConfigJson(): String = GsonUtils.toJson(config)

    // ========== 核心方法实现 ==========

    override fun render(context: Context) {
        updateBorderView()
        // bindPhoto is called once per slot index in list order. An empty photo list binds
        // nothing.
        config.photos.photos.forEachIndexed { index, photoItem ->
            bindPhoto(index)
        }
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.photos,
        config.border,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    override fun bindPhoto(photoIndex: Int) {
        // The whole config is passed along with the index, and the view logic decides which slot
        // to draw.
        viewLogic.updatePhotoScroll(rootView, config, photoIndex)
    }

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        // The color is stored before the view update so that a later getConfigJson includes it.
        config.backgroundColor = backgroundColor
        viewLogic.updateBackgroundColor(rootView, itemRecord, backgroundColor)
    }

    override fun updateAlpha(alpha: Int) {
        // The new alpha is kept in config so that the serialized JSON and the edit list carry it.
        config.alpha = alpha
        viewLogic.updateBackgroundAlpha(rootView, alpha)
    }

    override fun onSave() {
        // The base class save step runs before the tracking report is built.
        super.onSave()

        val divider = StringDecoder.decode("AQ==")
        // This gives one value per slot in list order. For example, slots with maxNum 3 and 2 give
        // "3", then the divider, then "2".
        val maxCanSelectPictureSize = config.photos.photos.joinToString(divider) { it.maxNum.toString() }
        // This holds the photos actually chosen per slot, in the same order as the limits, so the
        // two strings line up position by position.
        val selectPictureSize = config.photos.photos.joinToString(divider) { it.photos.size.toString() }

        // 保存时上报埋点
        EventTracker2.track(
            StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
            EventTracker2.buildEvent(
                type = StringDecoder.decode("xYew0IuT04q104qb"),
                response = StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                picNum = maxCanSelectPictureSize,
                picPlace = selectPictureSize,
                border = config.border.borderBean.recordName,
                name = WidgetDetailAct.currentWidgetState?.weakActRef?.get()?.getCodeOf() ?: "",
                widgetCode = itemRecord.itemCode,
            )
        )
    }

    /**
     * 更新边框显示
     */
    override fun updateBorderView() {
        // The border is drawn from config, and the item record is also passed in.
        viewLogic.updateBorder(rootView, itemRecord, config)
    }

    override fun playEntryAnimation() {
        super.playEntryAnimation()
        // The lookups are null-safe, so if either row is missing from the layout its animation is
        // skipped.
        rootView.findViewById<LinearLayout>(R.id.llTop)?.scheduleLayoutAnimation()
        rootView.findViewById<LinearLayout>(R.id.llBottom)?.scheduleLayoutAnimation()
    }
}
