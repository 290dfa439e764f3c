/*
 * Shows a centered popup after a payment fails and reports what the user does there to
 * EventTracker2. The optional eventHelper supplies the event name and page, which init copies over
 * the defaults before any tracking call reads them. When the popup is exposed, trackExposure sends
 * an exposure event with product and pay context. The retain button sends a click event, calls
 * back with 1 and dismisses; the close icon sends a shorter event, calls back with 0 and
 * dismisses.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.Callback2
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 支付失败弹窗
 */
class PayFailedDialog(
    context: Context, var callBack: unnamed.Callback2<Int>,
    var vipProductBean: VipProductBean?,
    var eventHelper: EventHelper?
) :
    BaseCenterPopupView(context) {

    /**
     * These are defaults, kept only when eventHelper is null or its matching value is empty. Both
     * are vars so init can replace them.
     */
    var eventName = StringDecoder.decode("XVBM")
    var activityType = StringDecoder.decode("y6Wa04qsBR8B")
    init {
        // A null helper or null field turns into an empty string, which TextUtils.isEmpty rejects,
        // so the default stays.
        if (!TextUtils.isEmpty(eventHelper?.eventName ?: "")) eventName = eventHelper?.eventName ?: ""
        if (!TextUtils.isEmpty(eventHelper?.activityType ?: "")) activityType = eventHelper?.activityType ?: ""
    }

    /**
     * Caps the popup at the screen width minus 64dp. For example, a 1080px screen at density 3
     * gives 1080 - 192 = 888px.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun initView() {
        super.initView()
        // Sends the event before the callback and dismissal. A missing pay mode is reported as
        // code 1.
        popupView.findViewById<android.widget.TextView>(R.id.tvRetain).setOnClickListener {
            unnamed.EventTracker2.track(
                eventName,
                unnamed.EventTracker2.buildParams(
                    eventPage = activityType,
                    eventHitPoint = StringDecoder.decode("y6Wa04qs0ZWA34WI1ImO15Wy"),
                    eventClause = StringDecoder.decode("xLa40aeE0qWe04q1"),
                    eventItem = StringDecoder.decode("yrOM0raP"),
                    eventName = vipProductBean?.showGoodsName ?: "",
                    eventId = eventHelper?.bean?.execId ?: "",
                    payType = eventHelper?.payMode?.code ?: 1,
                    fromPage = eventHelper?.fromPage ?: ""
                )
            )
            // A value of 1 tells the caller the user chose to retain rather than close.
            callBack.call(1)
            dismissDialog()
        }
        // The close event carries no product name, exec id or pay type, only page and fromPage.
        popupView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            unnamed.EventTracker2.track(
                eventName,
                unnamed.EventTracker2.buildParams(
                    eventPage = activityType,
                    eventHitPoint = StringDecoder.decode("y6Wa04qs0ZWA34WI1ImO15Wy"),
                    eventClause = StringDecoder.decode("yLSG3qaZ"),
                    eventItem = StringDecoder.decode("yrOM0raP"),
                    fromPage = eventHelper?.fromPage ?: ""
                )
            )
            callBack.call(0)
            dismissDialog()
        }
    }

    /**
     * Uses the same hit point as both clicks, with a different item value, so exposure and clicks
     * can be told apart.
     */
    override fun trackExposure() {
        super.trackExposure()
        unnamed.EventTracker2.track(
            eventName,
            unnamed.EventTracker2.buildParams(
                eventPage = activityType,
                eventHitPoint = StringDecoder.decode("y6Wa04qs0ZWA34WI1ImO15Wy"),
                eventItem = StringDecoder.decode("y6qo0rS9"),
                eventName = vipProductBean?.showGoodsName ?: "",
                eventId = eventHelper?.bean?.execId ?: "",
                payType = eventHelper?.payMode?.code ?: 1,
                fromPage = eventHelper?.fromPage ?: ""
            )
        )
    }


    override fun getImplLayoutId() = R.layout.dialog_pay_failed

}
