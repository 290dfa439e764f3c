package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.mine.HasSetListAdapter
import unnamed.AdController
import unnamed.AdFrequencyManager
import unnamed.DetailArgs
import unnamed.LoadMoreAdapter

/**
 * 专题列表：类型 0 为专题名称和其壁纸的横向列表（末尾为“更多”），类型 1 为广告位
 */
class HotSubjectAdapter(val activity: Activity) :
    BaseMultiItemQuickAdapter<TagGroupBean, BaseViewHolder>(), LoadMoreAdapter {

    /**
     * These type numbers must match the itemType set on each TagGroupBean: 0 for a subject, 1 for
     * an ad.
     */
    init {
        addItemType(0, R.layout.item_hot_subject_list)
        addItemType(1, R.layout.item_magic_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        // Any other view type binds nothing.
        when (holder.itemViewType) {
            0 -> bindSubject(holder, item)
            1 -> bindAd(holder)
        }
    }

    private fun bindSubject(holder: BaseViewHolder, item: TagGroupBean) {
        val name = holder.itemView.findViewById<TextView>(R.id.tvName)
        name.text = item.name ?: ""
        // The listener is set on every bind so it uses the current item, not the one the recycled
        // holder showed before.
        name.setOnClickListener { openTagList(item) }

        val row = holder.itemView.findViewById<RecyclerView>(R.id.rcvList)
        // Rows are recycled, so the layout manager and row adapter are created once per holder and
        // reused. Only the data and listener are rebound.
        if (row.layoutManager == null) {
            row.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        val rowAdapter = row.adapter as? HasSetListAdapter ?: HasSetListAdapter().also { row.adapter = it }
        // A cover opens the detail page on the subject's wallpapers (covers come before "more", so the position
        // holds); the "more" entry opens the subject's list.
        rowAdapter.setOnItemClickListener { _, _, position ->
            if (rowAdapter.getItem(position).itemType == 4) {
                openTagList(item)
            } else {
                // Entries of itemType 4 are excluded, and a null list gives an empty one.
                val wallpapers = ArrayList((item.list ?: arrayListOf()).filter { it.itemType != 4 })
                DetailPresenter.openDetail(activity, DetailArgs(wallpapers, position), pageTag = PageTag.SUBJECT_DETAIL_LIST)
            }
        }
        // New data replaces the recycled row's previous subject.
        rowAdapter.setNewData(item.list)
    }

    private fun openTagList(item: TagGroupBean) {
        val intent = Intent(activity, WallPaperListByTagActivity::class.java)
        intent.putExtra(WallPaperListByTagActivity.EXTRA_TAG_ID, item.id)
        intent.putExtra(WallPaperListByTagActivity.EXTRA_TAG_NAME, item.name)
        activity.startActivity(intent)
    }

    private fun bindAd(holder: BaseViewHolder) {
        // Clear a recycled ad container so an ad from a previous position does not show here.
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        // The ad is tagged with the holder's position in the adapter.
        AdController.Builder(AdTag.AD_33025)
            .withTag(holder.layoutPosition)
            .withAdView(AdFrequencyManager.createAdView(holder.itemView.findViewById(R.id.flAd)))
            .withBypassChecks()
            .build()
            .load(activity)
    }
}
