/*
 * Shows GravityBean items in two view types, 0 and 4, each with its own layout; only type 0 is
 * bound with data, by loading previewImage into imgCover.
 */
package com.dalritro.pipi.wallpaper.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.ImageLoader3

class HasSet3DListAdapter: BaseMultiItemQuickAdapter<GravityBean, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_has_set_wallpaper_mine_list)
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }
    override fun convert(holder: BaseViewHolder, item: GravityBean) {
        // Type 4 rows keep their inflated layout with no data bound.
        when(holder.itemViewType) {
            0 -> {
                ImageLoader3.with(context).load(item.previewImage).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
            }
        }
    }
}
