/*
 * Decides how an assorted wallpaper item is applied and what its use button shows. startUse either
 * applies the item straight away for VIP type one users or first plays a reward video ad.
 * handleUse then picks one of three helpers by wallpaper type; all three are built from the same
 * activity, and two of them get the wallpaper bean passed to the constructor. updateLabelOnUi sets
 * the button text and the buy group's visibility for each type, and pauseTheme and resumeTheme
 * forward lifecycle calls to the theme helper. isSafe stops ad and UI work once the activity is
 * finishing.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.assorted.decorate.AssortedDecorate
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener3
import unnamed.ChargeHelper
import unnamed.StringDecoder
import unnamed.ThemeHelper

class AssortedWallpaperManage(val baseActivity: BaseActivity, val wallPaperBean: WallPaperBean?) {

    private val chargeHelper = ChargeHelper(baseActivity)
    private val decorateHelper = AssortedDecorate(baseActivity)
    private val themeHelper = ThemeHelper(baseActivity)

    /**
     * Ad loading and label updates are skipped once the activity is finishing, because their
     * callbacks would act on a closing screen.
     */
    private fun isSafe(): Boolean {
        return !baseActivity.isFinishing
    }

    /**
     * VIP type one users skip the ad. All other users must watch it first, so the item's ad tag
     * has to be set for them.
     */
    fun startUse(assortedWallpaperBean: AssortedWallpaperBean) {
        if (AppManager.hasVipTypeOne()) {
            handleUse(assortedWallpaperBean)
        } else {
            doShowRewardVideo(assortedWallpaperBean.ad!!) {
                handleUse(assortedWallpaperBean)
            }
        }
    }

    /**
     * Charge and decorate helpers get the constructor's wallPaperBean, not this item. The theme
     * helper takes no argument, and any other type does nothing.
     */
    private fun handleUse(it: AssortedWallpaperBean) {
        when (it.wallpaperType) {
            WallpaperEnumType.ChargeWallpaper -> {
                chargeHelper.showCharge(wallPaperBean)
            }

            WallpaperEnumType.DecorateWallpaper -> {
                decorateHelper.setDecorate(wallPaperBean)
            }

            WallpaperEnumType.ThemeWallpaper -> {
                themeHelper.showTheme()
            }

            else -> {}
        }
    }

    // Shows a reward ad and runs [function] after it closes, once the reward was earned
    private fun doShowRewardVideo(tag: AdTag, function: () -> Unit) {
        if (!isSafe()) return
        AdController.Builder(tag)
                .withBypassChecks()
                .withAdView(AdContainer())
                .withListener(object : AdListener3() {

                    // This flag is set by a reward or a click and read in onAdClosed, so the
                    // action runs only if one of these fired before the ad closed.
                    private var adRewardSuccess = false
                    override fun onAdShown(ad: AdController) {
                    }

                    override fun onAdClosed(ad: AdController) {
                        if (adRewardSuccess) {
                            function()
                        }
                    }

                    override fun onAdRewarded(ad: AdController) {
                        adRewardSuccess = true
                    }

                    override fun onAdFailed(ad: AdController) {
                        // A failed ad only shows a toast. The action is not run.
                        ToastUtils.showLong(StringDecoder.deDefault("xZaz0oC73J6G0YCv1JGG2YCR3o272YKG0p+80aS/1LG8xZ6g"))
                    }

                    override fun onAdClicked(ad: AdController) {
                        adRewardSuccess = true
                    }

                })
                .build()
                .load(baseActivity)
    }

    /**
     * These forward the host's pause and resume to the theme helper so theme playback follows the
     * screen's lifecycle.
     */
    fun pauseTheme() {
        themeHelper.pause()
    }

    fun resumeTheme() {
        themeHelper.resume()
    }

    /**
     * The update is posted to the UI thread, so callers may use this from any thread. Charge and
     * theme items show the buy group and decorate items hide it; for other types the text and
     * visibility are left as they were.
     */
    fun updateLabelOnUi(tvUse: TextView, groupBuy: Group, assortedWallpaperBean: AssortedWallpaperBean) {
        if (!isSafe()) return
        baseActivity.runOnUiThread {
            when (assortedWallpaperBean.wallpaperType) {
                WallpaperEnumType.ChargeWallpaper -> {
                    tvUse.text = StringDecoder.deDefault("xZ+L04mO0aG90pS61LCy1qCB1Luf1rmK")
                    groupBuy.visibility = View.VISIBLE
                }

                WallpaperEnumType.DecorateWallpaper -> {
                    tvUse.text = StringDecoder.deDefault("xZ+L04mO0aG90pS61q+Z2baQ")
                    groupBuy.visibility = View.GONE
                }

                WallpaperEnumType.ThemeWallpaper -> {
                    tvUse.text = StringDecoder.deDefault("xZ+L04mO0aG90pS61Y2M2Jas")
                    groupBuy.visibility = View.VISIBLE
                }

                else -> {}
            }
            // The tag is set for every type, including those the when above leaves unchanged.
            tvUse.tag = assortedWallpaperBean
        }
    }
}
