/*
 * Lets the user edit a memorial-day setting. A radio group picks the repeat cycle and a bottom
 * picker dialog picks the date. Both write into the bound EditConfig.MemorialDaySetting and notify
 * the listener. bindSetting should be called first, because until then an edit changes nothing but
 * checkedCycleId. The cycleTime codes 1, 2 and 3 map to the year, month and week buttons in both
 * directions, and any other value maps to no repeat.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import java.util.LinkedHashMap
import unnamed.StringDecoder
import unnamed.u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3

/**
 * Description: 倒数日设置
 */
class MemorialDaySettingView : LinearLayout {

    private val rgCycleTime: RadioGroup by lazy {
        findViewById(R.id.rgCycleTime)
    }

    private val tvTime by lazy {
        findViewById<TextView>(com.seltarel.hhxq.R.id.tvTime)
    }

    private var listener: OnSettingChangedListener? = null
    fun setListener(listener: OnSettingChangedListener?) { this.listener = listener }

    private var setting: EditConfig.MemorialDaySetting? = null

    /**
     * Mirrors the checked button so the change listener can skip an event for the id it already
     * holds. It starts at no repeat.
     */
    private var checkedCycleId = R.id.rbNoRepeating

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.widget_detail_custom_memorial_day_setting,
            this
        )

        rgCycleTime.setOnCheckedChangeListener { group, _ ->
            val checkedId = group.checkedRadioButtonId
            // -1 comes from clearCheck in bindSetting, and an equal id comes from bindSetting
            // re-checking the stored cycle, so binding never writes back or fires the listener.
            if (checkedId == -1 || checkedId == checkedCycleId) {
                return@setOnCheckedChangeListener
            }
            checkedCycleId = checkedId
            val cycleTime = when (checkedId) {
                R.id.rbPreYear -> 1
                R.id.rbPreMonth -> 2
                R.id.rbPreWeek -> 3
                else -> 0
            }
            // Changes the bound setting in place. With no setting bound, this and the text update
            // do nothing, but the listener still fires.
            setting?.cycleTime = cycleTime
            updateTimeText()
            listener?.onSettingChanged()
        }

        findViewById<ConstraintLayout>(R.id.clTime).setOnClickListener {
            showTimePicker(context)
        }
    }

    private fun showTimePicker(context: Context) {
        // 设置允许自定义布局
        val pvCustomTime = u60f3u8f6cu73a9u7545u73a9u60f3u60f3u60f3(context) { date, _ ->
            setting?.time = date.time
            updateTimeText()
            listener?.onSettingChanged()
        }.layout(R.layout.dialog_widget_custom_memorial_day_setting) {}
            .setType(
                when (checkedCycleId) {
                    // For a yearly cycle the first of the six type flags is false, so the picker
                    // gets one column fewer than for the other cycles. The last three flags are
                    // false in both cases.
                    R.id.rbPreYear -> {
                        booleanArrayOf(false, true, true, false, false, false)
                    }
                    else -> {
                        booleanArrayOf(true, true, true, false, false, false)
                    }
                }
            )
            .setDate(
                Calendar.getInstance().apply {
                    // The picker opens on the stored time, or on the current time when no setting
                    // is bound.
                    timeInMillis = setting?.time ?: System.currentTimeMillis()
                }
            )
            .isDialog(true)
            .setOutSideCancelable(true)
            .setCancelable(false)
            .setDecorVisible(true)
            .build()

        (pvCustomTime.findViewById(com.seltarel.hhxq.R.id.tvConfirm)).setOnClickListener {
            // The custom confirm button calls returnData itself so that the selection callback
            // above runs, then closes the dialog.
            pvCustomTime.returnData()
            pvCustomTime.dismiss()
        }

        (pvCustomTime.findViewById(com.seltarel.hhxq.R.id.bg)).setOnClickListener {
            // 拦截背景点击
        }

        // The window is changed after build and before show. The width is written into the window
        // attributes as the full screen width.
        val window = pvCustomTime.dialog.window

        window?.let {
            it.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            it.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            val attributes = it.attributes
            attributes.width = ScreenUtils.getScreenWidth()
        }

        pvCustomTime.show()
    }

    fun bindSetting(setting: EditConfig.MemorialDaySetting) {
        this.setting = setting
        // Clearing first means check always changes the selection, even when the stored cycle is
        // already checked. Both resulting events are filtered out by the change listener.
        rgCycleTime.clearCheck()
        checkedCycleId = when (setting.cycleTime) {
            1 -> R.id.rbPreYear
            2 -> R.id.rbPreMonth
            3 -> R.id.rbPreWeek
            else -> R.id.rbNoRepeating
        }
        rgCycleTime.check(checkedCycleId)
        updateTimeText()
    }

    private fun updateTimeText() {
        // The text stays unchanged until a setting is bound. The date pattern is chosen by the
        // same cycleTime code.
        val setting = setting ?: return
        tvTime.text = TimeUtils.millis2String(
            setting.time, when (setting.cycleTime) {
                1 -> {
                    StringDecoder.decode("YHwYU1U=")
                }
                2 -> {
                    StringDecoder.decode("SVXToJQ=")
                }
                3 -> {
                    StringDecoder.decode("aHRw")
                }
                else -> {
                    StringDecoder.decode("VEhMThx5eRxVUw==")
                }
            }
        )
    }

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks up the map first and falls back to findViewById. Only non-null results are stored, so
     * a missing id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            } else {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Fired after the user changes the cycle or confirms a time, once the bound setting has been
     * updated.
     */
    interface OnSettingChangedListener {
        fun onSettingChanged()
    }
}
