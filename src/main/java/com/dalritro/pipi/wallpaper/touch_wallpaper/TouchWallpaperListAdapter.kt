/*
 * Binds each TouchWallpaperBean to a grid cell by showing its name and loading its preview image
 * into the cell's image view.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import kotlinx.android.synthetic.main.item_touch_wallpaper_list_adapter.view.*

import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

class TouchWallpaperListAdapter : BaseQuickAdapter<TouchWallpaperBean, BaseViewHolder>(R.layout.item_touch_wallpaper_list_adapter),
    LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, bean: TouchWallpaperBean) {
        with(bean) {
            holder.itemView.tvWallpaperName.text = wallpaperName
            holder.itemView.imgPreView.run {
                // The fixed drawable is set first so a recycled cell shows it, not the previous
                // item's picture, while the preview is loading.
                setImageResource(R.drawable.bg_99f5da3e_c15)
                ImageLoader3.with(this@TouchWallpaperListAdapter.context).load(previewImage).into(this)
            }
        }
    }
}
