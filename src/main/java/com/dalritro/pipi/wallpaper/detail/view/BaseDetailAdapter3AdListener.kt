/*
 * Reacts to the ad shown before a rewarded set: on show and on click it sends one tracking event,
 * and on show or close it passes the held holder and wallpaper back to the adapter's
 * showRewardSetPopup. Close and failure both call AppManager.refreshConfig first, and failure
 * stops there without reaching the adapter. The adapter, holder and bean are fixed at
 * construction, so the listener acts on the item that was bound when the ad was requested.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdController
import unnamed.AdListener3
import unnamed.EventTracker2
import unnamed.StringDecoder

internal class BaseDetailAdapter3AdListener(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener3() {

    /**
     * The event's url label is picked by adapter.wallpaperType: 0 and 1 map to two encoded labels,
     * and any other value, such as 2, sends an empty string.
     */
    override fun onAdShow(adController: AdController) {
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(module = StringDecoder.decode("yJK00IuMBR8B"), page = StringDecoder.decode("y4610ruF3Ja33pO8"),
                action = StringDecoder.decode("yLSG3qaZ"),
                controlName = StringDecoder.decode("yrOM0raP"),
                type = StringDecoder.decode("yLSw0KWB0buZ0KWW"),
                url = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decode("yLud0bG1")
                    1 -> StringDecoder.decode("xKys0bG1")
                    else -> ""
                })
        )
        adapter.showRewardSetPopup(holder, bean)
    }

    override fun onAdClosed(adController: AdController) {
        AppManager.refreshConfig()
        adapter.showRewardSetPopup(holder, bean)
    }

    override fun onAdClick(adController: AdController) {
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(module = StringDecoder.decode("yJK00IuMBR8B"), page = StringDecoder.decode("y4610ruF3Ja33pO8"),
                controlName = StringDecoder.decode("y6qo0rS9"),
                type = StringDecoder.decode("yLSw0KWB0buZ0KWW"),
                url = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decode("yLud0bG1")
                    1 -> StringDecoder.decode("xKys0bG1")
                    else -> ""
                })
        )
    }

    override fun onAdFailed(adController: AdController) {
        AppManager.refreshConfig()
    }
}
