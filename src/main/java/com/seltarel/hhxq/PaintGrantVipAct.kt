package com.seltarel.hhxq

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.databinding.PlanetActivityGrantVipBinding
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppInitManager
import unnamed.Document
import unnamed.DensityUtils
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.LogUtil
import unnamed.LoginEvent
import unnamed.DeviceEvent
import unnamed.PayTask2
import unnamed.ResultCallback2
import unnamed.StringDecoder

@Route(path = "/nature/VipActivity")
class PaintGrantVipAct : BaseVipActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PaintGrantVipAct::class.java))
        }
    }

    private val aliPayHelper = AliPayHelper(this)
    val adapter by lazy { RenewalVipProductAdapter() }
    lateinit var binding: PlanetActivityGrantVipBinding
    lateinit var payTypeHelper: PayTypeViewHelper

    // Restores the cached user info and shows it
    private fun loadSavedVip() {
        val userInfoJson = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(userInfoJson)) {
            val userInfo = GsonUtils.fromJson(userInfoJson, Document::class.java)
            Tag.log(StringDecoder.decode("") + userInfo)
            AppManager.setUserInfo(userInfo)
            updateVipInfo(userInfo)
        }
    }

    private fun updateVipInfo(userInfo: Document?) {
        binding.tvNickname.text = userInfo?.payload?.host ?: ""//这里是昵称
        ImageLoader.load(binding.ivAvatar,
            userInfo?.payload?.path ?: "", DensityUtils.dp2px(100, this@PaintGrantVipAct))
    }

    override fun getLayout() = R.layout.planet_activity_grant_vip

    private fun currentPayType(): PayType {
        return try {
            payTypeHelper.getSelectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    private fun purchase(goods: VipProductBean) {
        if (PayManager.isAutoRenewal(goods)) {
            aliPayHelper.prepare(goods)
        }
        val task = PayTask2(this, goods).apply {
            setCallback(object : ResultCallback2<Int, Int> {
                override fun onFail(t: Int) {}
                override fun onSuccess(t: Int) {
                    onPaySuccess(0)
                }
            })
            setPayType(currentPayType())
            val eventHelper = BaseVipActivity.currentEventHelper()
            eventHelper?.setPayMode(payMode())
            setEventHelper(eventHelper)

            setAliPayHelper(aliPayHelper)
        }
        PayManager.startPayFlow(task)
    }

    private fun showProductDetail(goods: VipProductBean) {
        val desc = goods.goodsExtDoc
        if (!TextUtils.isEmpty(desc)) {
            binding.tvProductInfo.visibility = View.VISIBLE
            binding.tvProductInfo.text = desc
        } else {
            binding.tvProductInfo.visibility = View.GONE
        }
        binding.tvVipRenew.visibility =
            if (PayManager.isAutoRenewal(goods)) View.VISIBLE else View.GONE
        payTypeHelper.updateProduct(goods)
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivBtnBack.setOnClickListener {
            onBackPressed()
        }
        adapter.畅转转转畅想想畅畅畅 { adapter, view, position ->
            with(adapter as RenewalVipProductAdapter) {
                setSelectedIndex(position)
                val products = 转畅玩畅转转畅玩()
                if (position < products.size) {
                    val goods = products[position]
                    showProductDetail(goods)
                }
                notifyDataSetChanged()
            }
        }
        binding.tvNickname.setOnClickListener {
            if (!AppManager.hasUserInfo())
                DialogFactory.DialogBuilder(this@PaintGrantVipAct)
                    .withDialog(LoginDialog(this@PaintGrantVipAct))
                    .show()
        }
        binding.tvVipGrant.setOnClickListener {
            if (DebouncingUtils.isValid(binding.tvVipGrant, 1000L)) {
                var currentProduct: VipProductBean? = null
                with(adapter) {
                    val products = 转畅玩畅转转畅玩()
                    if (getSelectedIndex() < products.size) {
                        val goods = products[getSelectedIndex()]
                        currentProduct = goods
                    }
                }
                //add点击统计
                val eventKey = StringDecoder.decode("")
                val params = EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentProduct?.showGoodsName ?: "",
                    BaseVipActivity.currentEventHelper()?.bean?.execId ?: "",
                    fromPage = BaseVipActivity.currentEventHelper()?.fromPage ?: ""
                )
                EventTracker2.track(eventKey, params)
                currentProduct?.let { goods ->
                    if (!NetworkUtils.isConnected()) {
                        com.blankj.utilcode.util.ToastUtils.showShort(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                    if (AppInitManager.isReady() && !AppManager.hasUserInfo()) {
                        DialogFactory.DialogBuilder(this@PaintGrantVipAct)
                            .cancelable(false)
                            .withDialog(
                                LoginDialog(this@PaintGrantVipAct)
                                    .withLoginSuccessCallBack(object :
                                        LoginDialog.LoginSuccessCallBack {
                                        override fun onLoginSuccess() {
                                            purchase(goods)
                                        }
                                    })
                            )
                            .show()
                    } else {
                        purchase(goods)
                    }
                }
            }
        }
        binding.tvVipAgreement.setOnClickListener {
            val eventKeyClick = StringDecoder.decode("")
            val paramsClick = EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            EventTracker2.track(eventKeyClick, paramsClick)

            val title: String = StringDecoder.decode("")
            val url = AppManager.getVipAgreementUrl()
            LogUtil.open(
                this@PaintGrantVipAct,
                StringDecoder.decode("") + url + StringDecoder.decode("") + title + StringDecoder.decode("")
            )
        }
    }

    override fun postData() {
        super.postData()
        PayManager.loadProducts { goodsList: ArrayList<VipProductBean> ->
            showProducts(goodsList)
        }
    }

    override fun initView() {
        super.initView()
        AppManager.refreshUserInfo()
        binding.listVip.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.listVip.adapter = adapter
        binding.listVip.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(0, 0, 0, DensityUtils.dp2px(8, this@PaintGrantVipAct))
            }
        })
    }

    fun showProducts(goodsList: ArrayList<VipProductBean>) {
        if (goodsList.size == 0) {
            return
        }
        adapter.selectProduct(goodsList, currentPayType()) {
            showProductDetail(it)
        }
    }

    override fun initData() {
        binding = PlanetActivityGrantVipBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        EventBus.getDefault().register(this)
        AppManager.refreshConfig()
        loadSavedVip()
        if (AppManager.shouldShowAgreement()) {
            binding.tvNoVipTip.visibility = View.GONE
        } else {
            binding.tvNoVipTip.visibility = View.VISIBLE
        }
        payTypeHelper = PayTypeViewHelper(binding.payRoot.root).apply {
            setStyle(PayTypeViewHelper.Style.NATURE)
            execute()
        }
        aliPayHelper.setEventHelper(BaseVipActivity.currentEventHelper())
        aliPayHelper.setOnBackListener {
            onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        try {
            if (AppManager.shouldShowAgreement()) {
                binding.tvNoVipTip.visibility = View.GONE
            } else {
                binding.tvNoVipTip.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLogin()) {
            updateVipInfo(event.userInfo())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        aliPayHelper.release()
    }
}
