package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 耳机连接弹窗的卡片：设备名、样式与电量（未连接时显示为不可用）
 */
class AirpodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvName = TextView(context)
    private val tvBattery = TextView(context)
    var style: String = ""
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(tvName)
        addView(tvBattery)
    }

    /** 样式名，对应一种耳机弹窗的外观 */
    fun setStyle(name: String) {
        style = name
        // The style name is also set as contentDescription, so accessibility services read it out.
        contentDescription = name
    }

    fun setDeviceName(name: String) {
        tvName.text = name
    }

    /** level 为电量百分比；enabled 为 false 时表示未连接 */
    fun updateBattery(level: Int, enabled: Boolean) {
        tvBattery.text = "$level%"
        tvBattery.isEnabled = enabled
        // When disconnected, the level is still shown, but the text is disabled and dimmed to 40%
        // opacity.
        tvBattery.alpha = if (enabled) 1f else 0.4f
    }
}
