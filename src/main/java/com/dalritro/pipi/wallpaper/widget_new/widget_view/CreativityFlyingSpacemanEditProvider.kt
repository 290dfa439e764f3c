/*
 * Drives the edit preview for the creativity flying spaceman widget with one fixed layout. It
 * follows the same flow as the other creativity providers. A lazily parsed config, or the item
 * code's default, holds the background colour and alpha. The apply methods update that config and
 * then restyle the bg image. getConfigJson serializes whatever the config holds at that moment.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.ViewAlphaHelper

/**
 * 创意太空人挂件编辑 Provider
 */
class CreativityFlyingSpacemanEditProvider(record: ItemRecord) : BaseEditProvider(record) {

    /**
     * The config is loaded on first access. If the record yields no parsed config, the item code's
     * default is used.
     */
    private val configLazy = lazy {
        getRecord().parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.createDefault(getRecord().getItemCode())
    }
    private val config by configLazy

    /**
     * This default is kept untouched so its background resource can be restored by the colour
     * callback.
     */
    private val initialConfig = CreativityConfig.createDefault(getRecord().getItemCode())
    
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }
    override fun getConfigJson(): String = GsonUtils.toJson(config)
    
    override fun getLayoutId(itemCode: String): Int {
        return R.layout.layout_widget_creativity_flying_spaceman_22_1
    }
    
    /**
     * Binding consists only of reapplying the stored colour and alpha to the bg image.
     */
    override fun bindContent(context: Context) {
        // 应用配置
        applyBackgroundColor(config.backgroundColor)
        applyAlpha(config.alpha)
    }
    
    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val rootView = getRootView()
        // 查找背景图
        val bgImage = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        val context = rootView.context
        // BackgroundColorHelper may call this lambda, which sets the default background resource
        // on the image.
        BackgroundColorHelper.applyColor(context, bgImage, choose) {
            bgImage.setImageResource(initialConfig.backgroundColor.resId)
        }
    }
    
    override fun applyAlpha(alpha: Int) {
        // The alpha is saved first so the serialized config carries it even if no view is found.
        config.alpha = alpha
        val rootView = getRootView()
        // 查找背景图
        val bgImage = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        ViewAlphaHelper.applyAlpha(bgImage, alpha)
    }

}
