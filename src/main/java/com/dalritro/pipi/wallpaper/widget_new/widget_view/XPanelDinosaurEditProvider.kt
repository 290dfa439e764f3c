/*
 * Backs the editor for the dinosaur panel widget. It loads the record's saved XPanelConfig, or a
 * default for its item code, and drives an XPanelDinosaurLogic preview. Each change handler stores
 * the new value in that in-memory config and then repaints the preview, so toJsonString serializes
 * the latest edits. bindEditor sets up the logic on the preview view and then replays the saved
 * values through the handlers.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import unnamed.BaseEditProvider
import unnamed.ItemRecord

class XPanelDinosaurEditProvider(record: ItemRecord):
    BaseEditProvider(record) {

    private val logic = XPanelDinosaurLogic()
    /**
     * This is parsed on first access, normally in bindEditor. If parsing yields null, a default is
     * built from the item code. Every handler then mutates this same instance.
     */
    private val config by lazy {
        record.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.createDefault(record.itemCode)
    }

    override fun bindEditor(context: Context) {
        logic.initView(getPreviewView())
        logic.bindRecord(getPreviewView(), record)
        // Replaying the stored values paints the preview with them. It also writes each value back
        // into config unchanged.
        onTextColorChanged(config.textColor)
        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    /**
     * The 42 and 44 codes get their own layouts, and every other code falls back to the 22 layout.
     */
    override fun getLayoutResId(code: String) =
        if (code == WidgetType.XPanel_Dinosaur_42.code)
            R.layout.view_widget_xpanel_dinosaur_42_1
        else if (code == WidgetType.XPanel_Dinosaur_44.code)
            R.layout.view_widget_xpanel_dinosaur_44_1
        else
            R.layout.view_widget_xpanel_dinosaur_22_1

    override fun toJsonString(): String = GsonUtils.toJson(config)

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    override fun onBackgroundColorChanged(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.applyBackgroundColor(getPreviewView(), choose, record)
    }

    override fun onTextColorChanged(bean: ColorBean) {
        config.textColor = bean
        logic.applyTextColor(bean, record)
    }

    override fun onAlphaChanged(alpha: Int) {
        // Unlike the two color handlers, alpha is forwarded to the base class before being stored.
        super.onAlphaChanged(alpha)
        config.alpha = alpha
        logic.applyAlpha(getPreviewView(), alpha)
    }

    override fun isCodeSupported(code: String): Boolean {
        return true
    }
}
