/*
 * Binds each video bean to a grid cell by loading its thumbUrl into imgCover. It also gives
 * list-level helpers access to bean ids and to the attached RecyclerView. getBeanId returns an
 * empty string for a position past the data or a bean without a videoId.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ImageLoader3
import unnamed.ListDataAdapter
import unnamed.LoadMoreAdapter

class VideoCommunityListAdapter : BaseQuickAdapter<VideoCommunityBean, BaseViewHolder>(R.layout.item_video_community_list), ListDataAdapter, LoadMoreAdapter {
    override fun convert(holder: BaseViewHolder, item: VideoCommunityBean) {
        ImageLoader3.with(context)
            .load(item.thumbUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
    }

    override fun getBeanId(position: Int): String {
        return if (position < data.size) data[position].videoId ?: "" else ""
    }

    override fun getListView(): RecyclerView {
        return recyclerView
    }
}
