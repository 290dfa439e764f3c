package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.vip.VipProductView
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.PayTask2
import unnamed.ResultCallback2
import unnamed.VipCallback

/**
 * 开通会员弹窗：列出会员商品，点开通后发起支付，结果交给 VipCallback；未支付关闭视为取消
 */
class NewOpenVipDialog private constructor(
    private val activity: Activity,
    private val eventHelper: EventHelper?,
    private val callback: VipCallback?
) : BaseBottomPopupView(activity) {

    /**
     * Set only on a successful payment, so onDismiss() can tell payment from cancellation.
     */
    private var paid = false

    /**
     * No layout resource is used. The content is added in code in onCreate().
     */
    override fun getImplLayoutId(): Int = 0

    override fun onCreate() {
        super.onCreate()
        val productView = VipProductView(activity)
        productView.setOpenVipCallback { VipProductAction(this, it).invoke() }
        addView(productView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** 购买选中的商品 */
    fun purchase(bean: VipProductBean) {
        val task = PayTask2(activity, bean)
        task.setEventHelper(eventHelper)
        // Only success is handled here. If the dialog is closed without success, onDismiss()
        // reports a cancel.
        task.setResultCallback(object : ResultCallback2<Int, Int> {
            override fun onSuccess(result: Int) {
                // This must be set before dismiss(), so that onDismiss() sees it and does not also
                // report a cancel.
                paid = true
                callback?.onSuccess()
                dismiss()
            }
        })
        PayManager.startPayFlow(task)
    }

    override fun onDismiss() {
        super.onDismiss()
        // A null callback means neither outcome is reported.
        if (!paid) callback?.onCancel()
    }

    /**
     * Every setting is optional. Without a callback the dialog still works, but results go
     * nowhere.
     */
    class Builder(private val activity: Activity) {
        private var eventHelper: EventHelper? = null
        private var callback: VipCallback? = null

        fun setEventHelper(helper: EventHelper?): Builder {
            eventHelper = helper
            return this
        }

        fun setCallback(callback: VipCallback?): Builder {
            this.callback = callback
            return this
        }

        /**
         * Same as setCallback(); the last call wins.
         */
        fun setVipCallback(callback: VipCallback?): Builder = setCallback(callback)

        fun build(): NewOpenVipDialog = NewOpenVipDialog(activity, eventHelper, callback)
    }
}
