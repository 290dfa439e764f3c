/*
 * Binds AirPods style items to a list in which each cell shows the style's cover image. The cover
 * is highlighted when its row matches the stored position, and a "used" label appears when the
 * item's widget code equals the stored code. Both setters redraw every row, so the highlight and
 * label follow the latest values without reloading the data.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.SelectedImageView
import unnamed.AirpodsWidgetBean

class AirpodsStyleAdapter : BaseQuickAdapter<AirpodsWidgetBean, BaseViewHolder>(R.layout.item_airpods_style) {

    /**
     * Compared against holder.layoutPosition in convert, and used as the index in getSelectedItem.
     */
    private var selectedPosition: Int = 0

    /**
     * An empty value hides the used label on every row, because convert checks isNotEmpty before
     * comparing codes.
     */
    private var selectedCode: String = ""

    /**
     * notifyDataSetChanged rebinds all rows, so the old and new cells both redraw their highlight.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setSelectedCode(code: String) {
        this.selectedCode = code
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AirpodsWidgetBean) {
        val style = item.style
        holder.itemView.findViewById<SelectedImageView>(R.id.ivCover).setImageResource(style.resId)

        holder.itemView.findViewById<SelectedImageView>(R.id.ivCover)
            .setSelected(selectedPosition == holder.layoutPosition)
        holder.itemView.findViewById<TextView>(R.id.tvUsed)
            .visibility =
            if (selectedCode.isNotEmpty() && selectedCode == item.widgetInfo.widgetCode)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Returns null only when the list is empty; otherwise it returns the item at selectedPosition.
     */
    fun getSelectedItem(): AirpodsWidgetBean? {
        if (data.isEmpty()) {
            return null
        }
        return data[selectedPosition]
    }
}
