/*
 * Drives the editable preview of the vertical photo album widget. A lazily parsed
 * PictureAlbumConfig holds all edit state. Each update method first writes the new value into that
 * config and then has PictureVerticalAlbumViewLogic redraw the matching part of previewView().
 * refreshAll replays title, border, every photo group, background and alpha from the config so the
 * preview matches stored state. toConfigJson serialises the same object, and onSave reports photo
 * limits, photo counts, border and source to EventTracker2.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureVerticalAlbumViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * 竖版相册小组件编辑Provider
 */
class PictureVerticalAlbumEditProvider(itemRecord: ItemRecord) : BaseEditProvider(itemRecord) {

    /**
     * One view-logic instance shared by every update method; each call passes it the current
     * preview view and, where needed, the record and config.
     */
    private val viewLogic = PictureVerticalAlbumViewLogic()
    
    // 从配置数据懒加载，解析不到时使用默认配置
    private val config by lazy {
        // Lazy, so parsing happens on first access; after that the same instance is mutated by the
        // update methods, which is why later toConfigJson and editConfigs see the edits. A null
        // parse result falls back to a default built from the item code.
        record().parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.createDefault(record().itemCode)
    }

    /**
     * Iterates photo groups by index only, so there is one updatePhoto call per group; an empty
     * group list draws no photos.
     */
    override fun refreshAll(context: Context) {
        // 更新标题
        updateTitle()
        
        // 更新边框
        updateBorder()
        
        // 根据配置更新所有照片
        config.photos.photos.forEachIndexed { index, _ ->
            updatePhoto(index)
        }
        
        // 更新背景颜色
        updateBackgroundColor(config.backgroundColor)
        
        // 更新透明度
        updateAlpha(config.alpha)
    }

    override fun updateTextColor(bean: ColorBean) {
        // Stored before redrawing so the saved JSON and the TextColor edit entry carry the new
        // colour.
        config.textColor = bean
        viewLogic.updateTextColor(previewView(), record(), bean)
    }

    override fun updateTitle() {
        // Takes the whole config, not a single value, so title changes need no field update here.
        viewLogic.updateTitle(previewView(), config)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        viewLogic.updateBackgroundColor(previewView(), record(), choose)
    }

    override fun updateAlpha(alpha: Int) {
        config.alpha = alpha
        // Alpha is applied through updateBackgroundResource, not updateBackgroundColor, so only
        // the background resource is redrawn.
        viewLogic.updateBackgroundResource(previewView(), alpha)
    }

    override fun updatePhoto(index: Int) {
        // 更新指定索引的照片
        viewLogic.updatePhotos(previewView(), config, index)
    }

    override fun updateBorder() {
        viewLogic.updateBorder(previewView(), record(), config)
    }

    override fun toConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun editConfigs(): List<EditConfig> {
        // Photos, text and border are passed as the config's own objects, while colour and alpha
        // are wrapped in new EditConfig entries built from their values at call time.
        return listOf(
            config.photos,
            config.text,
            config.border,
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * Returns the same layout whatever name is passed.
     */
    override fun layoutId(name: String): Int {
        return R.layout.layout_widget_vertical_photo_album_44_1_preview
    }
    
    override fun onSave() {
        super.onSave()
        // Joins each group's maxNum with a decoded separator, e.g. groups limited to 4 and 6 give
        // "4", separator, "6".
        val maxCanSelectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.maxNum.toString() }
        // Same join over the number of chosen photos per group, in the same group order as the
        // limits.
        val selectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.photos.size.toString() }
        val boarder = config.border.borderBean.recordName
        val eventName = StringDecoder.decode("XkRFUkNrQ1hVUFRZQg==")
        val category = StringDecoder.decode("xYew0IuT04q104qb")
        val action = StringDecoder.decode("yoqx04qC3ZCE3qyP")
        // Falls back to an empty string when there is no current holder, the activity reference
        // has been cleared, or no source name is returned.
        val source = WidgetDetailAct.currentHolder()?.weakActRef?.get()?.getSourceName() ?: ""
        EventTracker2.track(
            eventName,
            EventTracker2.buildParams(
                category = category,
                action = action,
                photoLimit = maxCanSelectPictureSize,
                photoNumber = selectPictureSize,
                border = boarder,
                source = source,
                itemCode = record().itemCode
            )
        )
    }
    
    override fun previewSizes(): List<Size> {
        return listOf(Size(3, 4))
    }
}
