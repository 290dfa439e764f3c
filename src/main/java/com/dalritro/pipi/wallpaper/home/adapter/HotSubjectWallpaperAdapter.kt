package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader3

/**
 * One subject's row in HotSubjectAdapter: type 0 is a wallpaper cover, type 4 the trailing "more" entry.
 */
class HotSubjectWallpaperAdapter : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_has_set_wallpaper_mine_list)
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        when (holder.itemViewType) {
            // Only covers bind data; the "more" entry shows its layout unchanged.
            0 -> ImageLoader3.with(context).load(item.reSizeImg)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
        }
    }
}
