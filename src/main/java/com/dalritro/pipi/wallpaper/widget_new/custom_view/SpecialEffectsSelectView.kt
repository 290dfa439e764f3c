/*
 * Shows a titled, horizontal list of effect thumbnails built from
 * DesktopAudioManager.defaultEffects and keeps one highlighted. A caller passes its current
 * EditConfig.SpecialEffects to selectEffect, which highlights the row with the same name. Later
 * clicks write the chosen name back onto that same object, call
 * DesktopAudioManager.showEffectWithPermission and then notify the listener. The inner adapter
 * holds the selection as an index and redraws only the rows whose highlight changes.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.DesktopAudioManager
import unnamed.StringDecoder

/**
 * 特效 选择view
 */
class SpecialEffectsSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Called after each item click, once the name is recorded and the effect shown; it has no
     * arguments, so receivers read the result from the object given to selectEffect.
     */
    interface OnEffectSelectedListener {
        fun onEffectSelected()
    }

    private var listener: OnEffectSelectedListener? = null
    fun setListener(listener: OnEffectSelectedListener?) { this.listener = listener }

    private val adapter = SpecialEffectsAdapter()
    /**
     * Clicks change this object in place instead of replacing it; while it is null, a click still
     * highlights and shows the effect but records nothing.
     */
    private var selectedEffect: EditConfig.SpecialEffects? = null

    init {
        // Inflation must come first because the findViewById calls below look up views from this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_special_effects, this)

        findViewById<TextView>(R.id.tvTitle).apply {
            // The title is four spans: a black, bold 14sp span, then three 12sp spans with their
            // own colours.
            SpanUtils.with(this)
                    .append(StringDecoder.decode("yIyc36q/07iI0aSl"))
                    .setForegroundColor(Color.BLACK)
                    .setBold()
                    .setFontSize(14, true)
                    .append(StringDecoder.decode("wo293q20"))
                    .setForegroundColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
                    .setFontSize(12, true)
                    .append(StringDecoder.decode("xb+C0r6i0rOd0YSD1p+g16m32Kin"))
                    .setForegroundColor(Color.parseColor(StringDecoder.decode("DgIDdQZycQ==")))
                    .setFontSize(12, true)
                    .append(StringDecoder.decode("wo28"))
                    .setForegroundColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
                    .setFontSize(12, true)
                    .create()
        }

        var mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // 添加默认特效数据
        adapter.setList(DesktopAudioManager.defaultEffects.map {
            EditConfig.SpecialEffects(it.effectName, it.resId)
        }.toMutableList())

        adapter.setOnItemClickListener { _, _, pos ->
            adapter.selectPosition(pos)
            val data = adapter.data[pos]
            // 把所选中的特效名 记录下
            selectedEffect?.effectName = data.effectName

            DesktopAudioManager.showEffectWithPermission(context, data.effectName)
            listener?.onEffectSelected()
        }
    }

    /**
     * 选中 这个特效
     */
    fun selectEffect(effects: EditConfig.SpecialEffects) {
        this.selectedEffect = effects

        // 解析该特效在列表中的位置，并让他选中
        val posItem = adapter.data.find { it.effectName == effects.effectName }
        // If no row has this name, find returns null and indexOf(null) returns -1, which clears
        // the highlight. If names repeat, the first match wins.
        adapter.selectPosition(adapter.data.indexOf(posItem))
    }

    inner class SpecialEffectsAdapter : BaseQuickAdapter<EditConfig.SpecialEffects, BaseViewHolder>(R.layout.item_widget_config_for_special_effects) {

        private var selectedPosition = -1

        /**
         * Example: with row 2 highlighted, selectPosition(5) stores 5 and rebinds rows 2 and 5, so
         * convert recomputes isSelected for both. Any negative value is stored as -1, and then
         * only the old row is rebound.
         */
        fun selectPosition(value: Int) {
            val oldIndex = selectedPosition
            selectedPosition = if (value >= 0) {
                value
            } else {
                -1
            }
            notifyItemChanged(oldIndex)
            if (value >= 0) {
                notifyItemChanged(value)
            }
        }

        override fun convert(helper: BaseViewHolder, item: EditConfig.SpecialEffects) {
            helper.getView<ImageView>(com.seltarel.hhxq.R.id.ivCover).apply {
                setImageResource(item.resId)
                isSelected = (selectedPosition == helper.bindingAdapterPosition)
            }
        }
    }
}
