package com.dalritro.pipi.wallpaper.mine

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.ImageLoader3

class HasSetListAdapter :
    BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>() {

    init {
        // Types 0, 1 and 2 are wallpaper covers and type 4 a "more" row. Each bean's item type picks the
        // layout.
        addItemType(0, R.layout.item_has_set_wallpaper_mine_list)
        addItemType(1, R.layout.item_has_set_wallpaper_mine_list)
        addItemType(2, R.layout.item_has_set_wallpaper_mine_list)
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }

    public override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        when (holder.itemViewType) {
            // Only the covers bind data. Type 4 rows show their layout unchanged.
            0, 1, 2 -> {
                //默认布局
                ImageLoader3.with(context).load(bean.wallpaperImg)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))

            }

        }
    }

}
