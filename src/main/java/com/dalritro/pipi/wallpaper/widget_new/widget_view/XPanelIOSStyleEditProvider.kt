/*
 * Edits both the color panel widget and the watch-dial widget with one provider, chosen by the
 * record's item code. The dial code loads an XPanelAppleWatchConfig that also carries an avatar
 * choice, and any other code loads an XPanelConfig or a default for that code. bindEditor fills
 * the preview from the record, draws the avatar for the dial only, and then replays the saved
 * background, alpha and text color through the change handlers. Each handler calls the base class,
 * stores the value in config and repaints through XPanelIOSStyleLogic. reportWidgetEvent adds a
 * dial-only tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelIOSStyleLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

class XPanelIOSStyleEditProvider(record: ItemRecord):
    BaseEditProvider(record) {

    private val logic = XPanelIOSStyleLogic()
    /**
     * The config class is picked by item code, so the dial never parses into the plain panel
     * config. Later code checks `is XPanelAppleWatchConfig` before casting back to the dial class.
     */
    private val config by lazy {
        if (record.itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            (record.parseConfig(XPanelAppleWatchConfig::class.java) ?:
                XPanelAppleWatchConfig())
        } else {
            record.parseConfig(XPanelConfig::class.java) ?:
                XPanelConfig.createDefault(record.itemCode)
        }

    }

    override fun bindEditor(context: Context) {
        // This runs before updateAll and the color handlers, all of which work on the same preview
        // view.
        logic.collectTextViews(getPreviewView())
        logic.updateAll(getPreviewView(), record)

        // The avatar is drawn only for the dial code, and before the colors are replayed.
        if (record.itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            refreshWatchAvatar()
        }

        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
        onTextColorChanged(config.textColor)
    }

    /**
     * Every code other than the dial code, including unknown ones, gets the color 42 layout.
     */
    override fun getLayoutResId(code: String): Int {
        return if (code == WidgetType.XPanel_Apple_Color_42.code) {
            R.layout.view_widget_xpanel_color_42_1
        } else if (code == WidgetType.XPanel_Dial_AppleWatch.code) {
            R.layout.view_widget_xpanel_applewatch_22_1_preview
        } else {
            R.layout.view_widget_xpanel_color_42_1
        }
    }

    override fun toJsonString(): String = GsonUtils.toJson(config)

    override fun refreshWatchAvatar() {
        super.refreshWatchAvatar()
        logic.updateDialAvatar(getPreviewView(), config, record)
    }

    override fun getEditConfigs(): List<EditConfig> {
        // For the dial, the avatar entry leads the list, giving four entries instead of three.
        return if (record.itemCode == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
            listOf(
                (config as XPanelAppleWatchConfig).avatar,
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
                EditConfig.TextColor(config.textColor)
            )
        } else {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
                EditConfig.TextColor(config.textColor)
            )
        }
    }

    /**
     * Builds the avatar choices in a fixed order: an item of type -1, an item of type 0, then one
     * type-1 item per AppWatchEnum value except Default, in declaration order. For example, four
     * enum values including Default give five entries.
     */
    override fun createAvatarList(): ArrayList<CustomAvatarBean> {
        return arrayListOf(
            CustomAvatarBean(itemType = -1),
            CustomAvatarBean(itemType = 0),
        ).apply {
            AppWatchEnum.values().filter {
                it != AppWatchEnum.Default
            }.map {
                // map is used only for its side effect of appending to the list being built.
                add(CustomAvatarBean(resName = it.resName, resId = it.resId, itemType = 1))
            }
        }
    }

    override fun onBackgroundColorChanged(choose: BackgroundColorChoose) {
        super.onBackgroundColorChanged(choose)
        config.backgroundColor = choose
        logic.updateBackgroundColor(getPreviewView(), choose, record)
    }

    override fun onTextColorChanged(bean: ColorBean) {
        super.onTextColorChanged(bean)
        config.textColor = bean
        logic.updateTextColor(getPreviewView(), bean, record)
    }

    override fun onAlphaChanged(alpha: Int) {
        super.onAlphaChanged(alpha)
        // The alpha is stored after the base call, so config holds the value the preview is given.
        config.alpha = alpha
        logic.applyAlpha(getPreviewView(), alpha)
    }

    override fun reportWidgetEvent() {
        super.reportWidgetEvent()
        if (record.itemCode == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
            // itemType 0 and 1 get their own source values. Every other type, including -1, shares
            // the fallback.
            val source = when ((config as XPanelAppleWatchConfig).avatar.customAvatarBean.itemType) {
                0 -> StringDecoder.decode("xbaf0p+u0Ii4")
                1 -> StringDecoder.decode("yKqL0oun")
                else -> StringDecoder.decode("xIqt35+Q")
            }
            EventTracker2.track(
                StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                EventTracker2.buildParams(
                    pf = StringDecoder.decode("xYew0IuT04q104qb"),
                    pm = StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                    pn = StringDecoder.decode("xZCd0KqsbNisldewjtGIrNGZqde/oci7qg=="),
                    pl = StringDecoder.decode("xbaf0ruc3JaX0r68"),
                    pa = source,
                    ps = WidgetDetailAct.pendingState?.unlockWay ?: "",
                    pb = WidgetDetailAct.pendingState?.weakActRef?.get()?.let { act ->
                        act.resolveWidgetCode()
                    } ?: "",
                    pc = record.itemCode
                )
            )
        }
    }
}
