/*
 * Builds the stored settings for memorial-day widgets: the display text, the date setting, the
 * background, the text colour and the alpha. A widget code picks a preset, and any code without a
 * preset gets the plain constructor defaults. The two Cute Rabbit presets work out their date when
 * they are built, so each new config gets the Saturday of the week it was created in.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import unnamed.StringDecoder

/**
 * backgroundColor, textColor and alpha are var, so they can be changed after creation, while text
 * and memorialSetting stay fixed once built.
 */
@Keep
class MemorialDayConfig(
    val text: EditConfig.CustomText = EditConfig.CustomText(
        StringDecoder.decode("yYu+04qC0aG80Jad"), StringDecoder.decode("y7mk04qY0a2Z04mt2YCA"), 10
    ),
    val memorialSetting: EditConfig.MemorialDaySetting = EditConfig.MemorialDaySetting(
        0,
        1684565598000L
    ), //日期类型、选中的年月日
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.Custom(StringDecoder.decode("DndzcXdycg==")),//背景色
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),//字体颜色
    var alpha: Int = 100, //透明度
) {

    companion object {
        /** The callers ask for the default config under these names too. */
        fun createDefault(code: String): MemorialDayConfig = createByWidgetCode(code)


        // Saturday of the current week (the day before when today is Sunday)
        private fun nextMondayMillis(): Long {
            // The calendar keeps the current time of day, so the result carries the same hours and
            // minutes as now.
            val calendar = Calendar.getInstance()

            // Stepping back one day from Sunday lands on the Saturday just before it. When the day
            // of the month is 1, the lenient calendar rolls back into the previous month.
            if (calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                calendar.set(
                    Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] - 1
                )
            } else {
                // This moves to Monday of the calendar's current week, and adding five days gives
                // Saturday. For example, a Wednesday goes to Monday and then to the Saturday three
                // days after the Wednesday.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendar.set(
                    Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] + 5
                )
            }
            return calendar.timeInMillis
        }

        /**
         * The match is by exact string equality against each WidgetType's code.
         */
        fun createByWidgetCode(widgetCode: String): MemorialDayConfig {
            return when (widgetCode) {
                // The birthday preset replaces the default second text and uses an image resource
                // as the background. It keeps the default date setting.
                WidgetType.Memorial_Birthday_42.code -> MemorialDayConfig(
                    text = EditConfig.CustomText(
                        StringDecoder.decode("yYu+04qC0aG80Jad"), StringDecoder.decode("xYao0JeP06Wu0aaI"), 10
                    ),
                    backgroundColor = BackgroundColorChoose.Resource(R.mipmap.img_widget_memorial_birthday_42_1),
                )
                // Both Love presets keep the default text and date setting and change only the
                // background image.
                WidgetType.Memorial_Love_42.code -> MemorialDayConfig(
                    backgroundColor = BackgroundColorChoose.Resource(R.mipmap.img_widget_memorial_love_42_1),
                )
                WidgetType.Memorial_Love_22.code -> MemorialDayConfig(
                    backgroundColor = BackgroundColorChoose.Resource(R.mipmap.img_widget_memorial_love_22_1),
                )
                // The Cute Rabbit presets set the first MemorialDaySetting argument to 3, where
                // the default is 0, and use the computed Saturday as the date. Calling
                // nextMondayMillis here means each call gives a fresh timestamp.
                WidgetType.Memorial_Cute_Rabbit_42.code -> MemorialDayConfig(
                    text = EditConfig.CustomText(
                        StringDecoder.decode("yYu+04qC0aG80Jad"), StringDecoder.decode("xYao0JeP0aCZ0a2G"), 10
                    ),
                    memorialSetting = EditConfig.MemorialDaySetting(3, nextMondayMillis()),
                    backgroundColor = BackgroundColorChoose.Resource(R.mipmap.img_widget_memorial_day_cuterabbit_42_1),
                )
                WidgetType.Memorial_Cute_Rabbit_22.code -> MemorialDayConfig(
                    text = EditConfig.CustomText(
                        StringDecoder.decode("yYu+04qC0aG80Jad"), StringDecoder.decode("xYao0JeP0aCZ0a2G"), 10
                    ),
                    memorialSetting = EditConfig.MemorialDaySetting(3, nextMondayMillis()),
                    backgroundColor = BackgroundColorChoose.Resource(R.mipmap.img_widget_memorial_day_cuterabbit_22_1),
                )
                else -> MemorialDayConfig()
            }
        }
    }

}
