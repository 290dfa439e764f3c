/*
 * Binds a list of WidgetInfoBean items into list rows of seven kinds: ad rows, three widget sizes,
 * a full-screen detail row, an island-pet row and an AirPods row. getDefItemViewType picks the
 * kind from item flags and the wide/height pair, onCreateDefViewHolder turns the kind into a
 * layout, and convert fills that layout. Live previews are built at most once per widgetCode and
 * kept in two ArrayMaps shared by all rows, so a cached view is detached from its old parent
 * before it is added to the current row. When no live preview can be made, the row falls back to a
 * thumbnail, and every non-ad row ends with bindNameAndTags.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.custom.detail.SuperWidgetDetailView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener3
import unnamed.BaseEditProvider
import unnamed.ImageLoader3
import unnamed.IslandPetMapper
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetHelper
import unnamed.WidgetViewFactory

/**
 * Desc  :  小组件分类列表适配器
 */
open class WidgetCategoryListAdapter : BaseQuickAdapter<WidgetInfoBean, BaseViewHolder>(0) {

    /**
     * Edit providers keyed by widgetCode, with an empty string used when the code is null, so
     * items without a code share one entry; only setNewData empties it.
     */
    private val liveWidgetCache = ArrayMap<String, BaseEditProvider>()
    /**
     * Detail views for type 4 rows, keyed the same way as liveWidgetCache; setNewData does not
     * clear this map, so its entries outlive a data replacement.
     */
    private val superWidgetCache = ArrayMap<String, SuperWidgetDetailView>()

    companion object {
        fun create(): WidgetCategoryListAdapter {
            return WidgetCategoryListAdapter()
        }
    }

    override fun setNewData(data: MutableList<WidgetInfoBean>?) {
        // Cleared before the new list is bound, so rows for the new data build their providers
        // again instead of reusing ones made for the old list.
        liveWidgetCache.clear()
        super.setNewData(data)
    }

    // 条目类型：0 广告，1 小号，2 中号，3 大号，4 超级组件，5 灵动岛，6 AirPods
    public override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        // The ad, island and AirPods flags are checked before any size, so a flagged item gets
        // type 0, 5 or 6 whatever its wide and height are.
        if (item.isAdItem()) {
            return 0
        }
        if (item.isDesktopIsland()) {
            return 5
        }
        if (item.isAirpods()) {
            return 6
        }
        // Example: wide 1, height 2 gives type 1; wide 4, height 4 gives type 3; a pair matched by
        // no rule, such as 3 by 3, falls through to 0 and is laid out as an ad row.
        if (item.wide == 2 && item.height == 2) {
            return 1
        }
        if (item.wide == 1 && item.height == 2) {
            return 1
        }
        if (item.wide == 2 && item.height == 1) {
            return 1
        }
        if (item.wide == 4 && item.height == 2) {
            return 2
        }
        if (item.wide == 4 && item.height == 4) {
            return 3
        }
        if (item.wide == 3 && item.height == 6) {
            return 4
        }
        return 0
    }

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than 1 to 6, including 0, gets the ad layout.
        val view = when (viewType) {
            1    -> R.layout.item_min_widget_list
            2    -> R.layout.item_mid_widget_list
            3    -> R.layout.item_max_widget_list
            5 -> R.layout.item_desktop_island_widget_list
            4 -> R.layout.item_super_widget_list
            6 -> R.layout.item_airpods_widget_list
            else                          -> R.layout.item_ad_widget_list
        }
        return super.createBaseViewHolder(parent, view)
    }

    public override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        when (holder.itemViewType) {
            0          -> {
                val flAd = holder.getView<FrameLayout>(R.id.flAd)
                // Emptied first because a recycled row can still hold the previous ad.
                flAd.removeAllViews()
                val activity = holder.itemView.context as? Activity
                // The row is left empty when the view context is not an Activity, because loading
                // and showing the ad both need one.
                if (activity == null) {
                    return
                }
                //创建实例
                val adView = AdContainer()
                adView.setContainer(flAd)
                // The request is tagged with the row position at bind time, and onAdShow compares
                // c.extra with the row's current layoutPosition, so an ad is shown only if that
                // comparison matches.
                AdController.Builder(AdTag.AD_55001)
                    .withTag(holder.layoutPosition)
                    .withAdView(adView)
                    .withListener(object : AdListener3() {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onAdClosed(c: AdController) {
                            super.onAdClosed(c)
                            // 关闭广告后移除该条目
                            data.removeAt(holder.adapterPosition)
                            notifyDataSetChanged()
                        }

                        override fun onAdShow(c: AdController) {
                            super.onAdShow(c)
                            if (c.extra == holder.layoutPosition) {
                                c.clearContainer()
                                // 展示广告
                                c.showAd(activity)
                            }
                        }
                    })
                    .build()
                    // 开始加载广告
                    .load(activity)
            }
            1,
            2,
            3 -> {
                val record = item.toMyAppWidgetPo()
                val imageLayout = holder.getView<FrameLayout>(R.id.imagePreview)
                val liveLayout = holder.getView<FrameLayout>(R.id.livePreview)
                // Null when the factory gives no provider or the provider does not match the
                // item's code; the else branch then shows the thumbnail instead.
                val liveWidget = getLiveWidget(holder, item, record)
                if (liveWidget != null) {
                    imageLayout.visibility = View.GONE
                    liveLayout.visibility = View.VISIBLE
                    val scaleLayout = holder.getView<WidgetScaleLayout>(R.id.liveScaleLayout)
                    scaleLayout.setCategory(record.category)
                    scaleLayout.setForceInterceptTouchEvent(true)
                    scaleLayout.removeAllViews()
                    val contentView = liveWidget.getContentView()
                    // A cached content view may still sit in the scale layout of a row bound
                    // earlier, and Android refuses to add a view that already has a parent, so the
                    // old parent is emptied first.
                    if (contentView.parent is ViewGroup) {
                        (contentView.parent as ViewGroup).removeAllViews()
                    }
                    scaleLayout.addView(contentView)
                } else {
                    imageLayout.visibility = View.VISIBLE
                    liveLayout.visibility = View.GONE
                    loadThumbnail(holder, item)
                }
                bindNameAndTags(holder, item)
            }
            4 -> {
                val view = getSuperWidgetView(holder, item)
                val imageLayout = holder.getView<FrameLayout>(R.id.imagePreview)
                val liveLayout = holder.getView<FrameLayout>(R.id.livePreview)
                if (view != null) {
                    imageLayout.visibility = View.GONE
                    liveLayout.visibility = View.VISIBLE
                    val bgView = holder.getView<ImageView>(R.id.liveBg)
                    val scaleLayout = holder.getView<WidgetScaleLayout>(R.id.liveScaleLayout)
                    // Background comes from widgetBackgroundUrl, using an empty string when it is
                    // null.
                    ImageLoader3.with(context)
                        .load(item.widgetBackgroundUrl ?: "")
                        .into(bgView)
                    // Same category string that getSuperWidgetView passes to
                    // WidgetHelper.getWidgetSize when sizing the view.
                    scaleLayout.setCategory(StringDecoder.decode("XkRFUkM="))
                    scaleLayout.setForceInterceptTouchEvent(true)
                    scaleLayout.removeAllViews()
                    // Same detach step as for live widgets, since the cached detail view may still
                    // be inside another row.
                    if (view.parent is ViewGroup) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    scaleLayout.addView(view)
                } else {
                    imageLayout.visibility = View.VISIBLE
                    liveLayout.visibility = View.GONE
                    loadThumbnail(holder, item)
                }
                bindNameAndTags(holder, item)
            }
            6 -> {
                // AirPods rows have no live preview, only the thumbnail.
                loadThumbnail(holder, item)
                bindNameAndTags(holder, item)
            }
            5 -> {
                bindIslandPet(holder, item)
                bindNameAndTags(holder, item)
            }
        }
    }

    private fun getSuperWidgetView(
        holder: BaseViewHolder,
        item: WidgetInfoBean
    ): SuperWidgetDetailView? {
        // On a miss the factory may return null; nothing is cached then, so the next bind tries
        // again.
        var view = superWidgetCache[item.widgetCode ?: ""]
        if (view == null) {
            view = WidgetViewFactory.createFullScreenDetailView(context, item)
            if (view != null) {
                superWidgetCache[item.widgetCode ?: ""] = view
                val params = view.layoutParams
                // The size is applied only when the view already has FrameLayout.LayoutParams;
                // sizes[0] becomes the width and sizes[1] the height.
                if (params is FrameLayout.LayoutParams) {
                    val newParams = params
                    val sizes = WidgetHelper.getWidgetSize(
                        context,
                        StringDecoder.decode("XkRFUkM=")
                    )
                    newParams.width = sizes[0]
                    newParams.height = sizes[1]
                    view.layoutParams = newParams
                }
            }
        }
        return view
    }

    private fun loadThumbnail(holder: BaseViewHolder, item: WidgetInfoBean) {
        val imageView = holder.getView<ImageView>(R.id.imgCover)
        val widgetThumbUrl = item.widgetThumbUrl ?: ""
        // The URL prefix decides whether applyOptions is added to the load; both branches use the
        // same placeholder.
        if (widgetThumbUrl.startsWith(StringDecoder.decode("A1ZcUQ=="))) {
            ImageLoader3.with(context)
                .applyOptions()
                .load(widgetThumbUrl)
                .placeholder(R.drawable.bg_ffffff_c12_s1_eeeeee)
                .into(imageView)
        } else {
            ImageLoader3.with(context)
                .load(widgetThumbUrl)
                .placeholder(R.drawable.bg_ffffff_c12_s1_eeeeee)
                .into(imageView)
        }
    }

    /**
     * Open so that subclasses can change how the name and tags are shown.
     */
    open fun bindNameAndTags(holder: BaseViewHolder, item: WidgetInfoBean) {
        holder.getView<TextView>(R.id.tvName).text = item.widgetName ?: ""
        // The label is compared with two decoded strings to pick the new or hot tag; any other
        // label, null included, gives 0 and hides the left tag.
        val leftHintPic = when (item.label) {
            StringDecoder.decode("Hw==") -> R.mipmap.ic_widget_list_tag_new
            StringDecoder.decode("HA==") -> R.mipmap.ic_widget_list_tag_hot
            else                -> 0
        }
        val ivLeftTag = holder.getView<View>(R.id.ivLeftTag)
        if (leftHintPic == 0) {
            ivLeftTag.visibility = View.GONE
        } else {
            ivLeftTag.visibility = View.VISIBLE
            ivLeftTag.setBackgroundResource(leftHintPic)
        }

        val ivRightTagVip = holder.getView<View>(R.id.ivRightVipTag)
        val ivRightTagAdvertise = holder.getView<View>(R.id.ivRightAdvertiseTag)
        // While shouldShowAgreement returns true both right tags are hidden; otherwise vipStatus 0
        // shows the advertise tag, 1 shows the VIP tag and any other value hides both.
        if (AppManager.instance.shouldShowAgreement()) {
            ivRightTagVip.visibility = View.GONE
            ivRightTagAdvertise.visibility = View.GONE
        } else {
            when (item.vipStatus) {
                0 -> {
                    ivRightTagVip.visibility = View.GONE
                    ivRightTagAdvertise.visibility = View.VISIBLE
                }
                1 -> {
                    ivRightTagVip.visibility = View.VISIBLE
                    ivRightTagAdvertise.visibility = View.GONE
                }
                else -> {
                    ivRightTagVip.visibility = View.GONE
                    ivRightTagAdvertise.visibility = View.GONE
                }
            }
        }
    }

    private fun getLiveWidget(
        holder: BaseViewHolder,
        item: WidgetInfoBean,
        record: ItemRecord
    ): BaseEditProvider? {
        // On a miss the provider is kept only if matchesCode accepts the item's code; it is first
        // attached to this row's scale layout and initialized with the context, then cached. A
        // rejected provider is set to null and not cached, so each bind builds a new one.
        var view = liveWidgetCache[item.widgetCode ?: ""]
        if (view == null) {
            view = WidgetViewFactory.createEditProvider(record)
            val shouldProcessSplit = view?.matchesCode(item.widgetCode ?: "") ?: false
            if (shouldProcessSplit) {
                val scaleLayout = holder.getView<WidgetScaleLayout>(R.id.liveScaleLayout)
                view?.attachToContainer(context, scaleLayout)
                view?.initialize(context)
                if (view != null) {
                    liveWidgetCache[item.widgetCode ?: ""] = view
                }
            } else {
                view = null
            }
        }
        return view
    }

    private fun bindIslandPet(holder: BaseViewHolder, item: WidgetInfoBean) {
        val lottieView = holder.getView<LottieAnimationView>(R.id.islandPetLottie)
        // Lottie pets are played only on API 26 and above; on older versions the view is made
        // INVISIBLE, which keeps its space in the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pet = IslandPetMapper.petFromCode(item.widgetCode ?: "")
            // Stops and clears whatever a recycled row was playing before a new pet is loaded, so
            // the old animation does not keep running under the new one.
            lottieView.pauseAnimation()
            lottieView.cancelAnimation()

            (lottieView.drawable as? LottieDrawable)?.clearComposition()

            // IslandPetEnum.Null means no pet matches the code, so the animation view is hidden.
            if (pet != IslandPetEnum.Null) {
                lottieView.visibility = View.VISIBLE
                // The image assets folder is set only when the pet names one; otherwise the view's
                // current folder setting is left as is.
                if (pet.lottieImageAssets.isNotEmpty()) {
                    lottieView.imageAssetsFolder = pet.lottieImageAssets
                }
                lottieView.setAnimation(pet.lottieFileName)
                lottieView.playAnimation()
            } else {
                lottieView.visibility = View.INVISIBLE
            }
        } else {
            lottieView.visibility = View.INVISIBLE
        }
        val typeWx = holder.getView<ImageView>(R.id.islandTypeWx)
        val typeMusic = holder.getView<ImageView>(R.id.islandTypeMusic)
        val extra = item.widgetExtra()
        // Only an extra equal to the decoded string shows typeWx; any other value, null included,
        // shows typeMusic.
        if (extra == StringDecoder.decode("HA==")) {
            typeWx.visibility = View.VISIBLE
            typeMusic.visibility = View.GONE
        } else {
            typeWx.visibility = View.GONE
            typeMusic.visibility = View.VISIBLE
        }
    }
}
