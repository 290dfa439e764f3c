/*
 * Drives the edit preview for the creativity fan widget, picking the layout and the three fan
 * image layers from the record's item code. One config object is shared by every method. It is
 * parsed lazily from the record, or falls back to the item code's default. The apply methods write
 * into it before restyling the background image, getEditConfigs reports its values, and
 * getConfigJson serializes it. bindContent sets the images and then replays the stored colour and
 * alpha through those same apply methods, so the preview matches the saved state.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.ViewAlphaHelper

/**
 * 创意风扇挂件编辑 Provider
 * 支持 Fan1_22、Fan2_22、Fan3_22 三个格式
 */
class CreativityFanEditProvider(record: ItemRecord) : BaseEditProvider(record) {

    /**
     * The config is parsed on first access rather than at construction. If parseConfig returns
     * null, the default for this item code is used instead.
     */
    private val configLazy = lazy {
        getRecord().parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.createDefault(getRecord().getItemCode())
    }
    private val config by configLazy

    /**
     * This default is built eagerly and never mutated here, so its background resource stays the
     * default even after edits change config.
     */
    private val initialConfig = CreativityConfig.createDefault(getRecord().getItemCode())
    
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * Serializes the live config, so the JSON includes any colour or alpha set through the apply
     * methods since loading.
     */
    override fun getConfigJson(): String = GsonUtils.toJson(config)
    
    override fun getLayoutId(itemCode: String): Int {
        // Only the Fan3 code gets the second preview layout; Fan1, Fan2 and any unknown code share
        // the first.
        return when (itemCode) {
            WidgetType.Creativity_Fan3_22.code -> R.layout.layout_widget_creativity_fan_22_2_preview
            else -> R.layout.layout_widget_creativity_fan_22_1_preview
        }
    }
    
    override fun bindContent(context: Context) {
        val rootView = getRootView()
        val itemCode = getRecord().getItemCode()
        
        // These three layers are swapped per variant. A code other than Fan3 or Fan2 falls through
        // to the Fan1 images.
        val ivFanBase = rootView.findViewById<ImageView>(R.id.ivFanBase)
        val ivFan = rootView.findViewById<ImageView>(R.id.ivFan)
        val ivFanLayer = rootView.findViewById<ImageView>(R.id.ivFanLayer)
        
        // 根据格式设置图片资源
        when (itemCode) {
            WidgetType.Creativity_Fan3_22.code -> {
                ivFanBase.setImageResource(R.mipmap.img_widget_creativity_fan3_22_4)
                ivFan.setImageResource(R.mipmap.img_widget_creativity_fan3_22_3)
                ivFanLayer.setImageResource(R.mipmap.img_widget_creativity_fan3_22_2)
            }
            WidgetType.Creativity_Fan2_22.code -> {
                ivFanBase.setImageResource(R.mipmap.img_widget_creativity_fan2_22_4)
                ivFan.setImageResource(R.mipmap.img_widget_creativity_fan2_22_3)
                ivFanLayer.setImageResource(R.mipmap.img_widget_creativity_fan2_22_2)
            }
            else -> {
                // 默认使用 Fan1
                ivFanBase.setImageResource(R.mipmap.img_widget_creativity_fan1_22_4)
                ivFan.setImageResource(R.mipmap.img_widget_creativity_fan1_22_3)
                ivFanLayer.setImageResource(R.mipmap.img_widget_creativity_fan1_22_2)
            }
        }
        
        // 应用配置
        applyBackgroundColor(config.backgroundColor)
        // The apply methods write the same values back into config, which leaves it unchanged
        // because they were read from it.
        applyAlpha(config.alpha)
    }
    
    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        // The choice is stored before the view is touched, so getConfigJson and getEditConfigs
        // reflect it.
        config.backgroundColor = choose
        val rootView = getRootView()
        // 查找背景图
        val bgImage = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        val context = rootView.context
        // The lambda resets the image to the default config's background resource; when it runs is
        // decided by BackgroundColorHelper.
        BackgroundColorHelper.applyColor(context, bgImage, choose) {
            bgImage.setImageResource(initialConfig.backgroundColor.resId)
        }
    }
    
    override fun applyAlpha(alpha: Int) {
        config.alpha = alpha
        val rootView = getRootView()
        // 查找背景图
        val bgImage = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        ViewAlphaHelper.applyAlpha(bgImage, alpha)
    }
    
    override fun getDescription(): String {
        // The description text is produced at runtime by StringDecoder rather than read from a
        // string resource.
        return StringDecoder.decode("BxHdvJTRqJnXlr3ErJfSsKjSnJPfjIHUv5/Zm4PWs47UqorRj7rTj7XVjIc=")
    }

    override fun startLayoutAnimation() {
        val rootView = getRootView()
        
        // Because of the safe call, a layout without fanFrameLayout does nothing; otherwise the
        // frame's layout animation is scheduled for its next layout pass.
        rootView.findViewById<FrameLayout>(R.id.fanFrameLayout)?.scheduleLayoutAnimation()
    }
}
