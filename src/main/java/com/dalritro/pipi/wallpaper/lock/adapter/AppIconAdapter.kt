/*
 * Binds each app entry's icon drawable into the lock-screen icon list row.
 */
package com.dalritro.pipi.wallpaper.lock.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import kotlinx.android.synthetic.main.item_app_icon_list_lock_view.view.*
import unnamed.ImageLoader3

class AppIconAdapter: BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_app_icon_list_lock_view){

    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        // A null icon skips the load, so nothing is written to the image view for that entry.
        bean.icon?.let {
            ImageLoader3.with(context).loadDrawable(it).into(holder.itemView.imgIcon)
        }
    }
}
