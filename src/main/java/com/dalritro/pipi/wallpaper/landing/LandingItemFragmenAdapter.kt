package com.dalritro.pipi.wallpaper.landing

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

/**
 * 落地壁纸列表：预览图和会员标记
 */
class LandingItemFragmenAdapter :
    BaseQuickAdapter<LandingBean, BaseViewHolder>(R.layout.item_interact_selection_list_adapter), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: LandingBean) {
        ImageLoader3.with(context).load(item.previewImage).into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
        // Only vipFeatures == 1 shows the VIP badge. Any other value hides it.
        holder.itemView.findViewById<ImageView>(R.id.imgVipTag).visibility = if (item.vipFeatures == 1) View.VISIBLE else View.GONE
        // Type icon and ad slot are hidden on every bind, so a reused holder never keeps them
        // visible.
        holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.flAd).visibility = View.GONE
    }
}
