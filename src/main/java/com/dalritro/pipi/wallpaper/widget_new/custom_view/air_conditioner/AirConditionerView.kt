/*
 * Builds an air-conditioner widget face from an inflated layout and drives its indicators from an
 * AirConditionerWidgetState. updateState, updateBackground and setBackgroundAlpha all reach their
 * child views through findCachedView, which stores each view it finds in viewCache.
 * inflateColdSweepLayout adds a second layout into the same container, so its views become
 * reachable through the same lookup.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.BackgroundColorHelper
import unnamed.ViewAlphaHelper

class AirConditionerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Maps view ids to views found by findCachedView; entries are added only on a successful
     * lookup, so ids that were not found are looked up again on every later call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    init {
        LayoutInflater.from(context).inflate(R.layout.view_widget_creativity_air_conditioner, this)
    }
    /**
     * Attaches the cold-sweep layout beside the base layout. Ids looked up before this call and
     * not found were never cached, so they resolve once it has run.
     */
    fun inflateColdSweepLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_creativity_air_conditioner_cold_sweep, this, true)
    }

    /**
     * Every lookup here is forced with !! or cast to a non-null type, so an id missing from the
     * inflated layouts throws instead of being skipped.
     */
    fun updateState(state: AirConditionerWidgetState) {
        // When off, the seven indicators become INVISIBLE rather than GONE, so they keep their
        // layout space.
        if (state.state) {
            // 开关已打开，显示空调状态指示器
            findCachedView(R.id.ivMode)!!.visibility = View.VISIBLE
            // All indicators are shown first; the wind-direction pair is then overridden below, so
            // this blanket VISIBLE must stay before that step.
            findCachedView(R.id.tvWindSpeed)!!.visibility = View.VISIBLE
            findCachedView(R.id.ivWindSpeed)!!.visibility = View.VISIBLE
            findCachedView(R.id.tvWindDirection)!!.visibility = View.VISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility = View.VISIBLE
            findCachedView(R.id.tvTemperature)!!.visibility = View.VISIBLE
            findCachedView(R.id.tvTemperature2)!!.visibility = View.VISIBLE

            // 根据模式更新模式图标
            (findCachedView(R.id.ivMode) as ImageView).let {
                it.setImageResource(
                    if (state.mode == 2) {
                        R.mipmap.ic_widget_creativity_air_conditioner_hot
                    } else {
                        R.mipmap.ic_widget_creativity_air_conditioner_cold
                    }
                )
            }
            (findCachedView(R.id.ivWindSpeed) as ImageView).let {
                it.setImageResource(
                    when (state.windSpeed) {
                        2 -> R.mipmap.ic_widget_creativity_air_conditioner_speed2
                        3 -> R.mipmap.ic_widget_creativity_air_conditioner_speed3
                        else -> R.mipmap.ic_widget_creativity_air_conditioner_speed1
                    }
                )
            }
            // Only a wind direction of exactly 1 keeps its label and icon visible; 0 or 2 hides
            // both.
            val windDirection = state.windDirection == 1
            (findCachedView(R.id.tvWindDirection) as TextView).visibility =
                if (windDirection) View.VISIBLE else View.INVISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility =
                if (windDirection) View.VISIBLE else View.INVISIBLE

            (findCachedView(R.id.tvTemperature) as TextView).text = "${state.temperature}"

        } else {
            // 开关已关闭，隐藏空调状态指示器
            findCachedView(R.id.ivMode)!!.visibility = View.INVISIBLE
            findCachedView(R.id.tvWindSpeed)!!.visibility = View.INVISIBLE
            findCachedView(R.id.ivWindSpeed)!!.visibility = View.INVISIBLE
            findCachedView(R.id.tvWindDirection)!!.visibility = View.INVISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility = View.INVISIBLE
            findCachedView(R.id.tvTemperature)!!.visibility = View.INVISIBLE
            findCachedView(R.id.tvTemperature2)!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Hands the background image to BackgroundColorHelper; when the helper invokes the trailing
     * lambda, that lambda clears ivBg to a transparent image.
     */
    fun updateBackground(choose: BackgroundColorChoose) {
        BackgroundColorHelper.applyBackground(
            context = context,
            target = findCachedView(R.id.ivBg) as ImageView?,
            choose = choose,
        ) {
            findCachedView(R.id.ivBg)!!.let {
                (it as ImageView).setImageResource(android.R.color.transparent)
            }
        }
    }

    /**
     * The cast throws if ivBg is absent; the value is passed through unchanged, so any range check
     * is ViewAlphaHelper's.
     */
    fun setBackgroundAlpha(value: Int) {
        val ivBg = findCachedView(R.id.ivBg)
        ViewAlphaHelper.setAlpha(ivBg as ImageView, value)
    }
    /**
     * 根据 ID 查找 View，若已缓存则直接返回，避免多次调用 findViewById 的性能开销。
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * 清除缓存中的全部 View 引用。
     */
    fun clearCache() = viewCache.clear()
}
