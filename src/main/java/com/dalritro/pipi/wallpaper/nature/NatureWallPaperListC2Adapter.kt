package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AppHolder
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.LoadMoreModule
import unnamed.StringDecoder

class NatureWallPaperListC2Adapter(activity: Activity, data: ArrayList<WallPaperBean>) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.nature_item_home_tab_list_c2, data), LoadMoreAdapter,
    LifecycleObserver {
    fun getActivity(): Activity {
        return activity
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    private var activity: Activity

    init {
        this.activity = activity
    }

    private fun pickBackgroundColor(position: Int): Int {
        return when (position % 4) {
            0 -> Color.parseColor(StringDecoder.decode(""))
            1 -> Color.parseColor(StringDecoder.decode(""))
            2 -> Color.parseColor(StringDecoder.decode(""))
            3 -> Color.parseColor(StringDecoder.decode(""))
            else -> Color.parseColor(StringDecoder.decode(""))
        }
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: WallPaperBean) {
        // 设置动态背景色
        holder.itemView.findViewById<ImageView>(R.id.imgHomeTabListItem)
            .setBackgroundColor(pickBackgroundColor(holder.layoutPosition))
        var url = item.reSizeImg
        if (url.isEmpty()) {
            item.imgUrls?.let {
                url = it.firstOrNull() ?: ""
            }
        }
        ImageLoader3.with(context)
            .load(url)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgHomeTabListItem))

        val imgWallpaperVip = holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType)
        if (item.vipFeatures == 1) {
            imgWallpaperVip.visibility = View.VISIBLE
            imgWallpaperVip.setImageResource(R.mipmap.ic_home_list_item_vip_tag)
        } else {
            imgWallpaperVip.visibility = View.GONE
        }
        if (AppManager.isNaturalStatusOn() && AppHolder.getChannelId() == StringDecoder.decode("")) {
            holder.itemView.findViewById<TextView>(R.id.tv_wp_name).text = item.wallpaperName
        }
    }

    override fun createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule {
        return super.createLoadMoreModule(baseQuickAdapter)
    }
}
