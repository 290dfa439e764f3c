package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.LoadMoreModule
import unnamed.StringDecoder

class NatureWallPaperListC3Adapter(activity: Activity, data: ArrayList<WallPaperBean>) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.nature_item_home_tab_list_c3, data), LoadMoreAdapter,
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
        ImageLoader3.with(context)
            .load(item.reSizeImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgHomeTabListItem))

        val imgWallpaperVip = holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType)
        if (item.vipFeatures == 1) {
            imgWallpaperVip.visibility = View.VISIBLE
            imgWallpaperVip.setImageResource(R.mipmap.ic_home_list_item_vip_tag)
        } else {
            imgWallpaperVip.visibility = View.GONE
        }
    }

    override fun createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule {
        return super.createLoadMoreModule(baseQuickAdapter)
    }
}
