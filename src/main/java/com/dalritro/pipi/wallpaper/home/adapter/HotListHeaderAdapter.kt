package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import unnamed.ImageLoader3

/**
 * 热门专题页顶部的专题标签，显示专题第一张壁纸作为封面
 */
class HotListHeaderAdapter :
    BaseQuickAdapter<TagGroupBean, BaseViewHolder>(R.layout.item_hot_tag_item_list_more) {

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        // A null or empty wallpaper list falls back to an empty url instead of throwing.
        val cover = item.list?.firstOrNull()?.reSizeImg ?: ""
        ImageLoader3.with(context).load(cover).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
    }
}
