/*
 * Binds a mixed list of theme cards and in-row ads for a RecyclerView. Item type 0 rows show a
 * theme's cover, author avatar, title, author name, usage text and a VIP badge. Types 1 and 2
 * share one ad layout and differ only in which AdTag they load. Each ad row clears its FrameLayout
 * and builds an AdController against the top activity. It shows the ad once loaded and removes its
 * own row from data when the ad closes.
 */
package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AdContainer
import unnamed.AdContainerFactory
import unnamed.AdContent
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdViewHolder
import unnamed.ImageLoader3
import unnamed.ItemHolder
import unnamed.LoadMoreAdapter

class ThemeListAdapter : BaseMultiItemQuickAdapter<ThemeBean, BaseViewHolder>(), LoadMoreAdapter {

    /**
     * Resolved on first access and then cached for the adapter's life, null included; if it is
     * null then, every ad row stays empty.
     */
    private val topActivity: Activity? by lazy { ActivityUtils.getTopActivity() }

    init {
        // Type 0 is the theme card, while types 1 and 2 map to the same ad layout.
        addItemType(0, R.layout.item_theme_list)
        addItemType(1, R.layout.item_theme_list_for_ad)
        addItemType(2, R.layout.item_theme_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: ThemeBean) {
        when (item.itemType) {
            0 -> bindThemeItem(holder, item)
            // Any item type other than 0, 1 or 2 falls through and binds nothing.
            1, 2 -> bindAdItem(item.itemType, holder)
        }
    }

    private fun bindThemeItem(holder: BaseViewHolder, item: ThemeBean) {
        val v = holder.itemView
        ImageLoader3.with(context).load(item.coverImg)
            .into(v.findViewById<ImageView>(R.id.imgCover))
        item.author?.headUrl?.let {
            ImageLoader3.with(context).load(it).placeholder(R.drawable.place_holder_c12)
                .into(v.findViewById<CircleImageView>(R.id.imgAuthor))
        }
        v.findViewById<TextView>(R.id.tvName).text = item.themeTitle ?: ""
        v.findViewById<TextView>(R.id.tvAuthor).text = item.author?.name ?: ""
        v.findViewById<TextView>(R.id.tvUseInfo).text = item.usedCountStr ?: ""
        // Only a value of exactly 1 shows the badge; 0 or any other value hides it, which also
        // resets a recycled view.
        if (item.vipFeatures == 1) {
            v.findViewById<ImageView>(R.id.vipLogo).visibility = View.VISIBLE
        } else {
            v.findViewById<ImageView>(R.id.vipLogo).visibility = View.GONE
        }
    }

    private fun bindAdItem(itemType: Int, holder: BaseViewHolder) {
        val v = holder.itemView
        // The position at bind time becomes the ad's tag; the index to remove is read from the
        // holder's current position when the callback fires.
        val id = holder.layoutPosition
        // Clearing first means a recycled row never keeps an earlier ad view, even when the method
        // returns early below.
        v.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        topActivity ?: return
        // Type 1 maps to AD_33029 and type 2 to AD_33022; any other type yields null and the row
        // is left empty.
        val adTag = when (itemType) {
            1 -> {
                AdTag.AD_33029
            }
            2 -> {
                AdTag.AD_33022
            }
            else -> {
                null
            }
        } ?: return
        AdController.Builder(adTag)
            .withTag(id)
            .withAdView(AdContainerFactory.createContainer(v.findViewById<FrameLayout>(R.id.flAd)))
            .withBypassChecks()
            .withListener(object : AdListener3() {
                // A loaded ad is shown in its own row; a failure to show is caught and only
                // logged.
                override fun onAdLoaded(v: AdController) {
                    try {
                        // topActivity was non-null when load was called and lazy never recomputes
                        // it, so the non-null assertion holds here.
                        v.showAd(topActivity!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Closing the ad drops its row, by its current position.
                override fun onAdClosed(v: AdController) {
                    try {
                        // If the holder is no longer laid out, its position is -1, removeAt
                        // throws, and the exception is only printed.
                        removeItem(holder.layoutPosition)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .build()
            .load(topActivity!!)
    }

    private fun createItemHolder(
        viewType: Int,
        context: Context,
        parent: ViewGroup,
        adContent: AdContent
    ): ItemHolder? {
        return when (viewType) {
            // Only view type 51 gets a holder, and every other type returns null.
            51 -> AdViewHolder(context, parent)
            else -> null
        }
    }

    /**
     * Builds an AdContainer whose holder factory routes through createItemHolder, then attaches it
     * to the given group.
     */
    private fun createAdHelper(group: ViewGroup): AdContainer {
        val rf = AdContainer()
        rf.setHolderFactory { viewType: Int, context: Context, parent: ViewGroup, conf: AdContent ->
            createItemHolder(viewType, context, parent, conf)
        }
        rf.attachTo(group)
        return rf
    }

    private fun removeItem(position: Int) {
        // The backing list shrinks before the notify, so the adapter's count already matches when
        // the removal is animated; a position outside data's range makes removeAt throw.
        data.removeAt(position)
        notifyItemRemoved(position)
    }
}
