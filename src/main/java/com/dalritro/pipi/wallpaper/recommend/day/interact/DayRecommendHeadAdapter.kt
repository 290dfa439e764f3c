/*
 * Shows each WallPaperBean as one item_magic_head_list row: the type label is hidden and the
 * bean's resized image is loaded into the preview view through ImageLoader3. The class also takes
 * on the LoadMoreAdapter type.
 */
package com.dalritro.pipi.wallpaper.recommend.day.interact

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.item_magic_head_list.view.*
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

class DayRecommendHeadAdapter
    :BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_magic_head_list),
    LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        // This runs on every bind, so a recycled row keeps its label hidden whatever state it had
        // before.
        holder.itemView.magictypeLabel.visibility = View.GONE
        ImageLoader3.with(context)
            .load(item.reSizeImg)
            .into(holder.itemView.magicHeadPreviewImage)
    }
}
