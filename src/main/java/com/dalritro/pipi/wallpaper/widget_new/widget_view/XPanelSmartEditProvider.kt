/*
 * Drives the editor for the smart companion widget. It loads the saved config or a default, binds
 * the XPanelSmartView in the preview, and routes avatar, text, background, alpha and text colour
 * edits into both the config and the view. setupViews looks up the view first, then replays each
 * saved setting through the apply methods a user edit uses, and finally pushes a battery value
 * from the device status. Every view call is skipped while smartView is null, so edits then change
 * only the config. toJson serialises the mutable config, and reportWidgetEvent reports the avatar
 * style and the custom text.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.ViewAlphaHelper

/**
 * 智能伙伴小组件 编辑面板 Provider
 *
 * 编辑能力：头像、文本、背景色、透明度、文字色
 */
class XPanelSmartEditProvider(
    itemRecord: ItemRecord
) : BaseEditProvider(itemRecord) {

    /**
     * Parsing is deferred until first use; if parseConfig returns null, defaultConfig supplies the
     * starting values.
     */
    private val configLazy = lazy {
        itemRecord.parseConfig(XPanelSmartConfig::class.java)
            ?: XPanelSmartConfig.defaultConfig()
    }
    private val config: XPanelSmartConfig by configLazy
    /**
     * Null until setupViews or setSmartView assigns it; all uses go through ?. so a missing view
     * never throws.
     */
    private var smartView: XPanelSmartView? = null

    override fun getLayoutId(itemCode: String): Int =
        R.layout.view_widget_xpanel_smart_42_1

    override fun setupViews(context: Context) {
        // Must come before the apply calls below, or they would find smartView null and leave the
        // preview unstyled.
        smartView = widgetView.findViewById(R.id.smartView)

        // 应用保存的配置
        applyAvatar()
        applyText()
        applyTextColor(config.textColor)
        applyBackgroundColor(config.backgroundColor)
        applyAlpha(config.alpha)

        // 刷新电量
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        // The battery indicator is set once here from usedRowCountValue; later edits never refresh
        // it.
        smartView?.setBattery(deviceStatus.usedRowCountValue)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.avatar,
            config.text,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        super.applyBackgroundColor(choose)
        config.backgroundColor = choose
        // The background image is looked up again on every call rather than cached.
        val bgImg = widgetView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        val default = XPanelSmartConfig.defaultConfig()
        // The trailing lambda puts the default config's background resource on the same image;
        // BackgroundColorHelper decides whether and when it runs.
        BackgroundColorHelper.setBackground(
            widgetView.context, bgImg, config.backgroundColor
        ) { bgImg.setImageResource(default.backgroundColor.resId) }
    }

    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        config.alpha = alpha
        val bgImg = widgetView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        // Only the background image receives the alpha; smartView is not passed, so the avatar and
        // text are not touched here.
        ViewAlphaHelper.setViewAlpha(bgImg, config.alpha)
    }

    override fun applyTextColor(color: ColorBean) {
        super.applyTextColor(color)
        config.textColor = color
        val default = XPanelSmartConfig.defaultConfig()
        // A disabled colour is still stored in config, but the preview shows the default config's
        // text colour instead.
        if (color.disable) {
            // 无效色时恢复默认文字色
            smartView?.setTextColor(default.textColor.color)
        } else {
            smartView?.setTextColor(color.color)
        }
    }

    /**
     * 应用文本到View
     */
    override fun applyText() {
        super.applyText()
        // Reads the text from config, so it shows whatever value was last stored there.
        smartView?.setText(config.text.text)
    }

    /**
     * 应用头像到View
     */
    override fun applyAvatar() {
        super.applyAvatar()
        // Passes the stored avatar bean straight to the view; with no view bound, the avatar is
        // only kept in config.
        val customAvatarBean = config.avatar.customAvatarBean
        smartView?.setAvatar(customAvatarBean)
    }

    /**
     * 构建头像列表
     */
    override fun buildAvatarList(): ArrayList<CustomAvatarBean> {
        // Two fixed entries with itemType -1 and 0 come first, then one itemType 1 entry per
        // CustomAvatarEnum value in enum order; for example, three enum values give a list of
        // five.
        val list = arrayListOf(
            CustomAvatarBean(itemType = -1),
            CustomAvatarBean(itemType = 0)
        )
        CustomAvatarEnum.values().forEach {
            list.add(CustomAvatarBean(resName = it.resName, resId = it.resId, itemType = 1))
        }
        return list
    }

    /**
     * Replaces the view that every later apply call draws on; passing null turns preview updates
     * off.
     */
    fun setSmartView(view: XPanelSmartView?) {
        smartView = view
    }

    fun getSmartView(): XPanelSmartView? = smartView

    override fun toJson(): String = GsonUtils.toJson(config)

    override fun reportWidgetEvent() {
        super.reportWidgetEvent()
        // Order matters: the Default resName check runs first, so a default avatar gets that label
        // even when its itemType is -1 or 0. Otherwise itemType -1 comes next, then 0, and every
        // other type gets the last label.
        val style = when {
            config.avatar.customAvatarBean.resName == CustomAvatarEnum.Default.resName -> {
                StringDecoder.decode("xIqt35+Q")
            }
            config.avatar.customAvatarBean.itemType == -1 -> {
                StringDecoder.decode("xKul36a7")
            }
            config.avatar.customAvatarBean.itemType == 0 -> {
                StringDecoder.decode("xbaf0p+u0Ii4")
            }
            else -> {
                StringDecoder.decode("yKqL0oun")
            }
        }
        // The user's custom text is sent as the event content.
        val customTitle = config.text.text
        val eventName = StringDecoder.decode("XkRFUkNrQ1hVUFRZQg==")
        // Falls back to an empty page name when there is no session or its activity reference has
        // been cleared.
        val pageName = WidgetDetailAct.currentSession?.activityRef?.get()?.reportTag() ?: ""

        val properties = EventTracker2.genWidgetCommonProperties(
            StringDecoder.decode("xYew0IuT04q104qb"),
            StringDecoder.decode("yoqx04qC3ZCE3qyP"),
            StringDecoder.decode("yrCA0ruc0YOq3qyP16iI1Yup1Jyv16Wh0L2u"),
            StringDecoder.decode("xbaf0ruc3JaX0r68"),
            style = style,
            pageName = pageName,
            content = customTitle,
            itemCode = itemRecord.itemCode
        )
        EventTracker2.trackEvent(
            eventName,
            properties
        )
    }
}
