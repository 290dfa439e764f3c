/*
 * Backs the edit screen of the Alipay/WeChat quick-start widget. It holds a
 * QuickStartCustomConfig, updates it through the color and alpha setters, and forwards each change
 * to QuickStartAlipayOrWeChatViewLogic to redraw rootView. bindView must run first so the views
 * exist before the saved values are replayed.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.QuickStartAlipayOrWeChatViewLogic
import unnamed.BaseEditProvider
import unnamed.ItemRecord

/**
 * 快速启动 - 支付宝/微信
 */
class QuickStartAlipayOrWeChatEditProvider(
    itemRecord: ItemRecord
) : BaseEditProvider(itemRecord) {

    /**
     * Parsed from the saved record on first access; when parseConfig yields null, the defaults for
     * this item code are used.
     */
    private val config: QuickStartCustomConfig by lazy {
        itemRecord.parseConfig(QuickStartCustomConfig::class.java)
            ?: QuickStartCustomConfig.createForCode(itemRecord.itemCode)
    }
    /**
     * Untouched defaults for the same code, giving the background logic an original color to fall
     * back on.
     */
    private val initialConfig: QuickStartCustomConfig =
        QuickStartCustomConfig.createForCode(itemRecord.itemCode)
    private val viewLogic = QuickStartAlipayOrWeChatViewLogic()

    override fun toJson(): String {
        return GsonUtils.toJson(config)
    }

    /** 设置文字颜色 */
    override fun setTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(rootView, bean)
    }

    /** 设置背景颜色 */
    override fun setBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        viewLogic.updateBackground(rootView, choose, initialConfig.backgroundColor)
    }

    /** 设置透明度 */
    override fun setAlpha(i: Int) {
        // Base state is updated before the local config, then the background resource is redrawn
        // for the new level.
        super.setAlpha(i)
        config.alpha = i
        viewLogic.updateBackgroundResource(rootView, i)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    /**
     * Binds views first, then replays the saved values through the setters, which rewrite config
     * with what it already holds, so only the views change.
     */
    override fun bindView(context: Context) {
        viewLogic.bindViews(context, rootView, itemRecord)
        setTextColor(config.textColor)
        setAlpha(config.alpha)
        setBackgroundColor(config.backgroundColor)
    }

    /**
     * Alipay and WeChat share one layout per size; any other code, such as an unknown one, gets
     * the 22 layout.
     */
    override fun getLayoutRes(code: String): Int {
        return when (code) {
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_WeChat_42.code -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_42
            }

            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_44.code -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_44
            }

            else -> R.layout.view_widget_quick_start_alipay_or_wechat_22
        }
    }
}
