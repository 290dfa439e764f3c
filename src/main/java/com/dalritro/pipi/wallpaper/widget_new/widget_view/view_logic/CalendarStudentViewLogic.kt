package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import java.util.Calendar
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.WidgetHelper

class CalendarStudentViewLogic {
    private val weekdayTitles = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    private val textRows = listOf(
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    )
    private val pinyinRows = listOf(
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ),
        listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    )
    private val textViews = mutableListOf<TextView>()



    fun collectTextViews(view: View) {
        textViews.clear()
        WidgetHelper.collectTextViews(view, textViews)
    }

    /**
     * 更新文本颜色
     *
     * @param view 视图
     * @param color 颜色
     * @param defaultColor 默认颜色
     */
    fun updateTextColor(view: View, color: ColorBean, defaultColor: ColorBean) {
        // 对已收集的每个 TextView 应用颜色，回退时使用默认颜色
        textViews.forEach { footer ->
            TextColorApplier.applyTextColor(footer, color) {
                footer.setTextColor(defaultColor.color)
            }
        }
    }

    /**
     * 更新背景：按星期选择背景资源
     *
     * @param context 上下文
     * @param view 视图
     * @param config 配置
     * @param item 小部件项
     */
    fun updateBackground(context: Context, view: View, config: StudentCalendarConfig, item: ItemRecord) {
        val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val index = when (weekday) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            else -> 6
        }
        val isBoy = config.isBoy()
        val resName = if (isBoy && item.itemCode == WidgetType.Calender_Student_42.code) StringDecoder.decode(
            ""
        ) + index
        else if (isBoy && item.itemCode == WidgetType.Calender_Student_22.code) StringDecoder.decode(
            ""
        ) + index
        else if (item.itemCode == WidgetType.Calender_Student_42.code) StringDecoder.decode(
            ""
        ) + index
        else StringDecoder.decode(
            ""
        ) + index
        val resId = context.resources.getIdentifier(
            resName,
            StringDecoder.decode(""),
            context.packageName
        )
        view.findViewById<ImageView>(R.id.ivViewBg)?.setImageResource(resId)
    }

    /**
     * 更新文本内容：根据星期索引设置标题、文本和拼音
     *
     * @param view 视图
     * @param item 小部件项
     */
    fun updateTexts(view: View, item: ItemRecord) {
        val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val index = when (weekday) {
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            else -> 5
        }
        if (item.itemCode == WidgetType.Calender_Student_22.code) {
            view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvTitle)?.text = weekdayTitles[index]
        } else if (item.itemCode == WidgetType.Calender_Student_42.code) {
            view.findViewById<TextView>(R.id.tvText1)?.text = textRows[index][0]
            view.findViewById<TextView>(R.id.tvText2)?.text = textRows[index][1]
            view.findViewById<TextView>(R.id.tvText3)?.text = textRows[index][2]
            view.findViewById<TextView>(R.id.tvText4)?.text = textRows[index][3]
            view.findViewById<TextView>(R.id.tvPinyin1)?.text = pinyinRows[index][0]
            view.findViewById<TextView>(R.id.tvPinyin2)?.text = pinyinRows[index][1]
            view.findViewById<TextView>(R.id.tvPinyin3)?.text = pinyinRows[index][2]
            view.findViewById<TextView>(R.id.tvPinyin4)?.text = pinyinRows[index][3]
        }
    }
}
