/*
 * Shows a centered popup after a successful payment and reports user actions to EventTracker2. The
 * event name and page come from eventHelper when it has non-empty values; otherwise the defaults
 * are kept, and init sets them before any tracking call. trackExposure sends an exposure event
 * that carries pay scene as well as product and pay mode. The finish button and the close icon
 * each send a click event, call back with 0 and dismiss. Because both send 0, the caller cannot
 * tell which one the user pressed.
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
 * 支付成功弹窗
 */
class PaySuccessfulDialog(
    context: Context,
    var callBack: unnamed.Callback2<Int>,
    var vipProductBean: VipProductBean?,
    var eventHelper: EventHelper?
) :
    BaseCenterPopupView(context) {

    /**
     * These are fallbacks, used when eventHelper is null or gives an empty value.
     */
    var eventName = StringDecoder.decode("XVBM")
    var activityType = StringDecoder.decode("y6Wa04qsBR8B")

    init {
        // A null helper maps to an empty string, which TextUtils.isEmpty rejects, so the default
        // is left in place.
        if (!TextUtils.isEmpty(eventHelper?.eventName ?: "")) eventName = eventHelper?.eventName ?: ""
        if (!TextUtils.isEmpty(eventHelper?.activityType ?: "")) activityType =
            eventHelper?.activityType ?: ""
    }

    /**
     * Width cap of the screen width minus 64dp, for example 720 - 128 = 592px at density 2.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun initView() {
        super.initView()
        // Reports pay mode, defaulting to code 1 when missing, but no product name or exec id. It
        // then returns 0 and closes.
        popupView.findViewById<android.widget.TextView>(R.id.tvFinish).setOnClickListener {
            unnamed.EventTracker2.track(
                eventName,
                unnamed.EventTracker2.buildParams(
                    eventPage = activityType,
                    eventHitPoint = StringDecoder.decode("y6Wa04qs0rmh0ruy1ImO15Wy"),
                    eventClause = StringDecoder.decode("ypCb0p+u"),
                    eventItem = StringDecoder.decode("yrOM0raP"),
                    payType = eventHelper?.payMode?.code ?: 1,
                    fromPage = eventHelper?.fromPage ?: ""
                )
            )
            callBack.call(0)
            dismissDialog()
        }
        // Sends the same page and hit point as the finish button, but a different clause and no
        // pay type.
        popupView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            unnamed.EventTracker2.track(
                eventName,
                unnamed.EventTracker2.buildParams(
                    eventPage = activityType,
                    eventHitPoint = StringDecoder.decode("y6Wa04qs0rmh0ruy1ImO15Wy"),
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
     * This is the only event here that includes payScene. A null scene is sent as an empty string.
     */
    override fun trackExposure() {
        super.trackExposure()
        unnamed.EventTracker2.track(
            eventName,
            unnamed.EventTracker2.buildParams(
                eventPage = activityType,
                eventHitPoint = StringDecoder.decode("y6Wa04qs0rmh0ruy1ImO15Wy"),
                eventItem = StringDecoder.decode("y6qo0rS9"),
                eventName = vipProductBean?.showGoodsName ?: "",
                eventId = eventHelper?.bean?.execId ?: "",
                payType = eventHelper?.payMode?.code ?: 1,
                payScene = eventHelper?.payScene?.info ?: "",
                fromPage = eventHelper?.fromPage ?: ""
            )
        )
    }


    override fun getImplLayoutId() = R.layout.dialog_pay_successful

}
