package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdController
import unnamed.AdFrequencyManager
import unnamed.ImageLoader3

/**
 * 壁纸列表：显示缩略图和会员、动态标记；插入的广告条目在 flAd 中加载信息流广告
 *
 * @param showType 是否显示动态壁纸标记
 * @param type 列表样式（各页面自定的来源类型）
 * @param isSquare 是否按正方形显示
 */
class WallPaperListAdapter @JvmOverloads constructor(
    var activity: Activity,
    data: ArrayList<WallPaperBean>,
    private val showType: Boolean = false,
    var type: Int = 0,
    private val isSquare: Boolean = false
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_interact_selection_list_adapter, data), LoadMoreAdapter {

    /** 列表的用途 */
    enum class AdapterMode {
        COMMON,
        TEXT_LOCK,
        DECORATE
    }

    private var mode = AdapterMode.COMMON
    private var primaryAdTag: AdTag? = null
    private var secondaryAdTag: AdTag? = null
    private var fragment: Fragment? = null

    /**
     * setAdapterMode and setMode set the same field.
     */
    fun setAdapterMode(mode: AdapterMode) {
        this.mode = mode
    }

    fun setMode(mode: AdapterMode) {
        this.mode = mode
    }

    fun getAdapterMode(): AdapterMode = mode

    /** 固定位置广告 */
    fun setPrimaryAdTag(tag: AdTag) {
        primaryAdTag = tag
    }

    /** 每隔若干条的广告 */
    fun setSecondaryAdTag(tag: AdTag) {
        secondaryAdTag = tag
    }

    /**
     * setAdTag and setAdId both set the primary tag.
     */
    fun setAdTag(tag: AdTag) = setPrimaryAdTag(tag)

    /**
     * addAdTag and setSecondAdId both set the secondary tag. addAdTag replaces any previous one.
     */
    fun addAdTag(tag: AdTag) = setSecondaryAdTag(tag)

    fun setAdId(tag: AdTag) = setPrimaryAdTag(tag)

    fun setSecondAdId(tag: AdTag) = setSecondaryAdTag(tag)

    /** 列表所在的页面，页面销毁后不再加载广告 */
    fun bindFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        val preview = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
        if (isSquare) {
            // The width is known only after layout, so the height is set in a posted task. For
            // example, a width of 360 px gives a height of 360 px.
            preview.post {
                preview.layoutParams = preview.layoutParams.apply { height = preview.width }
            }
        }
        var url = item.reSizeImg
        // The image source falls back from reSizeImg to the first of imgUrls, then to
        // wallpaperImg.
        if (url.isEmpty()) url = item.imgUrls?.firstOrNull() ?: item.wallpaperImg
        ImageLoader3.with(context).load(url).into(preview)

        val vipView = holder.itemView.findViewById<ImageView>(R.id.imgVipTag)
        val typeView = holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType)
        vipView.visibility = if (item.vipFeatures == 1) View.VISIBLE else View.GONE
        // The dynamic badge shows only when showType is on, the item is not member-only and it has
        // a video url. The member tag takes precedence.
        typeView.visibility = if (showType && item.vipFeatures != 1 && !item.videoUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        bindAd(holder, item)
    }

    private fun bindAd(holder: BaseViewHolder, item: WallPaperBean) {
        val container = holder.itemView.findViewById<FrameLayout>(R.id.flAd)
        // Fixed ad types use the primary tag and N21 types use the secondary tag. Ordinary
        // wallpapers get no ad.
        val adTag = when (item.coverAdType) {
            ListDataHelper.ListAdType.FIXED_AD, ListDataHelper.ListAdType.BANNER_FIXED_AD -> primaryAdTag
            ListDataHelper.ListAdType.N21_AD, ListDataHelper.ListAdType.BANNER_N21_AD -> secondaryAdTag
            else -> null
        }
        // The container is cleared before anything is decided, so a recycled holder never keeps an
        // earlier ad.
        container.removeAllViews()
        // If no tag is set or the fragment is detached, no ad is loaded.
        if (adTag == null || fragment?.isDetached == true) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        // The tag is the data position, excluding header rows.
        AdController.Builder(adTag)
            .withTag(holder.layoutPosition - headerLayoutCount)
            .withAdView(AdFrequencyManager.getAdView(container))
            .withListener(WallPaperAdListener(holder, this))
            .build()
            .load(activity)
    }
}
