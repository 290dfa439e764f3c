package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean

/**
 * 智能面板：头像、一行文字与电量
 */
class XPanelSmartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val ivAvatar = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val tvText = TextView(context)
    private val tvBattery = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(ivAvatar, LayoutParams(size, size))
        addView(tvText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvBattery, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** 头像来自相册图片（filePath）或预置图（resId） */
    fun setAvatar(avatar: CustomAvatarBean?) {
        when {
            avatar == null -> ivAvatar.setImageDrawable(null)
            // filePath takes precedence over resId. decodeFile returns null for a missing or
            // unreadable file, which leaves the avatar empty.
            avatar.filePath.isNotEmpty() -> ivAvatar.setImageBitmap(BitmapFactory.decodeFile(avatar.filePath))
            avatar.resId != 0 -> ivAvatar.setImageResource(avatar.resId)
            else -> ivAvatar.setImageDrawable(null)
        }
    }

    fun setText(text: String) {
        tvText.text = text
    }

    /** 电量百分比 */
    fun setBattery(level: Int) {
        // Shown as given, with no clamping, e.g. 85 becomes "85%".
        tvBattery.text = "$level%"
    }

    fun setTextColor(color: Int) {
        tvText.setTextColor(color)
        // The text and the battery share one color.
        tvBattery.setTextColor(color)
    }
}
