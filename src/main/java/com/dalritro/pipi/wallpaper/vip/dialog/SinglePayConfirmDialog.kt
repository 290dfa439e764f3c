package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.ExecBean
import unnamed.EventTracker2
import unnamed.LogUtil
import unnamed.PayAction
import unnamed.PayTask2
import unnamed.ResultCallback2
import unnamed.StringDecoder

/**
 * 单独付费确认弹窗
 */
class SinglePayConfirmDialog(
    var mActivity: Activity,
    var scene: SinglePayDialog.Scene,
    var eventHelper: EventHelper,
    var commonCallBack: ResultCallback2<Int, Int>
) : BaseBottomPopupView(mActivity), PayAction {

    private var vipProductBean: VipProductBean? = null
    private var payType = PayType.ALI

    override fun getImplLayoutId(): Int = R.layout.dialog_single_pay_confirm

    override fun bindListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tvAgreementInfo).setOnClickListener { onAgreementClick(it) }
        findViewById<LinearLayout>(R.id.llPay).setOnClickListener { onPayClick(it) }
    }

    override fun onShow() {
        super.onShow()
        execute()
    }

    override fun onPopupDismiss() {}

    private fun onCloseClick(view: View?) {
        val baseBean = eventHelper.bean
        if (baseBean != null) {
            EventTracker2.reportEvent(
                StringDecoder.decode(""),
                EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                        getBeanTypeName(baseBean), baseBean.execId, 0, getPayTypeStr()
                )
            )
        }
        this.dismiss()
    }

    private fun onAgreementClick(view: View?) {
        val contractId = StringDecoder.decode("")
        val url = AppManager.instance.getVipAgreementUrl()
        LogUtil.log(
            mActivity,
            StringDecoder.decode("") + url +
                    StringDecoder.decode("") + contractId + StringDecoder.decode("")
        )
    }

    private fun onPayClick(view: View?) {
        val product = vipProductBean
        if (product == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        val baseBean = eventHelper.bean
        if (baseBean != null) {
            EventTracker2.reportEvent(
                StringDecoder.decode(""),
                EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                        getBeanTypeName(baseBean), baseBean.execId, 0, getPayTypeStr()
                )
            )
        }
        val pm = PayManager.instance
        val task = PayTask2(mActivity, product)
        task.setCallback(object : ResultCallback2<Int, Int> {
            override fun onSuccess(t: Int) {
                recordFreeVipUsage()
                commonCallBack.onSuccess(0)
                this@SinglePayConfirmDialog.dismiss()
            }

            override fun onFailure(t: Int) {}
        })
        task.setPayType(payType)
        eventHelper.payMode = task.payMode
        eventHelper.payScene = PayScene.SINGLE_PAY
        task.attachEventHelper(eventHelper)
        task.setExtra(getExtra())
        pm.startPayFlow(task)
    }

    private fun recordFreeVipUsage() {
        val baseBean = eventHelper.bean
        if (baseBean is BaseBean) {
            FreeVipHelper
                .addUnlock(baseBean.execId, baseBean.beanType)
        }
    }

    override fun loadProduct() {
        val baseBean = eventHelper.bean
        val pm = PayManager.instance
        payType = if (pm.isAliInstalled()) PayType.ALI else PayType.WX
        if (baseBean is BaseBean) {
            vipProductBean = when (baseBean.beanType) {
                BeanType.WALLPAPER_DYNAMIC,
                BeanType.WALLPAPER_STATIC -> pm.getVipProduct()
                BeanType.THEME -> pm.getSingleVipProduct()
                else -> null
            }
        }
        val b = eventHelper.bean
        if (b != null) {
            EventTracker2.reportEvent(
                StringDecoder.decode(""),
                EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                        getBeanTypeName(b), b.execId, 0, getPayTypeStr()
                )
            )
        }
    }

    override fun refreshPayView() {
        if (payType == PayType.ALI) {
            findViewById<ImageView>(R.id.imgPayIcon)
                .setImageResource(R.mipmap.ic_ali_pay)
            findViewById<TextView>(R.id.tvPayInfo)
                .text = StringDecoder.decode("")
        } else {
            findViewById<ImageView>(R.id.imgPayIcon)
                .setImageResource(R.mipmap.ic_wechat_pay)
            findViewById<TextView>(R.id.tvPayInfo)
                .text = StringDecoder.decode("")
        }
        vipProductBean?.let { p ->
            findViewById<TextView>(R.id.tvPrice)
                .text = StringDecoder.decode("") + p.showAmount
        }
    }

    fun getPayTypeStr(): String = when (payType) {
        PayType.ALI -> StringDecoder.decode("")
        PayType.WX -> StringDecoder.decode("")
        else -> ""
    }

    fun getBeanTypeName(baseBean: ExecBean): String {
        var name = ""
        if (baseBean is BaseBean) {
            when (baseBean.beanType) {
                BeanType.WALLPAPER_STATIC,
                BeanType.WALLPAPER_DYNAMIC ->
                    name = StringDecoder.decode("")
                BeanType.THEME -> name = StringDecoder.decode("")
                else -> {}
            }
        }
        return name
    }

    private fun getExtra(): String {
        val baseBean = eventHelper.bean ?: return ""
        if (baseBean is BaseBean) {
            val execId = baseBean.execId
            val beanType = baseBean.beanType
            if (!TextUtils.isEmpty(execId) && beanType != BeanType.NONE) {
                return PayTask2.instance.buildExtra(beanType, execId)
            }
        }
        return ""
    }
}
