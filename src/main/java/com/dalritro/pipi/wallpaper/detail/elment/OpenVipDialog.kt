package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AppInitManager
import unnamed.DailyChanceInfo
import unnamed.Detain4Helper
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.LoginCallback
import unnamed.PayTask2
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.TextDialogHelper

/**
 * 会员开通弹窗
 */
class OpenVipDialog(
    var mContext: Activity,
    var commonTypeCallBack: ResultCallback2<Int, Int>? = null,
    var eventHelper: EventHelper? = null
) : BaseBottomPopupView(mContext) {
    val adapter: DialogVipProductAdapter by lazy { DialogVipProductAdapter() }
    var closeState = 0      //点击关闭按钮 0 无效 1 关闭 2 支付成功返回  3 支付失败返回
    lateinit var payTypeViewHelper: PayTypeViewHelper
    var detain4ClickBackHelper: Detain4Helper = Detain4Helper(mContext)
    private val aliPayHelper = AliPayHelper(mContext)

    public override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_open_vip
    }

    private fun getPayType(): PayType {
        return try {
            payTypeViewHelper.getSelectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    public override fun onCreate() {
        super.onCreate()
        aliPayHelper.setActivity(BaseVipActivity.getCurrentActivity())
        aliPayHelper.setOnPaySuccess {
            closeState = 2
            dismiss()
        }
        initPayTypeView()
        initProductList()
        dragLayout.findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            detain4ClickBackHelper.clearState()
            val list = adapter.data
            if (adapter.selectedIndex < list.size) {
                val bean = list[adapter.selectedIndex]
                EventTracker2.report(
                    StringDecoder.decode(""),EventTracker2.buildEvent(
                        eventName = StringDecoder.decode(""),
                        eventPage = StringDecoder.decode(""),
                        eventElement = StringDecoder.decode(""),
                        eventType = StringDecoder.decode(""),
                        spacing1 = bean.showGoodsName.orEmpty(),
                        pageId =eventHelper?.bean?.execId.orEmpty(),
                        topic = eventHelper?.beanType.orEmpty()
                    )
                )
            }
            if (adapter.data.size > 0) {
                if (AppInitManager.isReady() && !AppManager.hasUserInfo()) {
                    showLoginDialog()
                } else {
                    pay()
                }
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
        findViewById<TextView>(R.id.tvVipRenew).setOnClickListener {
            val tvText = StringDecoder.decode("")
            TextDialogHelper.show(
                context,
                StringDecoder.decode("") + AppManager.getAutoPayAgreementUrl() +
                        StringDecoder.decode("") + tvText + StringDecoder.decode("")
            )
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.report(
                StringDecoder.decode(""),EventTracker2.buildEvent(
                    eventName = StringDecoder.decode(""),
                    eventPage = StringDecoder.decode(""),
                    eventElement = StringDecoder.decode(""),
                    eventType = StringDecoder.decode("")
                )
            )
            onBackPressed()
        }
    }

    /**
     * 初始化支付方式视图
     */
    private fun initPayTypeView() {
        val rlPayRoot: View = findViewById(R.id.rlPayRoot)
        payTypeViewHelper = PayTypeViewHelper(rlPayRoot)
        payTypeViewHelper.setStyle(PayTypeViewHelper.Style.OPEN_VIP_DIALOG)
        payTypeViewHelper.execute()
        dragLayout.findViewById<RecyclerView>(R.id.listVip).run {
            layoutManager = LinearLayoutManager(this@OpenVipDialog.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@OpenVipDialog.adapter
        }

        adapter.setOnItemClickListener { _, _, position ->
            val list: List<VipProductBean> = adapter.data
            if (position < list.size) {
                this.adapter.selectedIndex = position
                selectProduct(list[position])
                this.adapter.notifyDataSetChanged()
            }
        }

        dragLayout.findViewById<LinearLayout>(R.id.llTimer).post {
            PayManager.setReportCallback(object : PayManager.ReportCallback {
                override fun onCountdown(hour: String, second: String) {
                    postToMain {
                        try {
                            if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(second)) {
                                dragLayout.findViewById<LinearLayout>(R.id.llTimer)
                                    .visibility = View.VISIBLE
                                dragLayout.findViewById<TextView>(R.id.tvHour).text =
                                    hour
                                dragLayout.findViewById<TextView>(R.id.tvSecond).text =
                                    second
                            } else {
                                dragLayout.findViewById<LinearLayout>(R.id.llTimer)
                                    .visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            // 弹窗已关闭时忽略倒计时刷新
                        }
                    }
                }
            })
        }
        dragLayout.findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener{
            val tvText = StringDecoder.decode("")
            TextDialogHelper.show(
                mContext,
                StringDecoder.decode("") + AppManager.getVipAgreementUrl() +
                        StringDecoder.decode("") + tvText + StringDecoder.decode("")
            )
        }
    }

    private fun showLoginDialog() {
        Dialogs.DialogBuilder(context)
            .setCancelable(false)
            .setCustomView(
                LoginDialog(context, object : LoginCallback {
                    override fun onSuccess(any: Any?) {
                        pay()
                    }

                    override fun onFailed() {}
                })
            ).show()
    }

    //初始化会员商品列表
    private fun initProductList() {
        PayManager.loadProducts { list ->
            adapter.selectProduct(list,getPayType()){
                selectProduct(it)
            }
        }
    }

    private fun selectProduct(bean: VipProductBean) {
        if (!TextUtils.isEmpty(bean.goodsExtDoc)) {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductInfo).text = bean.goodsExtDoc
        } else {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.INVISIBLE
        }
        findViewById<TextView>(R.id.tvVipRenew).visibility =
            if (PayManager.isAutoRenewal(bean)) View.VISIBLE else View.GONE
        payTypeViewHelper.bindProduct(bean)
    }

    private fun pay() {
        val list = adapter.data
        if (adapter.selectedIndex < list.size) {
            val bean = list[adapter.selectedIndex]
            EventTracker2.report(
                StringDecoder.decode(""),EventTracker2.buildEvent(
                    eventName = StringDecoder.decode(""),
                    eventPage = StringDecoder.decode(""),
                    eventElement = StringDecoder.decode(""),
                    eventType = StringDecoder.decode(""),
                    spacing1 = bean.showGoodsName?:"",
                    pageId =eventHelper?.bean?.execId?:"",
                    topic = eventHelper?.beanType?:""
                )
            )

            if (PayManager.isAutoRenewal(bean)) {
                aliPayHelper.prepareAutoPay(bean)
            }

            val payTask = PayTask2(mContext, bean)
            payTask.setResultCallback(object : ResultCallback2<Int,Int> {
                override fun onSuccess(result: Int) {
                    closeState = 2
                    dismiss()
                }

                override fun onFailed(failMsg: Int) {
                    closeState = 3
                    dismiss()
                }

            })
            payTask.setPayType(getPayType())
            eventHelper?.payScene = PayScene.PAY_DIALOG
            eventHelper?.payMode = payTask.payMode
            payTask.setEventHelper(eventHelper)
            payTask.setAliPayHelper(aliPayHelper)
            PayManager.startPayFlow(payTask)
        }
    }

    public override fun onShow() {
        super.onShow()
        EventTracker2.report(
            StringDecoder.decode(""),EventTracker2.buildEvent(
                eventName = StringDecoder.decode(""),
                eventPage = StringDecoder.decode(""),
                eventType = StringDecoder.decode(""),
                pageId =eventHelper?.bean?.execId?:"",
                topic = eventHelper?.beanType?:""
            )
        )
        val sp = SPUtils.getInstance()
        val dailyChanceInfoS =
            sp.getString(STATE_POPUP_VIP_DIALOG)
        if (!TextUtils.isEmpty(dailyChanceInfoS)) {
            val daily = GsonUtils.fromJson(dailyChanceInfoS, DailyChanceInfo::class.java)
            var chance = daily.chanceCount
            chance--
            if (chance < 0) {
                chance = 0
            }
            daily.chanceCount = chance
            Tag.logInfo(
                StringDecoder.decode("") + chance +
                        StringDecoder.decode("") + daily.isFirstDay
            )
            val newDaily = GsonUtils.toJson(daily)
            SPUtils.getInstance().put(STATE_POPUP_VIP_DIALOG, newDaily)
        }

    }

    public override fun onDismiss() {
        super.onDismiss()
        when (closeState) {
            2 -> {
                commonTypeCallBack?.onSuccess(0)
                aliPayHelper.release()
            }

            0, 1, 3 -> {
                commonTypeCallBack?.onFailed(0)
                aliPayHelper.release()
            }

           else ->{
               aliPayHelper.release()
           }
        }
    }

    public override fun onBackPressed(): Boolean {
        detain4ClickBackHelper.handleBack(eventHelper) {
            when (it) {
                Detain4ClickBackScene.CLOSE -> {
                    closeState = 1
                    dismiss()
                }
                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    closeState = 2
                    dismiss()
                }
                Detain4ClickBackScene.PAY_FAIL -> {
                    closeState = 3
                    dismiss()
                }
                else -> {}
            }
        }
        return true
    }

    companion object{
        private val STATE_POPUP_VIP_DIALOG: String =
            StringDecoder.decode("")

        /**
         * 是否允许弹出会员弹窗,弹窗策略
         */
        fun shouldShowPopup(): Boolean {
            val vipInfo = AppManager.getDevicesUserInfo()
            if (vipInfo != null) {
                val sp = SPUtils.getInstance()
                val dailyChanceInfoS =
                    sp.getString(STATE_POPUP_VIP_DIALOG)
                return if (!TextUtils.isEmpty(dailyChanceInfoS)) {
                    val daily = GsonUtils.fromJson(dailyChanceInfoS, DailyChanceInfo::class.java)
                    val todayDate = todayDate()
                    val isFirstDay = daily.isFirstDay == vipInfo.firstDay && daily.curDate == todayDate
                    if (isFirstDay) {
                        Tag.logInfo(
                            StringDecoder.decode("") + daily.chanceCount
                        )
                        daily.chanceCount > 0
                    } else {
                        Tag.logInfo(StringDecoder.decode(""))
                        savePopupCount(vipInfo.firstDay)
                    }
                } else {
                    Tag.logInfo(StringDecoder.decode(""))
                    savePopupCount(vipInfo.firstDay)
                }
            }
            return true
        }

        /**
         * 记录弹窗的次数别且保存进缓存中
         */
        private fun savePopupCount(isFirstDay: Boolean): Boolean {
            val adResBean = AdManager.getAdConfig()
            var chance = adResBean?.newUserVipPopCount ?: 3
            if (!isFirstDay) {
                chance = adResBean?.oldUserVipPopCount ?: 1
            }
            val dailyChanceInfo = DailyChanceInfo(chance, todayDate(), isFirstDay)
            SPUtils.getInstance().put(STATE_POPUP_VIP_DIALOG, GsonUtils.toJson(dailyChanceInfo))
            return chance > 0
        }

        private fun todayDate(): String {
            val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            return sdf.format(Date())
        }
    }

    class DialogVipProductAdapter : BaseVipProductAdapter(R.layout.item_dialog_vip_product_list_type1) {
        public override fun convert(holder: BaseViewHolder, bean: VipProductBean) {
            when (bean.type) {}

            (holder.getView(R.id.tvVipListItemTime) as TextView).text = bean.showGoodsName.toString()
            (holder.getView(R.id.tvVipListItemPrice) as TextView).text = bean.showAmount.toString()
            (holder.getView(R.id.tvRealPrice) as TextView).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            try {
                (holder.getView(R.id.tvRealPrice) as TextView).text = StringDecoder.decode("") + (
                        (bean.showAmount?.toFloat() ?: 0f) + (bean.discountAmount?.amount?.toFloat() ?: 0f))
            } catch (e: Exception) {
                // 忽略金额解析异常
            }
            (holder.getView(R.id.tvVipProductHint) as TextView).visibility = View.GONE
            (holder.getView(R.id.tvDoc) as TextView).visibility = View.GONE
            if (selectedIndex == holder.layoutPosition) {
                if (!TextUtils.isEmpty(bean.showDoc)) {
                    (holder.getView(R.id.tvVipProductHint) as TextView).visibility = View.VISIBLE
                    (holder.getView(R.id.tvDoc) as TextView).visibility = View.VISIBLE
                    (holder.getView(R.id.tvDoc) as TextView).text = bean.showDoc
                    holder.getView<View>(R.id.vRoot)
                        .setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected_type1)
                } else {
                    (holder.getView(R.id.tvDoc) as TextView).visibility = View.GONE
                    holder.getView<View>(R.id.vRoot)
                        .setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected)
                }
            } else {
                holder.getView<View>(R.id.vRoot)
                    .setBackgroundResource(R.mipmap.bg_vip_dialog_product_no_selected)
            }
        }

    }
}
