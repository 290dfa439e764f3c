package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * 时钟的时间格式设置：12 小时制或 24 小时制
 */
class ClockTimeFormatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface TimeFormatListener {
        fun onHourFormatChanged(is24: Boolean)
    }

    private var listener: TimeFormatListener? = null
    private var applying = false
    private val rb12 = RadioButton(context).apply { id = View.generateViewId(); text = "12" }
    private val rb24 = RadioButton(context).apply { id = View.generateViewId(); text = "24" }
    private val group = RadioGroup(context).apply {
        orientation = HORIZONTAL
        addView(rb12)
        addView(rb24)
    }

    init {
        addView(group)
        // Reports the choice only. The config passed to applyTimeFormat is neither kept nor
        // changed here.
        group.setOnCheckedChangeListener { _, checkedId ->
            if (!applying) listener?.onHourFormatChanged(checkedId == rb24.id)
        }
    }

    fun applyTimeFormat(config: com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.TimeFormat) {
        // The flag keeps the check below from reaching the listener, so showing a stored format is
        // not reported as a user change.
        applying = true
        group.check(if (config.is24HourFormat) rb24.id else rb12.id)
        applying = false
    }

    fun setListener(listener: TimeFormatListener) {
        this.listener = listener
    }
}
