package com.dalritro.pipi.wallpaper.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

/**
 * 设置过的重力壁纸列表：预览图和会员标记
 */
class GravityWallpaperListAdapter :
    BaseQuickAdapter<GravityBean, BaseViewHolder>(R.layout.item_gravity_list), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: GravityBean) {
        ImageLoader3.with(context).load(item.previewImage).into(holder.itemView.findViewById<ImageView>(R.id.gravityPreviewImage))
        // Only vipFeatures == 1 shows the member tag; any other value hides it.
        holder.itemView.findViewById<ImageView>(R.id.imgTag).visibility = if (item.vipFeatures == 1) View.VISIBLE else View.GONE
        // The ad container is always hidden, so this list never shows an ad slot.
        holder.itemView.findViewById<View>(R.id.flAd).visibility = View.GONE
    }
}
