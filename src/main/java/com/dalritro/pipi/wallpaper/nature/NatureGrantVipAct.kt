package com.dalritro.pipi.wallpaper.nature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.VipBannerAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_grant_vip_nature.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppInitManager
import unnamed.DeviceEvent
import unnamed.DialogFactory
import unnamed.Document
import unnamed.EventTracker2
import unnamed.LogUtil
import unnamed.LoginEvent
import unnamed.PayTask2
import unnamed.ResultCallback2
import unnamed.StringDecoder

/**
 * 开通 VIP 页（Nature 样式）：商品选择、支付方式与发起支付。
 */
class NatureGrantVipAct : BaseVipActivity() {

    private val aliPayHelper = AliPayHelper(this)
    // ==== 支付 ====

    lateinit var payTypeViewHelper: PayTypeViewHelper

    // ==== 商品 ====
    val adapter: NatureVipProductAdapter by lazy { NatureVipProductAdapter() }

    // ==== 头图轮播 ====
    val vipBannerAdapter: VipBannerAdapter by lazy {
        VipBannerAdapter(this, ArrayList())
    }

    companion object {
        /** 启动开通 VIP 页。 */
        fun start(context: Context) {
            context.startActivity(Intent(context, NatureGrantVipAct::class.java))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        aliPayHelper.release()
    }

    // ==== 用户信息 ====

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLoggedIn) {
            showNickname(event.userInfo)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_grant_vip_nature

    override fun initListeners() {
        super.initListeners()

        // 关闭。
        imgClose.setOnClickListener { onCloseClick(it) }

        // 商品点击：切换选中并展示该商品信息。
        adapter.setOnItemClickListener { adapter, view, position ->
            onProductItemClick(adapter, view, position)
        }

        // 立即开通按钮点击：拉起支付链路。
        tvVipGrant.setOnClickListener { onGrantClick(it) }

        // 协议点击：上报埋点并处理协议链接。
        tvVipAgreement.setOnClickListener { onAgreementClick(it) }

        // 头像区整块点击：未登录弹 LoginDialog。
        clUserInfo.setOnClickListener { onLoginClick(it) }
    }

    private fun onCloseClick(v: View) {
        // 关闭：直接返回上一页
        onBackPressed()
    }

    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val productAdapter = adapter as NatureVipProductAdapter
        productAdapter.setSelectedIndex(position)
        val list = productAdapter.data
        if (position < list.size) {
            showProductInfo(list[position])
        }
        productAdapter.notifyDataSetChanged()
    }

    private fun onGrantClick(view: View) {
        if (!DebouncingUtils.isValid(tvVipGrant, 1000)) return
        val productAdapter = adapter
        val list = productAdapter.data
        val product = if (productAdapter.selectedIndex < list.size) list[productAdapter.selectedIndex] else null
        EventTracker2.reportEvent(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                product?.showGoodsName ?: "",
                execId = BaseVipActivity.eventHelper?.bean?.execId ?: "",
                fromPage = BaseVipActivity.eventHelper?.fromPage ?: ""
            )
        )
        if (product == null) return
        if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
            com.blankj.utilcode.util.ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // 未登录时先弹登录框，登录成功后再支付
        if (AppInitManager.isReady() && !AppManager.hasUserInfo()) {
            DialogFactory.Builder(this)
                .setCancelable(false)
                .setView(LoginDialog(this).withLoginSuccessCallBack(object : LoginDialog.OnLoginListener {
                    override fun onLoginSuccess() {
                        doPay(product)
                    }
                }))
                .show()
        } else {
            doPay(product)
        }
    }

    private fun onAgreementClick(view: View) {
        EventTracker2.reportEvent(StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        val title = StringDecoder.decode("")
        val privacyHtmlUrl = AppManager.getVipAgreementUrl()
        LogUtil.log(this, StringDecoder.decode("") + privacyHtmlUrl + StringDecoder.decode("") + title + StringDecoder.decode(""))
    }

    private fun onLoginClick(view: View) {
        if (!AppManager.hasUserInfo()) {
            DialogFactory.Builder(this)
                .setView(LoginDialog(this))
                .show()
        }
    }

    // ==== 数据加载 ====

    override fun postData() {
        super.postData()
        PayManager.loadProducts { productBeans ->
            performProductInfo(productBeans)
        }
    }

    fun performProductInfo(productBeans: ArrayList<VipProductBean>) {
        if (productBeans.isEmpty()) return
        adapter.selectProduct(productBeans, resolvePayType()) { product ->
            showProductInfo(product)
        }
    }

    // ==== 支付协议 / 支付方式 ====

    private fun resolvePayType(): PayType {
        return try {
            payTypeViewHelper.payType
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    private fun showProductInfo(product: VipProductBean) {
        val productInfoInst = product.goodsExtDoc
        if (!TextUtils.isEmpty(productInfoInst)) {
            tvProductInfo.visibility = View.VISIBLE
            tvProductInfo.text = productInfoInst
        } else {
            tvProductInfo.visibility = View.GONE
        }
        val isAuto = PayManager.isAutoRenewal(product)
        tvVipRenew.visibility = if (isAuto) View.VISIBLE else View.GONE
        payTypeViewHelper.bindProduct(product)
    }

    // ==== 头像信息区 ====

    private fun showNickname(userInfo: Document?) {
        val nickName = userInfo?.payload?.host
        tvVipNickName.text = nickName ?: ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        event.devicesUserInfo?.vip
    }

    // ==== 支付 ====

    private fun doPay(product: VipProductBean) {
        PayManager.let {
            if (it.isAutoRenewal(product)) aliPayHelper.saveAutoRenewal(product)
        }
        val task = PayTask2(this, product)
        task.setCallback(object : ResultCallback2<Int, Int> {
            override fun onSuccess(payType: Int) {
                onPaySuccess(0)
            }

            override fun onFailure(payType: Int) {}
        })
        task.payType = resolvePayType()
        val eventHelper = BaseVipActivity.eventHelper
        eventHelper?.payMode = task.payMode
        task.setEventHelper(eventHelper)
        task.setAliPayHelper(aliPayHelper)
        PayManager.startPayFlow(task)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        val curVip = AppManager.devicesUserInfo?.wallpaperVipDto?.wallpaperVipList

        listVip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        listVip.adapter = adapter


    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        tv_no_vip_tip.visibility =
            if (AppManager.shouldShowAgreement()) View.GONE else View.VISIBLE

        AppManager.refreshAppMode()
        restoreCachedUser()
        // 支付方式组件。
        payTypeViewHelper = PayTypeViewHelper(rlPayRoot)
        payTypeViewHelper.setStyle(PayTypeViewHelper.Style.NATURE)
        payTypeViewHelper.execute()
        aliPayHelper.bindEventHelper(BaseVipActivity.eventHelper)
        aliPayHelper.setOnBackListener { onBackPressed() }


    }

    /** 从 SP 恢复本地缓存的用户信息。 */
    private fun restoreCachedUser() {
        val userInfoStr = com.blankj.utilcode.util.SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(userInfoStr)) {
            val userInfo = GsonUtils.fromJson(userInfoStr, Document::class.java)
            Tag.infoTag(StringDecoder.decode("") + userInfo)
            AppManager.userInfo = userInfo
            showNickname(userInfo)
        }
    }
}
