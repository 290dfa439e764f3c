package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 空调小组件的编辑项：切换到 4x2 / 2x2 两种空调小组件，开关制冷/制热特效，以及预览制冷特效。
 * 可控制的空调（control 为 true）不显示特效开关。
 */
class AirConditionerEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface AirConditionerListener {
        fun onAirConditionerChanged(isHot: Boolean)
        fun onFirstWidgetClick()
        fun onSecondWidgetClick()
        fun onColdEffectClick()
    }

    private var listener: AirConditionerListener? = null
    private var config: EditConfig.AirConditioner? = null
    private var applying = false
    private val btnFirst = Button(context)
    private val btnSecond = Button(context)
    private val swEffect = Switch(context)
    private val btnColdEffect = Button(context)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(btnFirst)
            addView(btnSecond)
        })
        addView(swEffect)
        addView(btnColdEffect)
        btnFirst.setOnClickListener { listener?.onFirstWidgetClick() }
        btnSecond.setOnClickListener { listener?.onSecondWidgetClick() }
        btnColdEffect.setOnClickListener { listener?.onColdEffectClick() }
        // The applying flag guards against our own changes. setAirConditioner sets isChecked while
        // applying is true, so restoring a config neither writes back into it nor fires
        // onAirConditionerChanged.
        swEffect.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
            if (applying) return@setOnCheckedChangeListener
            config?.effect = checked
            listener?.onAirConditionerChanged(checked)
        }
    }

    fun setAirConditioner(config: EditConfig.AirConditioner) {
        this.config = config
        // Set just before isChecked and cleared right after it. Moving the isChecked line outside
        // this pair would report the restored state as a user toggle.
        applying = true
        swEffect.isChecked = config.effect
        applying = false
        // Exactly one widget button is selected: the first for configs without control, the second
        // for control configs.
        btnFirst.isSelected = !config.control
        btnSecond.isSelected = config.control
        swEffect.visibility = if (config.control) GONE else VISIBLE
    }

    fun setListener(listener: AirConditionerListener?) {
        this.listener = listener
    }
}
