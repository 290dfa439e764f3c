package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

/**
 * 热门专题列表：每个专题显示第一张壁纸，有会员壁纸时显示会员标记
 */
class HotSubjectAdapter(val activity: Activity) :
    BaseQuickAdapter<TagGroupBean, BaseViewHolder>(R.layout.item_interact_selection_list_adapter), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        val first = item.list?.firstOrNull()
        ImageLoader3.with(context).load(first?.reSizeImg ?: "").into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
        holder.itemView.findViewById<ImageView>(R.id.imgVipTag).visibility =
            if (item.list?.any { it.vipFeatures == 1 } == true) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.flAd).visibility = View.GONE
    }
}
