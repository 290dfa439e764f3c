/*
 * Backs the editor for a picture carousel widget, driven by a config parsed from the item record
 * or built as a default from its item code. On init the border is drawn first and then the first
 * photo group is previewed. Photo loading only acts on group 0 and puts the image into the
 * layout's image view. The layout and preview aspect are chosen from the record's category. On
 * save the config's photo limits, photo counts, interval and border name are reported as a
 * tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.BaseEditProvider
import unnamed.BorderRenderer
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.ItemRecord
import unnamed.StringDecoder

class PictureCarouselEditProvider(itemRecord: ItemRecord) : BaseEditProvider(itemRecord) {

    /**
     * Parsed once, on first access. A null parse result falls back to the default for this item
     * code. Every method reads this same instance, so edits made through the objects returned by
     * getEditConfigs are what getConfigJson serializes.
     */
    private val configLazy = lazy {
        itemRecord.parseConfig(PictureConfig::class.java) ?: PictureConfig.createDefault(itemRecord.itemCode)
    }
    private val config by configLazy

    override fun onInit(context: Context) {
        // The border is drawn before the preview, and only group 0 gets a preview at init.
        refreshBorder()
        // 初始化预览图
        setPhotoPreview(0)
    }

    /**
    加载某组某张图片
     */
    override fun loadPhoto(groupIndex: Int, photoIndex: Int) {
        // An out-of-range group is ignored. Any in-range group other than 0 also does nothing,
        // because the when below has no other branch.
        if (groupIndex !in config.photos.photos.indices) {
            return
        }
        when (groupIndex) {
            0 -> {
                // An out-of-range photo index returns without changing the image.
                if (photoIndex !in config.photos.photos[groupIndex].photos.indices) {
                    return
                }
                val imageView = rootView.findViewById<ImageView>(R.id.image)
                ImageLoader3.with(rootView.context)
                    .load(config.photos.photos[groupIndex].photos[photoIndex].fileUrl)
                    .into(imageView)
            }
        }
    }
    
    override fun setPhotoPreview(groupIndex: Int) {
        if (groupIndex !in config.photos.photos.indices) {
            return
        }
        when (groupIndex) {
            0 -> {
                // Returns quietly if the inflated layout has no image view.
                val imageView: ImageView = rootView.findViewById(R.id.image) ?: return
                // Only the first photo of the group is previewed. With no photos, a bundled
                // default picture is chosen by item code: the 22 and 44 variants of a style share
                // one image, and any unlisted code gets the 22 carousel default.
                if (config.photos.photos[groupIndex].photos.isNotEmpty()) {
                    ImageLoader3.with(rootView.context)
                        .load(config.photos.photos[groupIndex].photos[0].fileUrl)
                        .into(imageView)
                } else {
                    imageView.setImageResource(
                        when (itemRecord.itemCode) {
                            WidgetType.Picture_Carousel_Normal_42.code -> R.mipmap.img_picture_carousel_normal_default_42
                            WidgetType.Picture_Carousel_Normal_44.code -> R.mipmap.img_picture_carousel_normal_default_44
                            WidgetType.Picture_Loving_Couple_22.code, WidgetType.Picture_Loving_Couple_44.code -> R.mipmap.img_widget_picture_loving_couple_default_44
                            WidgetType.Picture_Polaroid_44.code -> R.mipmap.img_widget_picture_polaroid_default_44
                            WidgetType.Picture_Film_44.code -> R.mipmap.img_widget_picture_film_default_44
                            WidgetType.Picture_Simple_Tv_44.code -> R.mipmap.img_widget_picture_simple_tv_default_44
                            WidgetType.Picture_National_Day_44.code -> R.mipmap.img_widget_picture_national_default_44
                            WidgetType.Picture_MidAutumn_Day_44.code -> R.mipmap.img_widget_picture_mid_autumn_default_44
                            WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code, WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> R.mipmap.img_widget_picture_christmas_cartoon_old_man_default
                            WidgetType.Picture_Christmas_Tassel_22.code, WidgetType.Picture_Christmas_Tassel_44.code -> R.mipmap.img_widget_picture_christmas_tassel_default
                            WidgetType.Picture_Christmas_Cute_22.code, WidgetType.Picture_Christmas_Cute_44.code -> R.mipmap.img_widget_picture_christmas_cute_default
                            WidgetType.Picture_Christmas_Boy_22.code, WidgetType.Picture_Christmas_Boy_44.code -> R.mipmap.img_widget_picture_christmas_boy_default
                            WidgetType.Picture_Christmas_Photos_Frame_22.code, WidgetType.Picture_Christmas_Photos_Frame_44.code -> R.mipmap.img_widget_picture_christmas_photos_frame_default
                            else -> R.mipmap.img_picture_carousel_normal_default_22
                        }
                    )
                }
            }
        }
    }

    override fun refreshBorder() {
        val borderNameView: ImageView = rootView.findViewById(R.id.ivBorder)
        // The border image comes from the name stored in the config, so it must be redrawn after
        // the border setting changes.
        BorderRenderer.render(borderNameView, itemRecord, config.border.borderBean.borderName)
    }

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The editor receives the photo, interval and border sections in this order.
        return listOf(config.photos, config.pollingInterval, config.border)
    }

    // 此小组件不处理背景色选择
    override fun onBackgroundColorChosen(choose: BackgroundColorChoose) {

    }

    /**
     * The code argument is not used; the record's category alone chooses the layout. Two specific
     * categories map to the 42 and 44 layouts, and every other category gets the 22 layout.
     */
    override fun getLayoutRes(code: String): Int {
        return when (itemRecord.category) {
            StringDecoder.decode("QFRRXkRZ") -> {
                R.layout.view_widget_picture_carousel_42_1
            }

            StringDecoder.decode("QVBHUFQ=") -> {
                R.layout.view_widget_picture_carousel_44_1
            }

            else -> {
                R.layout.view_widget_picture_carousel_22_1
            }
        }
    }

    override fun getPreviewSizes(): List<Size> {
        // The category that selects the 42 layout gets a 16:9 preview; every other category gets
        // 1:1.
        return if (itemRecord.category == StringDecoder.decode("QFRRXkRZ")) {
            listOf(Size(16, 9))
        } else {
            listOf(Size(1, 1))
        }
    }

    override fun onSave() {
        // The base save runs before the event values are read.
        super.onSave()
        // Values are joined per group in list order. For example, two groups with maxNum 9 and 3
        // give "9", then the separator, then "3".
        val maxCanSelectPictureSize =
            config.photos.photos.joinToString(separator = StringDecoder.decode("AQ==")) { it.maxNum.toString() }
        // Built the same way as the limits, from each group's current photo count, so both strings
        // line up group by group.
        val selectPictureSize =
            config.photos.photos.joinToString(separator = StringDecoder.decode("AQ==")) { it.photos.size.toString() }
        val interval = config.pollingInterval.interval
        val recordName = config.border.borderBean.recordName
        EventTracker2.track(
            StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
            EventTracker2.buildEventParams(
                StringDecoder.decode("xYew0IuT04q104qb"),
                StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                photoLimits = maxCanSelectPictureSize,
                photoCounts = selectPictureSize,
                borderName = recordName,
                interval = interval.toInt(),
                source = WidgetDetailAct.holder?.activityRef?.get()?.getSourceName() ?: "",
                widgetCode = itemRecord.itemCode
            )
        )
    }
}
