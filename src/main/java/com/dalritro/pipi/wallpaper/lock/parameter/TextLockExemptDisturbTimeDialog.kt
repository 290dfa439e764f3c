package com.dalritro.pipi.wallpaper.lock.parameter

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import com.lxj.xpopup.core.BottomPopupView

/**
 * 文字锁屏免打扰时长的选择：解锁后这段时间内不再弹出锁屏
 */
class TextLockExemptDisturbTimeDialog(
    activity: Activity,
    private val onSelected: (Interval) -> Unit
) : BottomPopupView(activity) {

    /** 可选的免打扰时长，time 为毫秒 */
    enum class Interval(val enumName: String, val time: Long) {
        /**
         * 0 ms turns the exemption off.
         */
        NONE("Off", 0L),
        /**
         * 5 * 60 * 1000 = 300000 ms. The L suffix makes the product a Long.
         */
        FIVE_MINUTES("5min", 5 * 60 * 1000L),
        FIFTEEN_MINUTES("15min", 15 * 60 * 1000L),
        THIRTY_MINUTES("30min", 30 * 60 * 1000L),
        ONE_HOUR("1h", 60 * 60 * 1000L)
    }

    override fun onCreate() {
        super.onCreate()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        // Buttons appear in declaration order, so reordering entries reorders the list.
        Interval.values().forEach { interval ->
            val button = Button(context)
            button.text = interval.enumName
            button.setOnClickListener {
                // The callback runs before the dialog dismisses itself.
                onSelected(interval)
                dismiss()
            }
            content.addView(button)
        }
        addView(content)
    }
}
