/*
 * Binds mixed wallpaper items into rows. convert loads the preview image, attaches the list effect
 * animation, shows either a VIP badge or a type icon, and then fills or hides the ad slot. Each ad
 * load is tagged with the row's layout position, and the ad is shown only if the holder is still
 * at that position when the ad arrives, because holders are recycled while loads are pending.
 * openPreview sends a tracking event, then collects every item of the tapped item's class in
 * adapter order and opens the matching preview screen at the item's index, while magic items open
 * alone.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import unnamed.AdController
import unnamed.AdFrequencyManager
import unnamed.AdListener3
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

/**
 * activity may be null when the no-argument constructor is used, and ads are then never loaded.
 */
class InteractSelectionListAdapter @JvmOverloads constructor(
    var activity: Activity? = null
) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_interact_selection_list_adapter), LoadMoreAdapter {
    /**
     * Returns -1 as a no-icon sentinel for any other class, such as WallPaperBean, and
     * updateTypeTags checks for that value.
     */
    private fun getTypeIconRes(bean: BaseBean): Int {
        return when (bean) {
            is GravityBean -> {
                R.mipmap.icon_wallpaper_type_3d
            }
            is LandingBean -> {
                R.mipmap.icon_wallpaper_type_landing
            }
            is MagicBean -> {
                R.mipmap.icon_wallpaper_type_magic
            }
            else -> {
                -1
            }
        }
    }

    /**
     * The empty string for unknown classes makes convert skip image loading, and WallPaperBean
     * supplies its resized image instead of a preview field.
     */
    private fun getPreviewImageUrl(bean: BaseBean): String? {
        return when (bean) {
            is WallPaperBean -> {
                bean.reSizeImg
            }
            is GravityBean -> {
                bean.previewImage
            }
            is LandingBean -> {
                bean.previewImage
            }
            is MagicBean -> {
                bean.previewImage
            }
            else -> {
                ""
            }
        }
    }

    /**
     * This runs on every bind, so the slot is reset each time: it is hidden for the NULL ad type,
     * and otherwise emptied before a new load so that an ad from a recycled row does not stay
     * visible.
     */
    private fun updateAdView(bean: BaseBean, holder: BaseViewHolder) {
        if (bean.coverAdType == ListDataHelper.ListAdType.NULL) {
            holder.itemView.findViewById<FrameLayout>(R.id.flAd).visibility = View.GONE
            return
        }
        activity?.let { activity ->
            holder.itemView.findViewById<FrameLayout>(R.id.flAd).visibility = View.VISIBLE
            holder.itemView.findViewById<FrameLayout>(R.id.flAd)
                .removeAllViews()
            // Only FIXED_AD and N21_AD map to an ad tag, so any other non-NULL type leaves the
            // container visible but empty.
            val adTag: AdTag? = when (bean.coverAdType) {
                ListDataHelper.ListAdType.FIXED_AD -> AdTag.AD_33037
                ListDataHelper.ListAdType.N21_AD -> AdTag.AD_33038
                else -> null
            }
            adTag?.let {
                // The row's layout position at build time is passed as the tag, and onAdLoaded
                // compares it with v.extra.
                AdController.Builder(it)
                    .withTag(holder.layoutPosition)
                    .withAdView(
                        AdFrequencyManager.getAdView(
                            holder.itemView.findViewById(
                                R.id.flAd
                            )
                        )
                    )
                    .withListener(object : AdListener3() {
                        override fun onAdLoaded(v: AdController) {

                            //只有当加载完成的广告仍对应当前条目的位置时才展示
                            val postion = holder.layoutPosition
                            val extra = v.extra
                            // For example, if a load starts at position 4 and the holder is
                            // rebound to position 9 before the ad arrives, then 4 ≠ 9 and the ad
                            // is not shown.
                            if (extra is Int && postion == extra) {
                                v.showAd(activity)
                            }
                        }
                    }).build().load(activity)

            }
        }
    }

    private fun updateTypeTags(holder: BaseViewHolder, bean: BaseBean) {


        val typeView = holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType)
        val vipView = holder.itemView.findViewById<ImageView>(R.id.imgVipTag)


        // Both tags are hidden first because holders are reused, and VIP takes precedence, so at
        // most one tag is ever visible.
        typeView.visibility = View.GONE
        vipView.visibility = View.GONE
        /*****************判断vip**************/
        if (bean.execVipFeatures == 1) {
            vipView.visibility = View.VISIBLE
        } else {
            /*****************判断壁纸类型**************/
            val typeRes = getTypeIconRes(bean)
            if (typeRes != -1) {
                typeView.visibility = View.VISIBLE
                typeView.setImageResource(typeRes)
            }
        }


    }

    /**
     * The function is inline and reified so the is-check works at runtime, and the result keeps
     * adapter order, which openPreview relies on for indexes.
     */
    public inline fun <reified T> getAllBeans(): ArrayList<T> {
        val ars: ArrayList<T> = arrayListOf()
        data.forEach {
            if (it is T) {
                ars.add(it)
            }
        }
        return ars
    }

    /**
     * This is a linear search by equals that returns 0 when the item is absent, so the preview
     * would then open at the first item.
     */
    public fun <T> indexOfItem(item: T, ls: ArrayList<T>): Int {
        var index = 0
        for (i in 0 until ls.size) {
            if (ls[i] == item) {
                index = i
                break
            }
        }
        return index
    }

    public fun openPreview(position: Int) {
        val bean = data[position] as BaseBean
        // A null or non-numeric execId throws inside the try and yields -1, so the tracking call
        // still runs.
        val execId : Int = try {
            bean?.execId!!.toInt()
        } catch (e: Exception) {
            -1
        }
        // Tracking is sent before the type switch, so it is recorded even for item classes that
        // open no screen.
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                StringDecoder.decode("yoWV0ayk"),
                StringDecoder.decode("yrOM0raP"),
                StringDecoder.decode("yoOL3rG9"),
                resourceId = execId
            )
        )
        when (bean) {
            is GravityBean -> {
                GravityPreviewActivity.start(
                    context,
                    getAllBeans<GravityBean>().run {
                        GravityBeanList().apply {
                            this.position = indexOfItem(bean, this@run)
                            listData = this@run
                        }
                    },
                    PageTag.INTERACT_SELECTION
                )
            }
            is LandingBean -> {
                LandingPreviewActivity.start(
                    context,
                    getAllBeans<LandingBean>().run {
                        LandingBeanList().apply {
                            this.position = indexOfItem(bean, this@run)
                            listData = this@run
                        }
                    },
                    pageTag = PageTag.INTERACT_SELECTION
                )
            }
            is MagicBean -> {
                // Magic items are passed on their own, with no list to move through.
                MagicPreviewActicity.start(context, bean, pageTag = PageTag.INTERACT_SELECTION)
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, bean: BaseBean) {
        val previewUrl = getPreviewImageUrl(bean)
        // A null or empty URL skips the load, so the ImageView keeps whatever image the recycled
        // holder last showed.
        if (!TextUtils.isEmpty(previewUrl)) {
            ImageLoader3.with(context)
                .load(previewUrl)
                .into(holder.itemView.findViewById(R.id.imgPreView))
        }

        ListShowEffectHelper.bindEffect(holder.itemView.findViewById<LottieAnimationView>(R.id.lottieAnimView), bean)
        // Tags and the ad slot are refreshed on each bind because the holder's views carry state
        // from earlier items.
        updateTypeTags(holder, bean)
        updateAdView(bean, holder)
    }
}
