package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import unnamed.BackgroundColorHelper
import unnamed.ViewAlphaHelper
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 纪念日小组件的视图逻辑：标题、到纪念日的天数、纪念日日期、文字颜色、背景与透明度。
 * 重复周期 cycleTime：1 每年，2 每月，3 每周，0 不重复（过了之后显示已过去的天数）。
 */
class MemorialDayViewLogic {

    private var daysRemaining = 0

    /** 最近一次 updateTexts 算出的到纪念日的天数；不重复且已过去时为负数 */
    fun getDaysRemaining(): Int = daysRemaining

    fun updateTexts(view: View, context: Context, config: MemorialDayConfig) {
        val target = nextOccurrence(config.memorialSetting.time, config.memorialSetting.cycleTime)
        // Both ends are at midnight, so the difference is whole days.
        daysRemaining = daysBetween(today(), target)
        view.findViewById<TextView>(R.id.tvTitle)?.text = config.text.text
        // The absolute value is shown; the sign only tells whether the day is ahead or past.
        view.findViewById<TextView>(R.id.tvDayNumber)?.text = abs(daysRemaining).toString()
        view.findViewById<TextView>(R.id.tvMemorialDay)?.text =
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(target.timeInMillis))
    }

    fun updateTextColor(view: View, context: Context, config: MemorialDayConfig) {
        if (config.textColor.disable) return
        listOf(R.id.tvTitle, R.id.tvDayNumber, R.id.tvMemorialDay).forEach {
            view.findViewById<TextView>(it)?.setTextColor(config.textColor.color)
        }
    }

    /** 背景；所选背景用不上时用默认配置的背景 */
    fun updateBackground(view: View, context: Context, config: MemorialDayConfig, defaultConfig: MemorialDayConfig) {
        val bg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackground(context, bg, config.backgroundColor) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    fun updateBackgroundAlpha(view: View, context: Context, config: MemorialDayConfig) {
        val bg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        ViewAlphaHelper.applyAlpha(bg, config.alpha)
    }

    private fun today(): Calendar = Calendar.getInstance().apply { clearTime() }

    private fun Calendar.clearTime() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** 纪念日 time 在今天及以后最近的一次；不重复时就是它本身 */
    private fun nextOccurrence(time: Long, cycleTime: Int): Calendar {
        val date = Calendar.getInstance().apply {
            timeInMillis = time
            // The time of day is dropped, so a memorial later today still counts as today.
            clearTime()
        }
        val field = when (cycleTime) {
            1 -> Calendar.YEAR
            2 -> Calendar.MONTH
            3 -> Calendar.WEEK_OF_YEAR
            else -> return date
        }
        val today = today()
        val start = date.clone() as Calendar
        var steps = 0
        // A date equal to today is not before it, which gives 0 days. Each step adds to the
        // original date, not the last result, so month ends aren't clamped cumulatively. Example:
        // Jan 31 monthly gives Feb 28, then Mar 31, not Mar 28.
        while (date.before(today)) {
            steps++
            date.timeInMillis = start.timeInMillis
            date.add(field, steps)
        }
        return date
    }

    private fun daysBetween(from: Calendar, to: Calendar): Int =
        Math.round((to.timeInMillis - from.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
}
