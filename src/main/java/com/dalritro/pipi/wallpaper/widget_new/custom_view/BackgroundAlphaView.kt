package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 背景透明度设置：0~100 的滑杆，拖动时通知新的透明度
 */
class BackgroundAlphaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface AlphaListener {
        fun onAlphaChanged(alpha: Int)
    }

    private var listener: AlphaListener? = null
    private var config: EditConfig.Alpha? = null
    private val tvValue = TextView(context)
    /**
     * 0..100 matches alpha as a percentage. SeekBar clamps out-of-range progress into this range.
     */
    private val seekBar = SeekBar(context).apply { max = 100 }

    init {
        orientation = HORIZONTAL
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvValue, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                tvValue.text = "$progress%"
                // Progress set by applyAlpha arrives with fromUser false. The label updates, but
                // the config is not written and the listener is not called.
                if (!fromUser) return
                config?.alpha = progress
                listener?.onAlphaChanged(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun applyAlpha(config: EditConfig.Alpha) {
        this.config = config
        // Setting the same progress again fires no change callback, so the label is set directly
        // below.
        seekBar.progress = config.alpha
        tvValue.text = "${config.alpha}%"
    }

    fun setListeners(listener: AlphaListener) {
        this.listener = listener
    }
}
