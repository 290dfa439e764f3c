/*
 * Drives a weekday-based calendar widget: it picks layouts, images, date labels, countdown text
 * and title margins from the current day of the week, and recolors the widget's text. resetViews
 * fills the shared textViews list from the view tree, and updateTextColor recolors most text
 * through that list, so resetViews should run first on the same view. updateWeekView and
 * updateViewLayout each read the clock themselves and look up drawables and ids by name at
 * runtime, where a name that is not found yields id 0.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.WidgetHelper
import java.util.Calendar

class CalendarWorkerViewLogic {
    /**
     * Filled only by resetViews and read by updateTextColor; it is cleared before each refill, so
     * views from an earlier layout are not kept.
     */
    private val textViews = mutableListOf<TextView>()
    
    /**
     * Indexed by todayIndex - 1 in updateViewLayout, so the six entries map to Monday through
     * Friday and then the weekend index 6.
     */
    private val titles = listOf(

        StringDecoder.decode("yI6e04ik3IuL0oie"),
        StringDecoder.decode("yI6e04ik3IuL0oie"),
        StringDecoder.decode("yYyg0aaC0aCZ0a2G"),
        StringDecoder.decode("yImT36ee0qCJ3oCR"),
        StringDecoder.decode("yYm+0L6Z076c0qSL"),
        StringDecoder.decode("yI6e04ik0aCZ0a2G")
    )

    /**
     * Lowers saturation and raises brightness by 0.2 each in HSV space; for example, saturation
     * 0.5 and value 0.6 become 0.3 and 0.8, which gives a lighter, paler variant of the input
     * color.
     */
    private fun shiftColor(color: Int): Int {
        // 创建一个 HSV 浮点数数组
        val hsv = FloatArray(3)

        // 将颜色转换为 HSV
        Color.colorToHSV(color, hsv)

        // 直接修改饱和度和亮度
        hsv[1] -= 0.2f // 减少饱和度
        hsv[2] += 0.2f // 增加亮度，使其看起来与原始颜色相异

        // 将 HSV 数值再转换为颜色
        return Color.HSVToColor(hsv)
    }

    /**
     * Returns seven "month月day日" labels for the current week, Sunday first, so index 1 is Monday
     * and index 5 is Friday; cal.add rolls over month ends, so a week that spans two months gets
     * labels from both.
     */
    private fun buildDateLabels(): List<String> {
        val cal = Calendar.getInstance()
        // Setting the first day to Sunday before setting DAY_OF_WEEK makes that set move back to
        // this week's Sunday, not ahead to a Sunday in a Monday-first week.
        cal.firstDayOfWeek = Calendar.SUNDAY  // 设置周日为一周的开始
        // 把当前日历设置到本周的第一天
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val result = mutableListOf<String>()
        // 加入本周七天的日期（从周日开始）
        repeat(7) {
            val month = cal.get(Calendar.MONTH) + 1 // Calendar.MONTH 从0开始，所以要加一
            val day = cal.get(Calendar.DAY_OF_MONTH)
            result += "${month}月${day}日" // 添加格式化的日期字符串
            // 天数加一，用于下一次迭代
            cal.add(Calendar.DATE, 1)
        }
        return result
    }

    // 更新周加班的view
    fun updateWeekView(context: Context, view: View) {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        // 周六周日的话，显示周末布局，并且不做后续逻辑
        val clWorkDay = view.findViewById<ConstraintLayout>(R.id.clWorkDay)
        val clWeekends = view.findViewById<ConstraintLayout>(R.id.clWeekends)
        // On a weekend only clWeekends is shown, and the method returns before any label, image or
        // countdown is touched, so those keep their last content.
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            clWorkDay.visibility = View.GONE
            clWeekends.visibility = View.VISIBLE
            return
        } else {
            clWorkDay.visibility = View.VISIBLE
            clWeekends.visibility = View.GONE
        }

        // 日期展示
        val dateLabels = buildDateLabels()
        // i runs from 1 to 5 and reads dateLabels[i], which means indices 1..5 (Monday to Friday)
        // of the Sunday-first list.
        for (i in 1 until 6) {
            // The name is a decoded prefix plus 1..5; getIdentifier returns 0 for a name it cannot
            // find, and the check below skips that case.
            val resourceName = StringDecoder.decode("WUdiUlRfcFBI") + i
            val packageName = context.packageName

            // 获取资源ID
            val resourceId = context.resources.getIdentifier(resourceName, StringDecoder.decode("RFU="), packageName)

            // 如果资源ID有效，则使用它来查找TextView
            if (resourceId != 0) {
                val textView = view.findViewById<TextView>(resourceId)
                // 确保TextView已经找到
                textView?.text = dateLabels[i]
            }
        }

        // Weekends have already returned, so only the five weekday branches are reached here:
        // Monday gives 1 and Friday gives 5.
        val todayIndex = when (dayOfWeek) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            else -> 1
        }

        // Chooses the image whose resource name ends in the weekday index.
        val imgResourceName = StringDecoder.decode("RFxSaEZdUFZUQ25aXkdcVEZrUlBbVENVVEVuAAZu") + todayIndex
        val imgResourceId =
            context.resources.getIdentifier(imgResourceName, StringDecoder.decode("QFhFWlBE"), context.packageName)
        view.findViewById<ImageView>(R.id.ivImage)?.setImageResource(imgResourceId)
        // 动态设置textview的内容
        val untilCount  = 5 - todayIndex
        // untilCount is the number of days left until Friday: Monday gives 5 - 1 = 4, and Friday
        // gives 0, which takes the separate branch.
        view.findViewById<TextView>(R.id.tvUntilFriday)?.let {
            if (untilCount == 0) { //若距离周五“0”天了，表明现在是周五
                it.text = StringDecoder.decode("yYq/0pWd0qme0qCF1Y+j1KGS3o22")
            } else{
                it.text = StringDecoder.decode("xYao0JeP0aCZ04u53om72Yus162+") + "${untilCount}天"
            }
        }
    }

    /**
     * 更新日历加班 文字颜色
     */
    fun updateTextColor(view: View, record: ItemRecord, colorBean: ColorBean, defaultColor: ColorBean) {
        // Only these two item codes are handled; any other record leaves every color unchanged.
        if (record.itemCode == WidgetType.Calendar_Worker_22.code) {
            // Applies colorBean to every text view collected by resetViews and passes a lambda
            // that sets the default color.
            textViews.forEach {
                TextColorApplier.apply(it, colorBean) {
                    it.setTextColor(defaultColor.color)
                }
            }
        } else if (record.itemCode == WidgetType.Calendar_Worker_42.code) {
            // Rebuilds the same five date-label ids used in updateWeekView, so the date views can
            // be separated from the other text.
            val context = view.context
            // 动态获取日期TextView的ID
            val dateTextViewIds = (1..5).map { index ->
                context.resources.getIdentifier(
                    StringDecoder.decode("WUdiUlRfcFBI") + "$index",
                    StringDecoder.decode("RFU="),
                    context.packageName
                )
            }

            // 设置非日期TextView的颜色为colorBean
            textViews.filterNot { dateTextViewIds.contains(it.id) }.forEach {
                // Text views that are not date labels get colorBean unchanged.
                TextColorApplier.apply(it, colorBean) {
                    it.setTextColor(defaultColor.color)
                }
            }

            // 计算日期TextView的色码并应用
            val dateTextViewColor = ColorBean(shiftColor(colorBean.color), colorBean.disable)
            // The date views are looked up directly in view, not in textViews, so they are
            // recolored even if resetViews has not run.
            dateTextViewIds.mapNotNull { id ->
                view.findViewById<TextView>(id)
            }.forEach { tv ->
                TextColorApplier.apply(tv, dateTextViewColor) {
                    tv.setTextColor(Color.parseColor(StringDecoder.decode("DghwDnQNcQ==")))
                }
            }
        }
    }

    fun resetViews(view: View) {
        // Clearing first keeps the list from piling up duplicates when views are collected again.
        textViews.clear()
        WidgetHelper.collectTextViews(view, textViews)
    }

    fun updateViewLayout(context: Context, view: View) {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        // Unlike in updateWeekView, weekends map to 6 here, which selects the sixth background,
        // the else margin set and the last title.
        val todayIndex = when (dayOfWeek) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            else -> 6
        }

        val resName = StringDecoder.decode("RFxSaEZdUFZUQ25aXkdcVEZrUlBbVENVVEVuBgZu") + todayIndex
        val drawableId =
            context.resources.getIdentifier(resName, StringDecoder.decode("QFhFWlBE"), context.packageName)
        view.findViewById<ImageView>(R.id.ivViewBg)
            ?.setImageResource(drawableId)

        // The background is already set by now, so these early returns leave only the margins and
        // title untouched.
        val clRootView = view.findViewById<ConstraintLayout>(R.id.clRootView) ?: return
        val tvTitle = view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvTitle) ?: return
        // Cloning copies the root layout's current constraints, so applying the set changes only
        // the four tvTitle margins below.
        val constraintSet = ConstraintSet()
        constraintSet.clone(clRootView)

        val marginStart: Int
        val marginTop: Int
        val marginEnd: Int
        val marginBottom: Int

        when (todayIndex) {
            1 -> {
                marginStart = context.getDimensionPixelSize2(R.dimen.pipi_dp_70)
                marginTop = context.getDimensionPixelSize2(R.dimen.pipi_dp_59)
                marginEnd = context.getDimensionPixelSize2(R.dimen.pipi_dp_26)
                marginBottom = context.getDimensionPixelSize2(R.dimen.pipi_dp_70)
            }
            2 -> {
                marginStart = context.getDimensionPixelSize2(R.dimen.pipi_dp_81)
                marginTop = context.getDimensionPixelSize2(R.dimen.pipi_dp_76)
                marginEnd = context.getDimensionPixelSize2(R.dimen.pipi_dp_9)
                marginBottom = context.getDimensionPixelSize2(R.dimen.pipi_dp_44)
            }
            // Wednesday and Thursday share these margins, and Friday below uses the same values.
            3, 4 -> {
                marginStart = context.getDimensionPixelSize2(R.dimen.pipi_dp_14)
                marginTop = context.getDimensionPixelSize2(R.dimen.pipi_dp_75)
                marginEnd = context.getDimensionPixelSize2(R.dimen.pipi_dp_76)
                marginBottom = context.getDimensionPixelSize2(R.dimen.pipi_dp_45)
            }
            5 -> {
                marginStart = context.getDimensionPixelSize2(R.dimen.pipi_dp_14)
                marginTop = context.getDimensionPixelSize2(R.dimen.pipi_dp_75)
                marginEnd = context.getDimensionPixelSize2(R.dimen.pipi_dp_76)
                marginBottom = context.getDimensionPixelSize2(R.dimen.pipi_dp_45)
            }
            else -> {
                marginStart = context.getDimensionPixelSize2(R.dimen.pipi_dp_39)
                marginTop = context.getDimensionPixelSize2(R.dimen.pipi_dp_63)
                marginEnd = context.getDimensionPixelSize2(R.dimen.pipi_dp_57)
                marginBottom = context.getDimensionPixelSize2(R.dimen.pipi_dp_66)
            }
        }

        constraintSet.setMargin(com.seltarel.hhxq.R.id.tvTitle, ConstraintSet.START, marginStart)
        constraintSet.setMargin(com.seltarel.hhxq.R.id.tvTitle, ConstraintSet.TOP, marginTop)
        constraintSet.setMargin(com.seltarel.hhxq.R.id.tvTitle, ConstraintSet.END, marginEnd)
        constraintSet.setMargin(com.seltarel.hhxq.R.id.tvTitle, ConstraintSet.BOTTOM, marginBottom)
        // applyTo writes the edited constraints back to clRootView.
        constraintSet.applyTo(clRootView)

        // todayIndex is 1..6 here, so the index stays within the six entries of titles.
        tvTitle.text = titles[todayIndex - 1]
        tvTitle.requestLayout()
    }
}
