package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import unnamed.AdController
import unnamed.AdHelper
import unnamed.AdListener3
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.VipCallback

/**
 * 带入免费机会挽留弹窗
 */
class Detain4GetFreeChanceDialog(var activity: Activity, var eventHelper: EventHelper?, var callback: VipCallback?) :

    BaseCenterPopupView(activity) {

    var dialogState = 0

    //当前进度
    var curPercent = 0

    //最大进度
    val maxPercent by lazy {
        FreeVipHelper.getVideoUnlockThreshold()
    }

    override fun onCreate() {
        super.onCreate()

        eventHelper?.bean?.let {
            curPercent = FreeVipHelper.findRecord(it.execId, 1)?.playVideoCount ?: 0
            updateView()
        }


        findViewById<LinearLayout>(R.id.llUnlock).setOnClickListener {
            //埋点
            EventTracker2.trackEvent(
                StringDecoder.decode(""), EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    getButtonStr(),
                    StringDecoder.decode(""),
                    getObjectId(),
                    getStateStr(),
                    maxPercent,
                    "${percent}%",
                    eventHelper?.beanType ?: ""
                )
            )
            if (dialogState == 0) {
                showRewardAd()
            } else if (dialogState == 1) {
                callback?.onUnlock()
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {

            //埋点
            EventTracker2.trackEvent(
                StringDecoder.decode(""), EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    getObjectId(),
                    getStateStr(),
                    maxPercent,
                    "${percent}%",
                    eventHelper?.beanType ?: ""
                )
            )
            if (dialogState != 1) {
                callback?.onClose()
            }

            dismiss()
        }
    }

    private fun getObjectId(): String {
        return when (eventHelper?.actionType) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }
    }

    /**
     * 获取按钮文字
     */
    private fun getButtonStr(): String {
        return if (curPercent == 0) {
            StringDecoder.decode("")
        } else if (curPercent == maxPercent) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    /**
     * 获取状态描述
     */
    private fun getStateStr(): String {
        return if (curPercent == 0) {
            StringDecoder.decode("")
        } else if (curPercent == maxPercent) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

    }

    /**
     * 显示广告
     */
    private fun showRewardAd() {
        AdHelper.showAd()
        AdController.Builder(AdTag.AD_44030)
            .withBypassChecks()
            .withListener(object : AdListener3() {
                override fun onRewardFinish(controller: AdController) {
                    curPercent++
                    saveCurPercent(curPercent)
                    updateView()
                }

                override fun onAdLoaded(controller: AdController) {
                    super.onAdLoaded(controller)
                    AdHelper.hideAd()
                }

                override fun onAdFailed(controller: AdController) {
                    super.onAdFailed(controller)
                    AdHelper.hideAd()
                    ToastUtils.showShort(
                        StringDecoder.decode("")
                    )
                }

                override fun onAdShowFailed(controller: AdController) {
                    super.onAdShowFailed(controller)
                    ToastUtils.showShort(
                        StringDecoder.decode("")
                    )
                }
            })
            .build()
            .load(activity)
    }

    /**
     * 保存进度
     */
    private fun saveCurPercent(percent: Int): Unit {
        eventHelper?.bean?.let {
            FreeVipHelper.updateRecord(it.execId, percent)
        }
    }

    private fun updateView() {
        if (curPercent == 0) {
            findViewById<TextView>(R.id.tvTips).text =
                StringDecoder.decode("")
            findViewById<TextView>(R.id.tvTips2).text =
                StringDecoder.decode("")
            findViewById<TextView>(R.id.tvUnlock).text =
                StringDecoder.decode("") + maxPercent + ")"
            findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivIcon)
                .setImageResource(R.mipmap.img_detain_4_get_free_chance_1)
        } else if (curPercent == maxPercent) {
            findViewById<TextView>(R.id.tvTips).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvTips2).text =
                StringDecoder.decode("")
            findViewById<TextView>(R.id.tvUnlock).text = StringDecoder.decode("")
            findViewById<ImageView>(R.id.ivUnlock).visibility = View.GONE
            findViewById<ImageView>(R.id.ivIcon)
                .setImageResource(R.mipmap.img_detain_4_get_free_chance_3)
            dialogState = 1
        } else {
            findViewById<TextView>(R.id.tvTips).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvTips2).text =
                StringDecoder.decode("")
            findViewById<TextView>(R.id.tvUnlock).text =
                StringDecoder.decode("") + curPercent + "/" + maxPercent + ")"
            findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivIcon)
                .setImageResource(R.mipmap.img_detain_4_get_free_chance_2)
        }

        //进度
        val percent = this.percent
        findViewById<TextView>(R.id.tvPercent).text = "${percent}%"
        findViewById<ProgressBar>(R.id.progressBar).progress = percent

        //埋点（按钮名称取默认值）
        EventTracker2.trackEvent(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
                objectId = getObjectId(),
                objectState = getStateStr(),
                totalCount = maxPercent,
                progress = "${percent}%",
                note = eventHelper?.beanType ?: ""
            )
        )

    }

    /**
     * 进度
     */
    private val percent: Int
        get() {
            return if (maxPercent <= 0 || curPercent > maxPercent) {
                100
            } else {
                (curPercent.toFloat() / maxPercent * 100).toInt()
            }
        }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_detain_for_get_free_chance
    }
}
