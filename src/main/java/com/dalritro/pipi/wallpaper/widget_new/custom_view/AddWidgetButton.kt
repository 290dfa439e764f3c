package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * “添加小组件”按钮：按钮文字之前可带一个角标图标（如会员、看视频解锁），由 setIcon / setIconVisible 控制。
 * 文字等其余子视图来自布局。
 */
class AddWidgetButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context).apply { visibility = GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (16 * resources.displayMetrics.density).toInt()
        addView(iconView, 0, LayoutParams(size, size).apply { marginEnd = size / 4 })
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
    }

    fun setIconVisible(visibility: Int) {
        iconView.visibility = visibility
    }
}
