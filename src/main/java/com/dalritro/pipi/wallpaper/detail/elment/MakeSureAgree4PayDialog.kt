package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import kotlinx.android.synthetic.main.dialog_make_sure_agree_for_pay_dialog.*
import unnamed.EventTracker2
import unnamed.LogUtil
import unnamed.StringDecoder

class MakeSureAgree4PayDialog(context: Context, var callback:((Int)->Unit)): BaseCenterPopupView(context) {
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_sure_agree_for_pay_dialog
    }

    /**
     * 倒计时（秒）。取广告配置中的 alipayRemainTime，无配置时使用默认3。
     */
    private var remainSeconds: Int = AdManager.getAdConfig()?.alipayRemainTime ?: 3

    /**
     * 定时器任务：每秒递减并刷新按钮文案
     */
    private val tickRunnable: Runnable = Runnable {
        remainSeconds--
        updateAgreeButton()
    }

    override fun onCreate() {
        super.onCreate()
        // 启动倒计时与绑定点击
        startCountdown()
        bindClicks()
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                pageTitle = StringDecoder.decode(""),
                ckModule = StringDecoder.decode(""),
                actionType = StringDecoder.decode("")
            )
        )
    }

    /**
     * 绑定点击事件。
     */
    private fun bindClicks() {
        tvCancel.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        tvAgree.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
            callback.invoke(1)
        }
        tvAgreeVip.setOnClickListener {
            val title = StringDecoder.decode("")
            val url = AppManager.getVipAgreementUrl()
            LogUtil.open(context, StringDecoder.decode("") + url + StringDecoder.decode("") + title + StringDecoder.decode(""))
        }
        tvAgreeAuto.setOnClickListener {
            val title = StringDecoder.decode("")
            val url = AppManager.getAutoPayAgreementUrl()
            LogUtil.open(context, StringDecoder.decode("") + url + StringDecoder.decode("") + title + StringDecoder.decode(""))
        }
    }

    /**
     * 启动倒计时：每秒递减，刷新按钮文案；归零后恢复可点击。
     */
    private fun startCountdown() {
        updateAgreeButton()
    }

    /**
     * 更新同意按钮文案与状态：
     * - 未归零：禁用并显示剩余秒数
     * - 归零：启用
     */
    private fun updateAgreeButton() {
        if (remainSeconds > 0) {
            tvAgree.text = StringDecoder.decode("") + remainSeconds + StringDecoder.decode("")
            tvAgree.postDelayed(tickRunnable, 1000)
            tvAgree.isEnabled = false
        } else {
            tvAgree.text = StringDecoder.decode("")
            tvAgree.isEnabled = true
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        tvAgree.removeCallbacks(tickRunnable)
    }
}
