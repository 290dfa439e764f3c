/*
 * Binds each IslandPetBean to item_island_main_pet, drawing its pet icon and a border color that
 * marks the one selected row. The selection defaults to 0, so the first item is highlighted until
 * it is set, and each change redraws every row.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class IslandMainPetAdapter() : BaseQuickAdapter<IslandPetBean, BaseViewHolder>(R.layout.item_island_main_pet) {

    override fun convert(holder: BaseViewHolder, item: IslandPetBean) {
        holder.itemView.findViewById<ImageView>(R.id.petIcon)
            .setBackgroundResource(item.pet.petIconId)

        if (selectedPosition == holder.layoutPosition) {
            holder.itemView.findViewById<ImageView>(R.id.petLayout)
                .setBackgroundResource(R.drawable.bg_transparent_c12_s2_ff28d4cf)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.petLayout)
                .setBackgroundResource(R.drawable.bg_transparent_c12_s2_ffebebeb)
        }
    }

    /**
     * This is not checked against the list size, so a position past the end highlights no row.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
