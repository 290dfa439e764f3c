/*
 * Inflates a one-week calendar row, applies optional XML styling to it, fills the day numbers from
 * WidgetHelper.getWeekDayNumbers and marks today. The constructor reads colours, text sizes and
 * the arrow drawable and size, and pushes them through the public setters. It then calls
 * highlightToday. highlightToday repaints every day cell with weekDayTextColor and gives today's
 * cell todayTextColor. It also re-constrains the arrow ImageView under the matching title view
 * through a ConstraintSet on the inner layout cl1. The colour fields must therefore hold their
 * final values before highlightToday runs.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import java.util.Calendar
import unnamed.StringDecoder
import unnamed.WidgetHelper

class OneWeekCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Maps a view id to the view found for it. Only non-null results are stored, so an id that is
     * not found is searched again on every call. Entries stay until clearCachedViews empties the
     * map.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * Both colours are read later by highlightToday. They stay black when the view is built
     * without attributes.
     */
    private var weekDayTextColor: Int = Color.BLACK   // 普通日期文本颜色
    private var todayTextColor: Int = Color.BLACK    // 今天日期文本颜色

    init {
        // 加载当前布局的 XML 文件
        LayoutInflater.from(context).inflate(R.layout.view_widget_calendar_one_week, this)

        // Styling is read only when attributes are supplied. A view built in code keeps the black
        // defaults and the layout's own arrow size and drawable.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OneWeekCalendarView)
            // 应用自定义属性
            val weekDayTitleTextColor =
                typedArray.getColor(R.styleable.OneWeekCalendarView_weekDayTitleTextColor, Color.BLACK)
            weekDayTextColor = typedArray.getColor(
                R.styleable.OneWeekCalendarView_weekDayTextColor,
                Color.BLACK
            )
            // The fallback is the day colour resolved just above. If todayTextColor is omitted,
            // today looks like any other day.
            todayTextColor =
                typedArray.getColor(R.styleable.OneWeekCalendarView_todayTextColor, weekDayTextColor)

            // The pixel fallbacks come from dimension resources and are converted to Int to match
            // getDimensionPixelSize's default parameter.
            val weekDayTextSize = typedArray.getDimensionPixelSize(
                R.styleable.OneWeekCalendarView_weekDayTextSize,
                getDimensionPixelSize2(context, R.dimen.pipi_dp_11).toInt()
            )
            val weekDayTitleTextSize = typedArray.getDimensionPixelSize(
                R.styleable.OneWeekCalendarView_weekDayTitleTextSize,
                getDimensionPixelSize2(context, R.dimen.pipi_dp_12).toInt()
            )

            val arrowRes = typedArray.getResourceId(
                R.styleable.OneWeekCalendarView_arrowDrawable,
                R.mipmap.bg_super_widget_marquee_46_1_arrow
            )
            val arrowWidth = typedArray.getDimensionPixelSize(
                R.styleable.OneWeekCalendarView_arrowWidth,
                getDimensionPixelSize2(context, R.dimen.pipi_dp_30).toInt()
            )
            val arrowHeight = typedArray.getDimensionPixelSize(
                R.styleable.OneWeekCalendarView_arrowHeight,
                getDimensionPixelSize2(context, R.dimen.pipi_dp_22).toInt()
            )

            // 在这里根据属性更新视图外观
            findViewCached<ImageView>(R.id.ivArrow).apply {
                // Reassigning layoutParams makes the ImageView request a new layout with the new
                // width and height.
                val params = layoutParams
                params.width = arrowWidth
                params.height = arrowHeight
                layoutParams = params
            }

            // The day colour set here is overwritten again by highlightToday, which repaints from
            // the same field.
            setWeekDayTextColor(weekDayTextColor)
            setWeekDayTitleTextColor(weekDayTitleTextColor)
            setWeekDayTextSize(weekDayTextSize)
            setWeekDayTitleTextSize(weekDayTitleTextSize)
            setArrow(arrowRes)

            // Recycled only after every attribute has been read; the array must not be used after
            // this.
            typedArray.recycle()
        }


        // Runs with or without attrs, so the day numbers are filled in either case.
        highlightToday()  // 高亮显示当前日期
    }

    fun setArrow(resId: Int) {
        findViewCached<ImageView>(R.id.ivArrow).setImageResource(resId)
    }

    /**
     * This method does not update weekDayTextColor, so a later highlightToday call repaints the
     * cells with the stored field instead of this colour.
     */
    fun setWeekDayTextColor(color: Int) {
        findViewCached<TextView>(R.id.tvMonday).setTextColor(color)
        findViewCached<TextView>(R.id.tvTuesday).setTextColor(color)
        findViewCached<TextView>(R.id.tvWednesday).setTextColor(color)
        findViewCached<TextView>(R.id.tvThursday).setTextColor(color)
        findViewCached<TextView>(R.id.tvFirday).setTextColor(color)
        findViewCached<TextView>(R.id.tvSaturday).setTextColor(color)
        findViewCached<TextView>(R.id.tvSunday).setTextColor(color)
    }

    /**
     * COMPLEX_UNIT_PX keeps a value taken from getDimensionPixelSize from being scaled by display
     * density a second time.
     */
    fun setWeekDayTextSize(sizeInPixels: Int) {

        findViewCached<TextView>(R.id.tvMonday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )
        findViewCached<TextView>(R.id.tvTuesday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )
        findViewCached<TextView>(R.id.tvWednesday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )
        findViewCached<TextView>(R.id.tvThursday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )
        findViewCached<TextView>(R.id.tvFirday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )
        findViewCached<TextView>(R.id.tvSaturday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )
        findViewCached<TextView>(R.id.tvSunday).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
        )

    }

    /**
     * Each title view is looked up by resource name, built from a decoded prefix plus the index 1
     * to 7, under a decoded resource type in the app's own package.
     */
    fun setWeekDayTitleTextColor(color: Int) {
        for (i in 1..7) {
            val weekDayId =
                context.resources.getIdentifier(
                    StringDecoder.decode("WUdiUlRfcFBI") + i,
                    StringDecoder.decode("RFU="),
                    context.packageName
                )
            findViewById<TextView>(weekDayId).setTextColor(color)
        }
    }

    /**
     * Uses the same name-based lookup as the title colour setter and applies the size in raw
     * pixels.
     */
    fun setWeekDayTitleTextSize(sizeInPixels: Int) {
        for (i in 1..7) {
            val weekDayId =
                context.resources.getIdentifier(
                    StringDecoder.decode("WUdiUlRfcFBI") + i,
                    StringDecoder.decode("RFU="),
                    context.packageName
                )
            findViewById<TextView>(weekDayId).setTextSize(
                TypedValue.COMPLEX_UNIT_PX, sizeInPixels.toFloat()
            )
        }
    }

    /**
     * Matches each number against today's day of month as text. For example, on the 5th, today is
     * "5", and the cell whose number prints as "5" gets todayTextColor. Index 0 maps to the Sunday
     * cell, indices 1 to 6 map to Monday to Saturday, and any other index also lands on Sunday.
     */
    fun highlightToday() {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.DAY_OF_MONTH).toString()

        val weekDayNumbers = WidgetHelper.getWeekDayNumbers()

        // Every cell is reset first so that a highlight left from an earlier call is cleared.
        findViewById<TextView>(R.id.tvMonday).setTextColor(weekDayTextColor)
        findViewById<TextView>(R.id.tvTuesday).setTextColor(weekDayTextColor)
        findViewById<TextView>(R.id.tvWednesday).setTextColor(weekDayTextColor)
        findViewById<TextView>(R.id.tvThursday).setTextColor(weekDayTextColor)
        findViewById<TextView>(R.id.tvFirday).setTextColor(weekDayTextColor)
        findViewById<TextView>(R.id.tvSaturday).setTextColor(weekDayTextColor)
        findViewById<TextView>(R.id.tvSunday).setTextColor(weekDayTextColor)

        for (i in weekDayNumbers.indices) {
            // 第 0 列为周日
            val dayTextView = when (i) {
                1 -> findViewById<TextView>(R.id.tvMonday)
                2 -> findViewById<TextView>(R.id.tvTuesday)
                3 -> findViewById<TextView>(R.id.tvWednesday)
                4 -> findViewById<TextView>(R.id.tvThursday)
                5 -> findViewById<TextView>(R.id.tvFirday)
                6 -> findViewById<TextView>(R.id.tvSaturday)
                else -> findViewById<TextView>(R.id.tvSunday)
            }
            dayTextView.let {
                // The text is written for every index in the list, so the list's size decides how
                // many cells are filled.
                it.text = weekDayNumbers[i].toString()
                // Only the day of month is compared. If the list holds that number twice, each
                // matching cell is coloured and the arrow ends under the last match.
                if (weekDayNumbers[i].toString() == today) {

                    it.setTextColor(todayTextColor)

                    // 找到对应的 TextView
                    val weekDayId = context.resources.getIdentifier(
                        StringDecoder.decode("WUdiUlRfcFBI") + (i + 1),
                        StringDecoder.decode("RFU="),
                        context.packageName
                    )

                    // 修改 ConstraintLayout 的布局
                    val constraintSet = ConstraintSet()
                    // clone copies cl1's current constraints, so the other children keep their
                    // placement and only the arrow's start, end and top are rewired.
                    val clToday = findViewById<ConstraintLayout>(R.id.cl1)

                    constraintSet.clone(clToday)
                    // Tying both the start and the end to the title view centres the arrow
                    // horizontally under it; the top link places it just below.
                    constraintSet.connect(
                        R.id.ivArrow,
                        ConstraintSet.START,
                        weekDayId,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        R.id.ivArrow,
                        ConstraintSet.END,
                        weekDayId,
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        R.id.ivArrow,
                        ConstraintSet.TOP,
                        weekDayId,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.applyTo(clToday)
                }
            }
        }
    }

    /**
     * The cast is unchecked, so the returned type is whatever the caller asks for, and an id that
     * is not found yields null.
     */
    private fun <T : View?> findViewCached(id: Int): T {
        var tag = cachedViews.get(id)
        if (tag == null) {
            tag = this.findViewById<View?>(id)
            if (tag != null) {
                cachedViews[id] = tag
            }
        }
        return tag as T
    }

    /**
     * Call this after children are replaced, so later lookups find the new views instead of the
     * cached ones.
     */
    fun clearCachedViews() {
        cachedViews.clear()
    }
}
