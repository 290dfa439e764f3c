/*
 * Binds each PetBean to an item_pet_list row, loading previewImage into imgPreView through
 * ImageLoader3 and showing wallpaperName in tvName. PetFragment pages the list through its
 * loadMoreModule.
 */
package com.dalritro.pipi.wallpaper.pet

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

class PetListAdapter: BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_pet_list), LoadMoreAdapter {
    override fun convert(holder: BaseViewHolder, item: PetBean) {
        val imgPreView = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
        ImageLoader3.with(context).load(item.previewImage).into(imgPreView)
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.wallpaperName
    }
}
