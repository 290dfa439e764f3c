/*
 * Shows a centred popup that confirms a successful setup, with a close icon, a confirm button and
 * an ad container. On show it records a display event, binds both buttons and loads an ad into
 * flAd. Each button records its own event and then dismisses. The overridden dismiss calls
 * closListeners after the base dismissal, so the caller is told about every dismissal that goes
 * through it.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.app.Activity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import kotlinx.android.synthetic.main.layout_dialog_island_setting_success.view.*
import unnamed.AdContainer
import unnamed.AdController
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 悬浮岛设置成功弹窗
 *
 * 用于展示设置成功提示，并提供关闭、确定按钮及广告位。
 *
 * @param activity 上下文
 * @param activity_enter 来源页面
 * @param order_id 订单ID
 * @param object_state 对象状态
 * @param closListeners 弹窗关闭回调
 */
class DesktopIslandSettingSuccessfulDialog(
    var activity: Activity,
    private val activity_enter: String = "",
    private val order_id: String = "",
    private val object_state: String = "",
    val closListeners: () -> Unit,
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_island_setting_success

    // ==================== 初始化与绑定 ====================

    override fun onPopupShow() {
        // The action is empty, and the remark differs from the default that the click events use.
        trackEvent("", StringDecoder.decode("y6qo0rS9"))
        bindClickListeners()
        loadAd()
    }

    /** 绑定关闭、确定按钮 */
    private fun bindClickListeners() {
        // Both handlers end in dismiss(), and closListeners is invoked from there.
        imgSettingClose.setOnClickListener { onCloseClicked() }
        tvSetCallSure.setOnClickListener { onConfirmClicked() }
    }

    // ==================== 事件处理 ====================

    /**
     * 关闭按钮点击
     *
     * 上报事件后关闭弹窗并触发关闭回调
     */
    private fun onCloseClicked() {
        // Only the action value differs from onConfirmClicked; the remark is trackEvent's default.
        trackEvent(StringDecoder.decode("yLSG3qaZ"))
        dismiss()
    }

    /**
     * 确定按钮点击
     *
     * 上报事件后关闭弹窗并触发关闭回调
     */
    private fun onConfirmClicked() {
        trackEvent(StringDecoder.decode("ypCb0p+u"))
        dismiss()
    }

    // ==================== 广告加载 ====================

    /** 加载弹窗广告 */
    private fun loadAd() {
        // A new controller is built on each show with tag AD_33033 and withBypassChecks, then
        // loaded against the host activity into the AdContainer that wraps flAd.
        AdController.Builder(AdTag.AD_33033)
            .withBypassChecks()
            .withAdView(
                AdContainer().apply {
                    setContainer(
                        flAd,
                    )
                },
            )
            .build()
            .load(activity)
    }

    // ==================== 事件上报 ====================

    /**
     * 上报埋点事件
     *
     * @param actionValue 动作值
     * @param remarkValue 备注值
     */
    private fun trackEvent(actionValue: String, remarkValue: String = StringDecoder.decode("yrOM0raP")) {
        // Uses the same event key and page value as the repair popup's trackEvent but its own
        // module value. Named arguments leave the other buildParams parameters at their defaults.
        EventTracker2.track(
            StringDecoder.decode("QVhbUG5dR11QWVU="),
            EventTracker2.buildParams(
                page_id = StringDecoder.decode("yrCA0ruc0YOqBh8d"),
                module = StringDecoder.decode("xZ+L0Iya0rmh0ruy1ImO1p6j"),
                action_param = actionValue,
                action_remark = remarkValue,
                object_state = object_state,
                activity_enter = activity_enter,
                order_id = order_id,
            ),
        )
    }

    // ==================== 生命周期 ====================

    /** 弹窗关闭时触发回调 */
    override fun dismiss() {
        // The base dismissal runs first and the callback after it, so closListeners runs once the
        // popup has started dismissing.
        super.dismiss()
        closListeners.invoke()
    }
}
