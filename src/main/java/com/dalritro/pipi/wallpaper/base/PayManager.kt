package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.AppUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.PayTask2

/***
 *  会员商品与支付流程的管理。
 *  本工程里支付渠道只有替身：不会有任何订单支付成功，商品列表也由支付服务下发（替身下发为空）。
 */
object PayManager {

    /**
     * Returns the object itself, so Java callers can use PayManager.getInstance().
     */
    @JvmStatic
    val instance: PayManager
        get() = this

    /** 支付页倒计时等信息的回调 */
    interface ReportCallback {
        fun onCountdown(hour: String, second: String)
    }

    private const val ALI_PAY_PACKAGE = "com.eg.android.AlipayGphone"

    /** 签约类型：自动续费 */
    private const val SIGN_TYPE_AUTO_RENEWAL = 1

    /** 商品类型：单次购买 */
    private const val PRODUCT_TYPE_SINGLE = 2

    /** 支付未完成（用户取消）的失败码，同支付宝的取消码 */
    private const val PAY_CANCELLED = 6001

    private val products = ArrayList<VipProductBean>()
    private var reportCallback: ReportCallback? = null
    private var payCallback: (() -> Unit)? = null
    private var paying = false
    private var pageTag: String = ""
    private var payChannelTag: String = ""

    /** 取会员商品列表 */
    @JvmStatic
    fun loadProducts(callback: (ArrayList<VipProductBean>) -> Unit) {
        // Passes a copy, so callers cannot change the stored list.
        callback(ArrayList(products))
    }

    @JvmStatic
    fun requestProducts(callback: (ArrayList<VipProductBean>) -> Unit) = loadProducts(callback)

    /** 第一个会员商品 */
    @JvmStatic
    fun getVipProduct(): VipProductBean? = products.firstOrNull { it.type != PRODUCT_TYPE_SINGLE }

    /** 第一个单次购买商品 */
    @JvmStatic
    fun getSingleVipProduct(): VipProductBean? = products.firstOrNull { it.type == PRODUCT_TYPE_SINGLE }

    /** 是否为自动续费商品 */
    @JvmStatic
    fun isAutoRenewal(bean: VipProductBean?): Boolean = bean?.signType == SIGN_TYPE_AUTO_RENEWAL

    @JvmStatic
    fun isAutoRenew(bean: VipProductBean?): Boolean = isAutoRenewal(bean)

    @JvmStatic
    fun isAliInstalled(): Boolean = AppUtils.isAppInstalled(ALI_PAY_PACKAGE)

    /** 支付按钮上的文字：有免费试用时为试用价格说明 */
    @JvmStatic
    fun getPayButtonText(): String = pageTag

    @JvmStatic
    fun setPageTag(tag: String) {
        pageTag = tag
    }

    @JvmStatic
    fun setPayChannelTag(tag: String) {
        payChannelTag = tag
    }

    @JvmStatic
    fun getPayChannelTag(): String = payChannelTag

    @JvmStatic
    fun setReportCallback(callback: ReportCallback?) {
        reportCallback = callback
    }

    @JvmStatic
    fun setPayCallback(callback: (() -> Unit)?) {
        payCallback = callback
    }

    @JvmStatic
    fun setPayingState(state: Boolean) {
        paying = state
    }

    /**
     * 发起支付。支付渠道为替身，订单不会支付成功：当即以未支付（取消）结束，经任务的回调告知失败。
     */
    @JvmStatic
    fun startPayFlow(task: PayTask2) {
        // While paying is true, no callback on the task is called at all.
        if (paying) return
        // Failure is reported synchronously on the caller's thread with code 6001.
        task.resultCallback?.onFailed(PAY_CANCELLED)
    }

    @JvmStatic
    fun pay(task: PayTask2) = startPayFlow(task)

    /** 订单查询为已支付（首次支付失败后再次支付）时的挽留处理 */
    @JvmStatic
    fun showPayFailedDetainFor(task: PayTask2?, callback: () -> Unit) {
        // The callback runs at once on the calling thread.
        callback()
    }

    /** 订单查询为已支付（自动续费签约）时的续费提示处理 */
    @JvmStatic
    fun showRenewalPromptFor(task: PayTask2?, callback: () -> Unit) {
        // The callback runs at once on the calling thread.
        callback()
    }
}
