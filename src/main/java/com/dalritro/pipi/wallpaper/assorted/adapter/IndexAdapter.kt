/*
 * Draws page indicator dots for assorted wallpapers. The row at the selected position gets an
 * opaque black circle and every other row gets a translucent one. setSelectedPosition only stores
 * the index, so rows that are already bound keep their image until they are bound again.
 */
package com.dalritro.pipi.wallpaper.assorted.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean

class IndexAdapter : BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_wallpaper_index) {

    /**
     * This starts at 0, so the first dot is highlighted before any selection is made.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, assortedWallpaperBean: AssortedWallpaperBean) {
        if (selectedPosition == holder.layoutPosition) {
            holder.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_ff000000_circle)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_4d000000_circle)
        }
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
