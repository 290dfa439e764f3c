package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 敲木鱼的方式：手动点击或自动敲击
 */
class WoodenFishTappingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface TappingMethodListener {
        fun onTappingMethodChanged(isAuto: Boolean)
    }

    private var listener: TappingMethodListener? = null
    private var config: EditConfig.WoodenFishTappingMethod? = null
    private var applying = false
    private val rbManual = RadioButton(context).apply { id = View.generateViewId() }
    private val rbAuto = RadioButton(context).apply { id = View.generateViewId() }
    private val group = RadioGroup(context).apply {
        orientation = HORIZONTAL
        addView(rbManual)
        addView(rbAuto)
    }

    init {
        addView(group)
        group.setOnCheckedChangeListener { _, checkedId ->
            if (applying) return@setOnCheckedChangeListener
            val isAuto = checkedId == rbAuto.id
            // The config is written before the listener runs, so the listener reads the new value.
            config?.auto = isAuto
            listener?.onTappingMethodChanged(isAuto)
        }
    }

    fun setTappingMethod(config: EditConfig.WoodenFishTappingMethod) {
        this.config = config
        applying = true
        group.check(if (config.auto) rbAuto.id else rbManual.id)
        applying = false
    }

    fun setListener(listener: TappingMethodListener?) {
        this.listener = listener
    }
}
