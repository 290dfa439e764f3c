package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * “添加小组件”按钮：按钮文字之前可带一个角标图标（如会员、看视频解锁），由 setIcon / setIconVisible 控制。
 * 文字等其余子视图来自布局。添加进行中时 showLoading 以进度圈代替内容并停用点击，showContent 复原。
 */
class AddWidgetButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context).apply { visibility = GONE }
    private val progressView = ProgressBar(context).apply { visibility = GONE }
    private val hiddenByLoading = ArrayList<android.view.View>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (16 * resources.displayMetrics.density).toInt()
        // Index 0 keeps the icon ahead of children added later. The size is 16dp with a margin of
        // a quarter of that, e.g. 48px and 12px at density 3.
        addView(iconView, 0, LayoutParams(size, size).apply { marginEnd = size / 4 })
    }

    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
    }

    fun setIconVisible(visibility: Int) {
        iconView.visibility = visibility
    }

    fun showLoading() {
        if (progressView.parent == null) {
            val size = (20 * resources.displayMetrics.density).toInt()
            addView(progressView, LayoutParams(size, size))
        }
        // Already loading. Running the loop again would find nothing visible to hide.
        if (progressView.visibility == VISIBLE) return
        // Only views visible right now are hidden and recorded. showContent restores exactly
        // these, so a view that was already GONE, such as a hidden icon, stays hidden.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== progressView && child.visibility == VISIBLE) {
                child.visibility = GONE
                hiddenByLoading.add(child)
            }
        }
        progressView.visibility = VISIBLE
        // Clicks stay blocked until showContent.
        isEnabled = false
    }

    fun showContent() {
        progressView.visibility = GONE
        hiddenByLoading.forEach { it.visibility = VISIBLE }
        hiddenByLoading.clear()
        isEnabled = true
    }
}
