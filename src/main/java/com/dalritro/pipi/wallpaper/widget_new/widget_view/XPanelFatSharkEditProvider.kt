/*
 * Drives the edit screen of the fat shark panel widget. It reads an XPanelConfig from the record,
 * falling back to a default for its item code, and renders it through XPanelFatSharkLogic on the
 * preview view. Text color, background and alpha edits are written into that config and pushed to
 * the preview. toJsonString then saves the edited config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelFatSharkLogic
import unnamed.BaseEditProvider
import unnamed.ItemRecord

class XPanelFatSharkEditProvider(record: ItemRecord):
    BaseEditProvider(record) {

    private val logic = XPanelFatSharkLogic()
    /**
     * This is created lazily on first use. The instance that the handlers mutate is the same one
     * that toJsonString serializes.
     */
    private val config by lazy {
        record.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.createDefault(record.itemCode)
    }

    override fun bindEditor(context: Context) {
        // The logic is initialized on the preview before the record is bound to it. The saved
        // colors and alpha are then applied through the same handlers the editor calls.
        logic.initView(getPreviewView())
        logic.bindRecord(getPreviewView(), record)
        onTextColorChanged(config.textColor)
        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    /**
     * Only the 42 and 44 codes are matched explicitly. Any other code, known or not, gets the 22
     * preview layout.
     */
    override fun getLayoutResId(code: String) =
        if (code == WidgetType.XPanel_Fat_Shark_42.code)
            R.layout.view_widget_xpanel_fat_shark_42_1_preview
        else if (code == WidgetType.XPanel_Fat_Shark_44.code)
            R.layout.view_widget_xpanel_fat_shark_44_1_preview
        else
            R.layout.view_widget_xpanel_fat_shark_22_1_preview

    override fun toJsonString(): String = GsonUtils.toJson(config)

    /**
     * The returned entries are seeded with the current config values, in the order text color,
     * background, alpha.
     */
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
        super.onAlphaChanged(alpha)
        config.alpha = alpha
        logic.applyAlpha(getPreviewView(), alpha)
    }

    override fun isCodeSupported(code: String): Boolean {
        // Every code is accepted, and the layout choice above covers the unmatched ones.
        return true
    }
}
