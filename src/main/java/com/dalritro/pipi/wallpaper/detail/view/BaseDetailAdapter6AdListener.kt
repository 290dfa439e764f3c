/*
 * Listens to the ad shown before a download: on show or close it calls the adapter's
 * handleDownloadWithReward with the holder and wallpaper fixed at construction, and on show or
 * click it tracks an event. Unlike the other detail listeners, its events also carry the current
 * category name and the channel info that ActivityProvider gives for adapter.activity. Close and
 * failure refresh the app config first, and failure does not continue the download.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ActivityProvider
import unnamed.AdController
import unnamed.AdListener3
import unnamed.EventTracker2
import unnamed.StringDecoder

internal class BaseDetailAdapter6AdListener(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener3() {

    override fun onAdShow(adController: AdController) {
        // currentCategory may be null or have a null name, and either case sends an empty category
        // name instead of failing.
        val categoryName = DetailPresenter.currentCategory()?.name?:""
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(module = StringDecoder.decode("yJK00IuMBR8B"), page = StringDecoder.decode("y4610ruF3Ja33pO8"),
                action = StringDecoder.decode("yLSG3qaZ"),
                controlName = StringDecoder.decode("yrOM0raP"),
                type = StringDecoder.decode("xZ+L0Iya"),
                cateName =  categoryName,
                channelInfo =  ActivityProvider.provide(adapter.activity).info,
                url = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decode("yLud0bG1")
                    1 -> StringDecoder.decode("xKys0bG1")
                    else -> ""
                })
        )
        adapter.handleDownloadWithReward(holder, bean)
    }

    override fun onAdClosed(adController: AdController) {
        AppManager.refreshConfig()
        adapter.handleDownloadWithReward(holder, bean)
    }

    /**
     * This sends the same event as onAdShow minus the action field, and the url label again
     * follows wallpaperType, with 0 and 1 mapping to encoded labels and other values to an empty
     * string.
     */
    override fun onAdClick(adController: AdController) {
        val categoryName = DetailPresenter.currentCategory()?.name?:""
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(module = StringDecoder.decode("yJK00IuMBR8B"), page = StringDecoder.decode("y4610ruF3Ja33pO8"),
                controlName = StringDecoder.decode("y6qo0rS9"),
                cateName =  categoryName,
                channelInfo =  ActivityProvider.provide(adapter.activity).info,
                type = StringDecoder.decode("xZ+L0Iya"),
                url = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decode("yLud0bG1")
                    1 -> StringDecoder.decode("xKys0bG1")
                    else -> ""
                })
        )
        // For static wallpapers, show an extra ad on the top activity when the ad manager allows it
        if (AdManager.isInSpecialChannel() && adapter.wallpaperType == 0)
            // The extra ad is built for AD_22020 with withShowOnLoad and loaded on
            // ActivityUtils.getTopActivity(), not on adapter.activity, so it goes to whichever
            // activity is on top after the click.
            AdController.Builder(AdTag.AD_22020).withShowOnLoad().build().load(ActivityUtils.getTopActivity())
    }

    override fun onAdFailed(adController: AdController) {
        AppManager.refreshConfig()
    }
}
