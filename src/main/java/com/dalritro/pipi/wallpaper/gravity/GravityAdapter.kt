/*
 * Binds GravityBean rows by their type. Type 0 is a plain preview cell. Types 1 and 2 share the ad
 * layout, which first shows the same preview and then loads an ad into its flAd container. The ad
 * type picks the AdTag, and the row's layout position is used as the request tag.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.AdController
import unnamed.AdFrequencyManager
import unnamed.DebugInfoBinder
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

class GravityAdapter: BaseMultiItemQuickAdapter<GravityBean, BaseViewHolder>(null), LoadMoreAdapter {

    /**
     * Resolved from the adapter's context on first use, because ad loading takes an Activity.
     */
    private val activity: Activity by lazy { WpUtils.getActivity(context) }

    init {
        addItemType(0, R.layout.item_gravity_list)

        addItemType(1, R.layout.item_gravity_list_for_ad)
        addItemType(2, R.layout.item_gravity_list_for_ad)
    }

    /**
     * Rows with a type other than 0, 1 or 2 are left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: GravityBean) {
        when (item.type) {
            0 -> bindPreview(holder, item)

            1, 2-> bindAd(item.type, holder, item)
        }
    }

    private fun bindPreview(holder: BaseViewHolder, item: GravityBean) {

        ImageLoader3.with(context)
                .load(item.previewImage)
                .into(holder.itemView.findViewById<ImageView>(R.id.gravityPreviewImage))
        // Nothing is loaded here; imgTag only shows the placeholder, which is the VIP tag when
        // vipFeatures is 1 and bg_3d otherwise.
        ImageLoader3.with(context)
                .placeholder(if (item.vipFeatures == 1) R.mipmap.ic_list_item_vip_tag else R.mipmap.bg_3d)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgTag))

        // 绑定调试信息
        DebugInfoBinder.bind(holder.itemView.findViewById<LinearLayout>(R.id.llDebugRoot), item)
    }

    private fun bindAd(adIndex: Int, holder: BaseViewHolder, item: GravityBean) {
        bindPreview(holder, item)

        // Holders are recycled, so the ad container is emptied before loading to drop any ad left
        // from an earlier row.
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        val adTag = when(adIndex) {
            1-> AdTag.AD_33028
            2-> AdTag.AD_33021
            else-> {
                null
            }
        }

        adTag?.let {
            // The request is tagged with the holder's layout position and gets its ad view from
            // AdFrequencyManager, built on flAd.
            AdController.Builder(it)
                    .withTag(holder.layoutPosition)
                    .withAdView(AdFrequencyManager.createAdView(holder.itemView.findViewById(R.id.flAd)))
                    .withBypassChecks()
                    .build()
                    .load(activity)
        }

    }

}
