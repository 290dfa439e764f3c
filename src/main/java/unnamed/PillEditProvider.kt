package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.BatteryViewLogic

/**
 * Pill Type Code: XPanel_Pill
 */
internal class PillEditProvider(itemRecord: ItemRecord) : BaseEditProvider(itemRecord) {

    private var config = BatteryCustomConfig.create(this.itemRecord.itemCode)
    private val viewLogic = BatteryViewLogic(itemRecord)

    override fun isSupportedType(type: String): Boolean {
        return type == WidgetType.XPanel_Pill.code
    }

    override fun loadConfig(context: Context) {
        viewLogic.rootView = createRootView()
        viewLogic.updateBatteryLevel()

        itemRecord.parseConfig(BatteryCustomConfig::class.java)?.let {
            config = it
            applyTextColor(config.textColor)
            applyBackgroundColor(config.backgroundColor)
        }
    }

    override fun getLayoutRes(type: String): Int {
        return when (type) {
            WidgetType.XPanel_Strange_Face.code -> R.layout.view_widget_strange_face_power_22_1
            WidgetType.XPanel_Panda.code -> R.layout.view_widget_panda_power_22_1
            WidgetType.XPanel_Pill.code -> R.layout.view_widget_power_pill_22
            WidgetType.XPanel_Expression_12.code -> R.layout.view_widget_expression_battery_12_1_preview
            WidgetType.XPanel_Expression_21.code -> R.layout.view_widget_expression_battery_21_1_preview
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> R.layout.view_widget_mlik_tea_bear_battery_22
            else -> R.layout.view_widget_power_pill_22
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        return when (itemRecord.itemCode) {
            WidgetType.XPanel_Strange_Face.code, WidgetType.XPanel_Panda.code -> {
                listOf(EditConfig.TextColor(config.textColor))
            }

            WidgetType.XPanel_Pill.code -> {
                listOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor)
                )
            }

            WidgetType.XPanel_Expression_12.code, WidgetType.XPanel_Expression_21.code -> {
                listOf(
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
                )
            }

            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                listOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
                )
            }

            else -> emptyList()
        }
    }

    override fun toJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun applyTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(bean)
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        viewLogic.updateBackgroundColor(choose)
    }

    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        config.alpha = alpha
        viewLogic.updateBackgroundLevel(alpha)
    }


}
