/*
 * Provides the edit screen for a layered record widget, with background color and alpha as its two
 * editable options. The config is taken from the record when it parses, or otherwise built from
 * the item code, and each edit writes to that config and then redraws the preview views.
 * setupViews needs rootView to be inflated first. It loads three fixed images and then sends the
 * stored background and alpha through the same update methods the editor uses. toJson serializes
 * the edited config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.ViewAlphaHelper

/**
 * Record Widget 编辑 Provider
 *
 * @param record Widget 数据
 */
class CreativityRecordEditProvider(record: ItemRecord) : BaseEditProvider(record) {
    /**
     * Evaluated on first access: if the record holds no parseable config, a fresh config built
     * from the item code is used, so config is never null.
     */
    private val configLazy = lazy {
        itemRecord.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromItemCode(itemRecord.itemCode)
    }
    private val config by configLazy

    // Default config of the item, its background is used as the fallback drawable
    private val defaultConfig = CreativityConfig.fromItemCode(itemRecord.itemCode)

    /**
     * The key comes from decoding a fixed constant with StringDecoder on every call.
     */
    override fun getWidgetKey(): String =
        StringDecoder.decode("BxHdvJTRqJnXlr3ErJfSsKjSnJPfjIHUv5/Zm4PWs47UqorRj7rTj7XVjIc=")

    /**
     * layoutCode is ignored, so every code maps to the same preview layout.
     */
    override fun getLayoutRes(layoutCode: String): Int = R.layout.layout_widget_creativity_record_22_1_preview

    /**
     * Built from the current config on each call, so calling it after edits returns the latest
     * choices.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
    )

    override fun setupViews(context: Context) {
        // Set fixed image resources for the layered record
        val ivRecordBase = rootView.findViewById<ImageView>(R.id.ivRecordBase)
        val ivRecordLayer = rootView.findViewById<ImageView>(R.id.ivRecord)
        val ivRecordMask = rootView.findViewById<ImageView>(R.id.ivRecordLayer)
        ivRecordBase.setImageResource(R.mipmap.img_widget_creativity_record1_22_2)
        ivRecordLayer.setImageResource(R.mipmap.img_widget_creativity_record1_22_3)
        ivRecordMask.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)
        // Stored values go through the same path as user edits, which writes the same value back
        // into config.
        updateBackgroundColor(config.backgroundColor)
        // apply current alpha
        updateAlpha(config.alpha)
    }

    /**
     * Config is updated first; if the helper needs a fallback, it shows the default config's
     * background resource rather than the chosen one.
     */
    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val ivBg = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        BackgroundColorHelper.applyBackground(
            context = rootView.context,
            targetImageView = ivBg,
            choose = choose,
            onFallbackDrawable = { ivBg.setImageResource(defaultConfig.backgroundColor.resId) }
        )
    }

    /**
     * Alpha is applied only to the background view, not to the three record images.
     */
    override fun updateAlpha(alpha: Int) {
        // update config
        config.alpha = alpha
        val ivBg = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        ViewAlphaHelper.applyAlpha(ivBg, alpha)
    }

    override fun playLayoutAnimation() {
        // 安全调用，存在就做一次布局动画调度
        rootView.findViewById<FrameLayout?>(R.id.fanFrameLayout)?.scheduleLayoutAnimation()
    }

    /**
     * Serializes the whole config, including fields this provider does not edit.
     */
    override fun toJson(): String = GsonUtils.toJson(config)
}
