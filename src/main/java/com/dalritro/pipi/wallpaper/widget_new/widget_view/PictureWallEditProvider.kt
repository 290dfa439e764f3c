/*
 * Drives the editable preview of a picture wall widget with several photo frames. A lazily parsed
 * PictureConfig holds the photo groups, polling interval and border. Each group index maps to a
 * frame view whose id is resolved by name at runtime. updatePhoto shows a group's first photo or a
 * bundled placeholder, while showPhoto shows one specific photo of a group. The border is drawn by
 * BorderRenderer, background colour changes are ignored, and onSave reports limits, counts,
 * interval and border.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BaseEditProvider
import unnamed.BorderRenderer
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * 图片墙小组件编辑Provider
 */
class PictureWallEditProvider(itemRecord: ItemRecord) : BaseEditProvider(itemRecord) {

    // 从ItemRecord的config中解析配置，如果不存在则使用默认配置
    private val config by lazy {
        // Lazy, so parsing happens on first access; the same instance is what toConfigJson
        // serialises. A null parse result falls back to a default built from the item code.
        record().parseConfig(PictureConfig::class.java)
            ?: PictureConfig.createDefault(record().itemCode)
    }

    /**
     * 在对应的图片框中显示指定组内指定位置的图片
     */
    override fun showPhoto(index: Int, photoIndex: Int) {
        // Out-of-range group or photo indexes return silently without touching any view.
        if (index < 0 || index >= config.photos.photos.size) return
        if (photoIndex < 0 || photoIndex >= config.photos.photos[index].photos.size) return
        val context = previewView().getContext()
        // Frame id is looked up by name: a decoded prefix plus index + 1, so group 0 maps to the
        // frame whose name ends in 1.
        val resId = context.getResources().getIdentifier(
            StringDecoder.decode("RFxUUFQ=") + (index + 1),
            StringDecoder.decode("RFU="),
            context.getPackageName()
        )
        val imageView = previewView().findViewById<ImageView>(resId)
        // Returns when the layout has no frame for this group, e.g. when the config holds more
        // groups than the layout has frames.
        if (imageView == null) return
        // Loads the photoIndex-th photo's fileUrl of that group into its frame.
        ImageLoader3.with(previewView().getContext())
            .load(config.photos.photos[index].photos[photoIndex].fileUrl)
            .into(imageView)
    }

    /**
     * 显示指定图片框的第一张图片，没有图片时显示默认图
     */
    override fun updatePhoto(index: Int) {
        // Same bounds guard and frame lookup as showPhoto, but it only checks the group index,
        // since it reads photo 0 only after an emptiness check.
        if (index < 0 || index >= config.photos.photos.size) return
        val context = previewView().getContext()
        val resId = context.getResources().getIdentifier(
            StringDecoder.decode("RFxUUFQ=") + (index + 1),
            StringDecoder.decode("RFU="),
            context.getPackageName()
        )
        val imageView = previewView().findViewById<ImageView>(resId)
        if (imageView == null) return
        if (config.photos.photos[index].photos.isEmpty()) {
            // Index 0 and 1 have their own placeholders; every index from 2 upward shares the
            // third.
            val defaultRes = when (index) {
                0 -> R.mipmap.img_widget_picture_wall_simple_default_42_1
                1 -> R.mipmap.img_widget_picture_wall_simple_default_42_2
                else -> R.mipmap.img_widget_picture_wall_simple_default_42_3
            }
            imageView.setImageResource(defaultRes)
        } else {
            // Only the first photo of the group is shown here; any other photo needs showPhoto.
            val transformedUrl = config.photos.photos[index].photos[0].fileUrl
            ImageLoader3.with(previewView().getContext())
                .load(transformedUrl)
                .into(imageView)
        }
    }

    override fun previewSizes(): List<Size> {
        // Three entries, all 3:4.
        return listOf(Size(3, 4), Size(3, 4), Size(3, 4))
    }

    override fun toConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun editConfigs(): List<EditConfig> {
        // Only photos, polling interval and border are editable; this widget offers no text,
        // colour or alpha entries.
        return listOf(config.photos, config.pollingInterval, config.border)
    }

    /**
     * Draws the border first, then one updatePhoto call per photo group.
     */
    override fun refreshAll(context: Context) {
        // 更新边框
        updateBorder()
        
        // 更新每个图片框的图片
        config.photos.photos.forEachIndexed { index, _ ->
            updatePhoto(index)
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // 图片墙不处理背景颜色修改
    }

    override fun layoutId(name: String): Int {
        return R.layout.view_widget_picture_wall_1_42_1
    }
    
    override fun updateBorder() {
        // The frame is looked up on each call; the renderer gets borderName, whereas onSave
        // reports recordName.
        val ivBorder = previewView().findViewById<ImageView>(R.id.ivBorder)
        BorderRenderer.render(ivBorder, record(), config.border.borderBean.borderName)
    }

    override fun onSave() {
        super.onSave()
        // Joins each group's maxNum with a decoded separator, e.g. three groups limited to 1, 1
        // and 1 give "1", separator, "1", separator, "1".
        val maxCanSelectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.maxNum.toString() }
        // Same join over the number of chosen photos per group, in the same group order as the
        // limits.
        val selectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.photos.size.toString() }
        val interval = config.pollingInterval.interval
        val boarder = config.border.borderBean.recordName
        val eventName = StringDecoder.decode("XkRFUkNrQ1hVUFRZQg==")
        val category = StringDecoder.decode("xYew0IuT04q104qb")
        val action = StringDecoder.decode("yoqx04qC3ZCE3qyP")
        // Converted with toInt before being sent as the rotateInterval parameter.
        val rotateInterval = interval.toInt()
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
                rotateInterval = rotateInterval,
                source = source,
                itemCode = record().itemCode
            )
        )
    }
}
