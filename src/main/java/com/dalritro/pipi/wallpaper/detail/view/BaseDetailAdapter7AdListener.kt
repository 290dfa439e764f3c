/*
 * Tracks the no-reward set ad and then moves on to the adapter's handleSetNoReward once the ad is
 * shown or closed, using the holder and wallpaper given at construction. A click only tracks an
 * event, while close and failure call AppManager.refreshConfig. After a failure the set step is
 * not reached from here.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdController
import unnamed.AdListener3
import unnamed.EventTracker2
import unnamed.StringDecoder

internal class BaseDetailAdapter7AdListener(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener3() {

    /**
     * The type field carries its own encoded label, different from the ones the reward and
     * download listeners send. The url again maps wallpaperType 0 and 1 to two labels and anything
     * else to an empty string.
     */
    override fun onAdShow(adController: AdController) {
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(module = StringDecoder.decode("yJK00IuMBR8B"), page = StringDecoder.decode("y4610ruF3Ja33pO8"),
                action = StringDecoder.decode("yLSG3qaZ"),
                controlName = StringDecoder.decode("yrOM0raP"),
                type = StringDecoder.decode("yYm+34yJ"),
                url = when (adapter.wallpaperType) {
                    0 -> StringDecoder.decode("yLud0bG1")
                    1 -> StringDecoder.decode("xKys0bG1")
                    else -> ""
                })
        )
        adapter.handleSetNoReward(holder, bean)
    }

    /**
     * refreshConfig is called before handleSetNoReward, so the set step starts only after that
     * call returns.
     */
    override fun onAdClosed(adController: AdController) {
        AppManager.refreshConfig()
        adapter.handleSetNoReward(holder, bean)
    }

    override fun onAdClick(adController: AdController) {
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(module = StringDecoder.decode("yJK00IuMBR8B"), page = StringDecoder.decode("y4610ruF3Ja33pO8"),
                controlName = StringDecoder.decode("y6qo0rS9"),
                type = StringDecoder.decode("yYm+34yJ"),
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
