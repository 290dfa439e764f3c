package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelCoolViewLogic

/**
 * 超级面板（酷炫）的编辑：文字颜色、背景色与透明度，改动即时反映到预览
 */
class CoolEditProvider(record: ItemRecord) : BaseEditProvider(record) {

    private val logic = XPanelCoolViewLogic(record)

    private val config by lazy {
        record.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.createDefault(record.itemCode)
    }

    override fun bindEditor(context: Context) {
        logic.bind(getPreviewView(), itemRecord)
        logic.refresh()
        onTextColorChanged(config.textColor)
        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    override fun getLayoutResId(type: String): Int = when (type) {
        WidgetType.XPanel_Cool_42.code -> R.layout.layout_widget_anim_container_42
        WidgetType.XPanel_Cool_44.code -> R.layout.layout_widget_anim_container_44
        else -> R.layout.layout_widget_anim_container_22
    }

    override fun toJsonString(): String = GsonUtils.toJson(config)

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    override fun onTextColorChanged(textColor: ColorBean) {
        config.textColor = textColor
        logic.updateTextColor(textColor)
    }

    override fun onBackgroundColorChanged(backgroundColor: BackgroundColorChoose) {
        config.backgroundColor = backgroundColor
        logic.updateBackgroundColor(backgroundColor)
    }

    override fun onAlphaChanged(alpha: Int) {
        config.alpha = alpha
        logic.setBackgroundAlpha(alpha)
    }

    override fun isCodeSupported(code: String): Boolean = true
}
