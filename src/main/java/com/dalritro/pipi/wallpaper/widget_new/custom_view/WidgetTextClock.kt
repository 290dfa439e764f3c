/*
 * Extends TextClock so the text shows the current time as soon as the view is built, using the
 * clock's own formats and time zone, and adds a by-id view lookup cache.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.TextClock
import java.util.Calendar
import java.util.TimeZone

open class WidgetTextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : TextClock(context, attrs, defStyle) {
    init {
        // 设置正确的时间值
        updateClockText()
    }

    private fun updateClockText() {
        val is24 = is24HourModeEnabled
        var format: CharSequence? = format24Hour
        val format12 = format12Hour
        if (format != null || format12 != null) {
            // In 24-hour mode the 24-hour pattern is preferred with the 12-hour one as fallback,
            // and otherwise the reverse. For example, 24-hour mode with only a 12-hour pattern set
            // uses that pattern. When both patterns are null, no text is set.
            format = if (is24) format ?: format12 else format12 ?: format
            val calendar: Calendar
            // A null time zone uses the device default.
            if (timeZone != null) {
                calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            } else {
                calendar = Calendar.getInstance()
            }
            calendar.setTimeInMillis(System.currentTimeMillis())
            val formatTime = DateFormat.format(format, calendar)
            setText(formatTime)
        }
    }

    /**
     * View的缓存容器
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 清除View的缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找缓存的View
     */
    open fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View?>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
