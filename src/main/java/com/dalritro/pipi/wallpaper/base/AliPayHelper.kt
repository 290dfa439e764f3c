package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.content.Context
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/***
 *  支付宝自动续费签约的辅助：记下要签约的商品、所在页面与埋点信息，签约成功后回调。
 *  本工程里支付宝只有替身，签约不会成功，成功回调永不触发。
 */
class AliPayHelper(context: Context) {

    /**
     * Only an Activity context is kept; any other context leaves this null until setActivity is
     * called.
     */
    private var activity: Activity? = context as? Activity
    private var product: VipProductBean? = null
    private var eventHelper: EventHelper? = null
    private var onPaySuccess: (() -> Unit)? = null
    private var onBack: (() -> Unit)? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setEventHelper(helper: EventHelper?) {
        eventHelper = helper
    }

    fun bindEventHelper(helper: EventHelper?) = setEventHelper(helper)

    fun setOnPaySuccess(listener: () -> Unit) {
        onPaySuccess = listener
    }

    /** The exit path of the AliPay flow under the name the launch page uses. */
    fun setExitCallback(listener: () -> Unit) = setOnBackListener(listener)

    fun setOnBackListener(listener: () -> Unit) {
        onBack = listener
    }

    /** 记下要签约自动续费的商品 */
    fun setProduct(bean: VipProductBean) {
        product = bean
    }

    /**
     * prepareAutoPay, prepareOrder, prepare and saveAutoRenewal only record the product, the same
     * as setProduct.
     */
    fun prepareAutoPay(bean: VipProductBean) = setProduct(bean)

    fun prepareOrder(bean: VipProductBean) = setProduct(bean)

    fun prepare(bean: VipProductBean) = setProduct(bean)

    fun saveAutoRenewal(bean: VipProductBean) = setProduct(bean)

    /** 页面关闭时放开持有的页面与回调 */
    fun release() {
        // Every field is cleared, so the helper keeps no page, product or listener once the page
        // is gone.
        activity = null
        product = null
        eventHelper = null
        onPaySuccess = null
        onBack = null
    }
}
