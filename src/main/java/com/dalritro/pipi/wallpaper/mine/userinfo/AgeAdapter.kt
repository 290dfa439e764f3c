/*
 * Shows age option strings in a list and keeps one row marked as chosen. convert only fills each
 * row's text, while updateSelection moves the check icon and background from the last chosen
 * position to a new one and remembers it.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class AgeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gender_list) {
    private var selectedPosition = 0

    // Moves the check mark and highlight from the previously selected item to the given one
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateSelection(position: Int) {
        // The old row is cleared before the new one is marked, so calling this with the current
        // position still leaves that row shown as checked. The ?. calls skip any row whose view
        // lookup returns null.
        getViewByPosition(selectedPosition, R.id.item_gender_checked_imag)?.visibility = View.GONE
        getViewByPosition(selectedPosition, com.seltarel.hhxq.R.id.age)?.background =  context.getDrawable(R.drawable.bg_f8f9fa_c16)
        getViewByPosition(position, R.id.item_gender_checked_imag)?.visibility = View.VISIBLE
        getViewByPosition(position, com.seltarel.hhxq.R.id.age)?.background =  context.getDrawable(R.drawable.bg_1afae14d_c16)
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.findViewById<TextView>(R.id.age).text = item
    }

}
