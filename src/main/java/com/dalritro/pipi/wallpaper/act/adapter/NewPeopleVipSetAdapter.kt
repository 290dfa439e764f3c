/*
 * Draws one numbered progress step per list row. The first completedCount steps show a completed
 * circle and the rest show their 1-based number, and each connector line takes its color from the
 * step's state.
 */
package com.dalritro.pipi.wallpaper.act.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class NewPeopleVipSetAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_layout_new_people_vip_set_list) {

    /**
     * Rows read this only when bound, so a change shows after the list rebinds.
     */
    var completedCount = 0


    override fun convert(holder: BaseViewHolder, item: Int) {
        convertItem(holder, item)
    }

    private fun convertItem(holder: BaseViewHolder, item: Int) {
        var index = holder.layoutPosition
        val texProgress = holder.itemView.findViewById<TextView>(R.id.tvProgress)
        val vLine = holder.itemView.findViewById<View>(R.id.vLine)

        // The first step has nothing before it, so its line is hidden.
        vLine.visibility = if (index == 0) View.GONE else View.VISIBLE
        // Converts to a 1-based step number. With completedCount 2, positions 0 and 1 become steps
        // 1 and 2 and show as completed, while position 2 becomes step 3 and shows "3".
        index += 1
        if (index > completedCount) {
            texProgress.setBackgroundResource(R.mipmap.new_status_circle_uncompleted)
            texProgress.text = "$index"
            vLine.setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "DndzcgVxAHQF"
                    )
                )
            )
        } else {
            texProgress.setBackgroundResource(R.mipmap.new_status_circle_completed)
            texProgress.text = ""
            vLine.setBackgroundColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "DndzcXBxBQV1"
                    )
                )
            )
        }

    }
}
