/*
 * Draws a horizontal row of dot indicators, one per index, with the selected dot black and the
 * rest gray. Creator.create is the only way to build it, because the constructor is private. It
 * fills the list with the integers 0 until count, sets a horizontal LinearLayoutManager, attaches
 * the adapter and then sets the list. Selection is tracked only by position, so the item values
 * themselves do not affect the drawing.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class IndexAdapter private constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_widget_detail_index_adapter) {

    private var selectedPosition: Int = 0

    /**
     * Only stores the value and does not redraw; the dots change on the next bind. Use
     * updateSelectedPosition to refresh them at once.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    companion object Creator {
        fun create(context: Context, recyclerView: RecyclerView, count: Int): IndexAdapter {
            val list = mutableListOf<Int>()
            // For example, count 3 gives the items 0, 1 and 2; a count of zero or less gives an
            // empty row.
            for (i in 0 until count) {
                list.add(i)
            }

            recyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            val adapter = IndexAdapter()
            recyclerView.adapter = adapter
            adapter.setList(list)

            return adapter
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val index = item as Int
        convertIndex(holder, index)
    }

    /**
     * The colour is chosen from holder.layoutPosition rather than the position argument, so the
     * dot in row 2 turns black only when selectedPosition is 2.
     */
    fun convertIndex(holder: BaseViewHolder, position: Int) {
        val imgIndex = holder.itemView.findViewById<ImageView>(R.id.imgIndex)
        imgIndex.setImageResource(
            if (selectedPosition == holder.layoutPosition)
                R.drawable.bg_circle_black
            else
                R.drawable.bg_circle_gray
        )
    }

    fun updateSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
