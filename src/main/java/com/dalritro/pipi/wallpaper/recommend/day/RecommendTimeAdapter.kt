package com.dalritro.pipi.wallpaper.recommend.day

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendDetailsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

class RecommendTimeAdapter : BaseMultiItemQuickAdapter<DayRecommendDetailsBean, BaseViewHolder>(), LoadMoreAdapter {

    init {
        addItemType(0, R.layout.item_day_recommend_day_list)
        addItemType(1, R.layout.item_day_recommend_day_list_cur)
    }
    
    private fun bindCurrentItem(holder: BaseViewHolder, item: DayRecommendDetailsBean) {
        holder.itemView.findViewById<TextView>(R.id.ddCur).text = item.ddStr
        holder.itemView.findViewById<TextView>(R.id.mmCur).text = item.mmStr
        holder.itemView.findViewById<TextView>(R.id.tvDesCur).text = item.tagDes
        val detailedRecyclerView: RecyclerView = holder.itemView.findViewById(R.id.recommended_detailed_list)
        setupInnerList(detailedRecyclerView, item)
    }
    
    private fun bindNormalItem(holder: BaseViewHolder, item: DayRecommendDetailsBean) {
        holder.itemView.findViewById<TextView>(R.id.tvDD).text = item.ddStr
        holder.itemView.findViewById<TextView>(R.id.tvYYMM).text = item.yyyyStr + "." + item.mmStr
        holder.itemView.findViewById<TextView>(R.id.tvDes).text = item.tagDes
        val detailedRecyclerView: RecyclerView = holder.itemView.findViewById(R.id.recommended_detailed_list)
        setupInnerList(detailedRecyclerView, item)
    }
    
    private fun setupInnerList(view: RecyclerView, item: DayRecommendDetailsBean) {
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        view.layoutManager = layoutManager
        val adapter = RecommendDetailedAdapter()
        view.adapter = adapter
        adapter.setNewData(item.wallpaperList)
        adapter.setOnItemClickListener { innerAdapter, _, position ->
            EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(
                    page = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    subModuleDescription = StringDecoder.decode(""),
                    moduleDescription = StringDecoder.decode("")
            ))
            val list = innerAdapter.data as ArrayList<WallPaperBean>
            DetailPresenter.startDetail(context, DetailArgs(list, position), pageTag = PageTag.DAY_RECOMMEND)
            WallPaperModuleHelper.openWallpaper(4, list[position].id)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DayRecommendDetailsBean) {
        when (item.type) {
            0 -> {
                bindNormalItem(holder, item)
            }
            
            1 -> {
                bindCurrentItem(holder, item)
            }
        }
    }
}
