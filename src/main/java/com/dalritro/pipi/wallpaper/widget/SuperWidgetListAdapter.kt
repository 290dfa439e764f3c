package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.AdController
import unnamed.AdFrequencyManager
import unnamed.ImageLoader3

class SuperWidgetListAdapter : BaseMultiItemQuickAdapter<WidgetInfoBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_super_widget_list)
        addItemType(1, R.layout.item_super_widget_list_for_ad)
        addItemType(2, R.layout.item_super_widget_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        when (item.itemType) {
            1, 2 -> {
                holder.getView<FrameLayout>(com.seltarel.hhxq.R.id.flAd).let {
                    it.removeAllViews()
                    val ac = holder.itemView.context
                    if (ac !is Activity) return

                    val adTag =
                        if (item.itemType == 1) AdTag.AD_33029
                        else AdTag.AD_33022

                    AdController.Builder(adTag)
                        .withTag(holder.layoutPosition)
                        .withAdView(AdFrequencyManager.init(it))
                        .withBypassChecks()
                        .build()
                        .load(ac)
                }
            }

            else -> {
                holder.getView<ImageView>(com.seltarel.hhxq.R.id.imgCover).let { imgCover ->
                    ImageLoader3.with(context).load(item.widgetThumbUrl ?: "").into(imgCover)
                }
                holder.getView<TextView>(com.seltarel.hhxq.R.id.tvName).setText(item.widgetName ?: "")
            }
        }
    }

}
