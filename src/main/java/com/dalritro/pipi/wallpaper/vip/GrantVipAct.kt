package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.youth.banner.indicator.CircleIndicator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ABType
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import kotlinx.android.synthetic.main.activity_grant_vip.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AbTestHelper
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.AppEvent
import unnamed.Detain4Helper
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.IntentRouter
import unnamed.LoginConfig
import unnamed.PayTask2
import unnamed.RefreshEvent
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.UserInfo
import unnamed.VipStateHelper
import unnamed.WebRouter
import unnamed.profile

class GrantVipAct : BaseVipActivity() {

    lateinit var payTypeViewHelper: PayTypeViewHelper

    var detain4Helper: Detain4Helper = Detain4Helper(this)

    val adapter: VipProductAdapter by lazy {
        VipProductAdapter()
    }

    private val aliPayHelper: AliPayHelper = AliPayHelper(this)

    val vipBannerAdapter: VipBannerAdapter by lazy {
        VipBannerAdapter(this, ArrayList())
    }

    companion object {
        var isShow: Boolean = false

        fun start(context: Context) {
            context.startActivity(Intent(context, GrantVipAct::class.java))
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_grant_vip
    }

    override fun initView() {
        super.initView()
        tvVipGrant.text = PayManager.getPayButtonText()
        showUserInfo(AppManager.getUserInfo())
        listVip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        listVip.adapter = adapter
    }

    override fun initData() {
        super.initData()
        val helper = PayTypeViewHelper(rlPayRoot)
        helper.execute()
        payTypeViewHelper = helper
        with(aliPayHelper) {
            setEventHelper(BaseVipActivity.eventHelper)
            setOnBackListener {
                onBackPressed()
            }
        }
        requestBanner()
    }

    override fun postData() {
        super.postData()
        PayManager.requestProducts {
            performProductInfo(it)
        }
        refreshVipInfo()
    }

    override fun initEvent() {
        super.initEvent()
        imgClose.setOnClickListener {
            onBackPressed()
        }
        adapter.setOnItemClickListener { _, _, position ->
            selectProduct(adapter.data[position])
            adapter.setSelectedIndex(position)
            adapter.notifyDataSetChanged()
        }
        // 开通VIP
        tvVipGrant.setOnClickListener {
            detain4Helper.recordClick()
            if (!DebouncingUtils.isValid(tvVipGrant, 1000L)) {
                return@setOnClickListener
            }
            var product: VipProductBean? = null
            val data = adapter.data
            if (adapter.getSelectedIndex() < data.size) {
                product = data[adapter.getSelectedIndex()]
            }
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    product?.showGoodsName ?: "",
                    BaseVipActivity.eventHelper?.bean?.execId ?: "",
                    payTypeViewHelper.getSelectedPayType().code,
                    fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
                )
            )
            if (product == null) {
                return@setOnClickListener
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(
                    StringDecoder.decode(""),
                    *arrayOf<Any>()
                )
                return@setOnClickListener
            }
            // 需要先登录时弹出登录框，登录成功后再支付
            if (LoginConfig.needLoginToPay() && !AppManager.isLogin()) {
                Dialogs.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(LoginDialog(this).setOnLoginListener(object : LoginDialog.OnLoginListener {
                        override fun onLoginSuccess() {
                            pay(product!!)
                        }
                    }))
                    .show()
            } else {
                pay(product!!)
            }
        }
        // 会员协议
        tvVipAgreement.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            val title = StringDecoder.decode("")
            val url = AppManager.getVipAgreementUrl()
            WebRouter.open(
                this,
                StringDecoder.decode("") + url +
                        StringDecoder.decode("") + title +
                        StringDecoder.decode("")
            )
        }
        // 自动续费协议
        tvVipRenew.setOnClickListener {
            val title = StringDecoder.decode("")
            val url = AppManager.getRenewAgreementUrl()
            WebRouter.open(
                this,
                StringDecoder.decode("") + url +
                        StringDecoder.decode("") + title +
                        StringDecoder.decode("")
            )
        }
        cbAgree.setOnCheckedChangeListener { _, isChecked ->
            val state = StringDecoder.decode(if (isChecked) "" else "")
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    state
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                execId = BaseVipActivity.eventHelper?.bean?.execId ?: "",
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
    }

    override fun onBackPressed() {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
        // 退出挽留
        detain4Helper.handleBack(BaseVipActivity.eventHelper) {
            when (it) {
                Detain4ClickBackScene.CLOSE -> super.onBackPressed()
                Detain4ClickBackScene.PAY_SUCCESSFUL -> onPaySuccess(0)
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        aliPayHelper.release()
    }

    override fun onPaySuccess(type: Int) {
        VipStateHelper.onVipChanged()
        WallPaperModuleHelper.getPopupReference()?.get()?.dismiss()
        EventBus.getDefault().post(AppEvent())
        if (BaseVipActivity.eventHelper?.fromPage == StringDecoder.decode("")) {
            EventBus.getDefault().post(RefreshEvent())
        }
        finishAfterPaySuccess()
    }

    fun performProductInfo(list: ArrayList<VipProductBean>) {
        if (list.size == 0) {
            return
        }
        adapter.selectProduct(list, currentPayType()) {
            selectProduct(it)
        }
    }

    private fun finishAfterPaySuccess() {
        if (IntentRouter.isFromOutside(intent)) {
            AppManager.showMessage(StringDecoder.decode(""), activity = this)
            Handler(Looper.getMainLooper()).postDelayed({
                AppManager.returnToMain(this)
                super.onBackPressed()
            }, 1000L)
        } else {
            super.onBackPressed()
        }
    }

    private fun pay(bean: VipProductBean) {
        val payType = currentPayType()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                bean.showGoodsName ?: "",
                BaseVipActivity.eventHelper?.bean?.execId ?: "",
                payType.code,
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
        if (PayManager.isAutoRenew(bean)) {
            aliPayHelper.setProduct(bean)
        }
        val payTask = PayTask2(this, bean)
        payTask.setCallback(object : ResultCallback2<Int, Int> {
            override fun onSuccess(result: Int) {
                onPaySuccess(0)
            }

            override fun onFailure(result: Int) {}
        })
        payTask.setPayType(payType)
        val eventHelper = BaseVipActivity.eventHelper
        eventHelper?.payMode = payType
        payTask.setEventHelper(eventHelper)
        payTask.setAliPayHelper(aliPayHelper)
        payTask.setAgreeCheckBox(cbAgree)
        PayManager.pay(payTask)
    }

    private fun refreshVipInfo() {
        AppManager.refreshUserInfo(object : AppManager.Callback {
            override fun onResult(code: Int) {
                if (AppManager.isVip()) {
                    val vipList = AppManager.getDevicesUserInfo()?.wallpaperVipDto?.wallpaperVipList
                    vipList?.forEach { vip ->
                        if (vip.vipType == 1) {
                            tvDes?.text = vip.vipDate ?: ""
                        }
                    }
                } else {
                    tvDes?.text = StringDecoder.decode("")
                }
            }
        })
    }

    private fun requestBanner() {
        ApiRequestSender().requestVipBanner(object : ApiCallbacks.JsonCallback {
            override fun onSuccess(result: JSONObject?) {
                val group = result?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        OpenVipBannerItemBeanGroup::class.java
                    )
                }
                group?.lamps?.let {
                    vipBannerAdapter.setDatas(it)
                    showBanner()
                }
            }

            override fun onFailure(result: JSONObject?) {}
        })
    }

    private fun showBanner() {
        openVipBanner.visibility = View.VISIBLE
        openVipBanner.addBannerLifecycleObserver(this)
            .setAdapter(vipBannerAdapter)
            .setOrientation(1)
            .setIndicator(CircleIndicator(this), false)
        openVipBanner.start()
    }

    /**
     * 获取当前选择的支付方式，未初始化时默认支付宝
     */
    private fun currentPayType(): PayType {
        return try {
            payTypeViewHelper.getSelectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    private fun showUserInfo(userInfo: UserInfo?) {
        val target = userInfo?.profile?.let { profile ->
            val avatar = profile.avatar
            tvName.text = profile.nickname ?: ""
            avatar?.let {
                ImageLoader3.with(this).load(it).into(imgPhoto)
            }
        }
        // 没有头像时显示默认名称
        if (target == null) {
            tvName.text = StringDecoder.decode("")
        }
    }

    private fun selectProduct(bean: VipProductBean) {
        val goodsExtDoc = bean.goodsExtDoc
        if (!TextUtils.isEmpty(goodsExtDoc)) {
            tvProductInfo.visibility = View.VISIBLE
            tvProductInfo.text = goodsExtDoc
        } else {
            tvProductInfo.visibility = View.GONE
        }
        if (PayManager.isAutoRenew(bean) && AbTestHelper.isHit(ABType.CHECK_IS_AGREE_PROXY, 1)) {
            cbAgree.visibility = View.VISIBLE
        } else {
            cbAgree.visibility = View.GONE
        }
        tvVipRenew.visibility = if (!PayManager.isAutoRenew(bean)) View.GONE else View.VISIBLE
        payTypeViewHelper.updateProduct(bean)
    }
}
