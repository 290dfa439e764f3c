package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.utils.WidgetDetailLocationHelper
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.custom.detail.SuperWidgetDetailView
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.SuperWidgetGuideDialog
import kotlinx.android.synthetic.main.activity_super_widget_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import unnamed.AppInitManager
import unnamed.DetailListener
import unnamed.Dialogs
import unnamed.DownloadCallback
import unnamed.EventTracker2
import unnamed.ImageCacheUtils
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.SuperWidgetPresenter
import unnamed.WidgetData
import unnamed.WidgetEvent
import unnamed.WidgetHelper
import unnamed.WidgetId
import unnamed.WidgetPresenter
import unnamed.WidgetViewFactory

class SuperWidgetDetailAct : BaseWidgetActivity(), DetailListener {

    private val widgetPresenter: SuperWidgetPresenter by lazy {
        SuperWidgetPresenter().attach(this)
    }
    private val myWidgetPresenter: WidgetPresenter by lazy {
        WidgetPresenter().also { presenter -> presenter.setOnDetailListener(this) }
    }
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val pinOverTimeRunnable: Runnable by lazy {
        Runnable {
            abApply.showContent()
            showGuideDialog()
        }
    }
    private val widgetDetailLocationHelper: WidgetDetailLocationHelper by lazy {
        WidgetDetailLocationHelper(this)
    }

    private var widgetView: SuperWidgetDetailView? = null
    private var widgetInfo: WidgetInfoBean? = null

    override fun getLayoutId() = R.layout.activity_super_widget_detail

    override fun initViews() {
        super.initViews()

        EventTracker2.report(
            StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), getVipLabel(), null, 0, getWidgetType(), null, null, getWidgetKey(), 0, null
            )
        )

        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                if (WidgetHelper.canRequestPinWidget()) StringDecoder.decode("") else StringDecoder.decode(""))
        )

        ivClose.setOnClickListener {
            EventTracker2.report(
                StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), null, widgetInfo?.widgetCode ?: "", 0, null, StringDecoder.decode(""),
                    null, null, 0, null
                )
            )

            finish()
        }
        //点击添加
        ClickUtils.applySingleDebouncing(abApply, 800) {
            widgetInfo?.let { widgetBean ->
                EventTracker2.report(
                    StringDecoder.decode(""),
                    EventTracker2.buildEvent(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        getVipLabel(),
                        null, 0, getWidgetType(), StringDecoder.decode(""),
                        null, widgetBean.widgetCode ?: "", 0, null)
                )

                myWidgetPresenter.showAd(this, bean = widgetBean, type = 2)
            }
        }
    }

    override fun loadData() {
        super.loadData()

        loadingView.visibility = View.VISIBLE
        widgetPresenter.loadWidget(getWidgetKey())
    }

    override fun onWidgetInfoLoaded(bean: WidgetInfoBean) {
        loadingView.visibility = View.GONE
        widgetInfo = bean
        ImageLoader3.with(this).load(bean.widgetBackgroundUrl ?: "").into(bg)

        widgetView = WidgetViewFactory.createDetailView(this, bean)
        widgetView?.let {
            widgetContainer.addView(it)
            requestLocation()
        }
        updateVipIcon(bean, abApply)
    }

    override fun onLoadFailed(error: Int) {
        loadingView.visibility = View.GONE
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
    }

    private fun requestLocation() {
        if (widgetInfo?.widgetCode == WidgetType.Super_Smart_Purple_46.code ||
            widgetInfo?.widgetCode == WidgetType.Super_Simple_MoonNight_46.code) {
            if (!AppInitManager.isReady()) {
                widgetDetailLocationHelper.requestLocation ({ location ->
                    applyLocation(location)
                },{
                    onLocationError(it)
                })
            }
        }
    }

    private fun applyLocation(it: LocationBean) {
        widgetView?.loadWeather(it)
    }

    private fun onLocationError(it: Int?) {}

    private fun showGuideDialog() {
        val widgetCode = widgetInfo?.widgetCode ?: ""
        EventTracker2.report(
            StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), null, null, 0, getWidgetType(), null,
                null, widgetCode, 0, null
            )
        )
        Dialogs.DialogBuilder(this).content(SuperWidgetGuideDialog(this, getWidgetType(), widgetCode)).show()
    }


    /**
     * 获取会员标签
     */
    private fun getVipLabel(): String {
        return widgetInfo?.let { info ->
            reformatVipStatus(info.vipStatus, info)
        } ?: ""
    }

    private fun reformatVipStatus(vipStatus: Int?, info: WidgetInfoBean): String {
        return when {
            AppManager.hasVipTypeOne() || vipStatus == 2 -> { StringDecoder.decode("")}
            vipStatus == 0 -> {
                if (!NewAppWidgetManager.isEnabled()) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            }
            vipStatus == 1 -> {
                StringDecoder.decode("")
            }
            else -> ""
        }
    }

    private fun downloadWallpaper() {
        widgetInfo?.let {
            val bg = it.widgetBackgroundUrl

            val savePath = ImageCacheUtils.getCachePath(this, it.widgetCode ?: "")
            DownloadHelper.download(bg, savePath, object : DownloadCallback<String> {
                override fun onSuccess(path: String) {
                    AppManager.dismissProgressDialog(this@SuperWidgetDetailAct)
                    val bean = WallPaperBean()
                    val ok = File(path).exists()
                    if (ok) {
                        bean.localPathBean = LocalPathBean(path)
                        val setWp = WallPaperModuleHelper.setWallpaperByPath(this@SuperWidgetDetailAct, bean.localPathBean?.path ?: "")
                        if (setWp) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        } else {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    } else {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }

                override fun onProgress(progress: Int, total: Int) {

                }

                override fun onError() {
                    AppManager.dismissProgressDialog(this@SuperWidgetDetailAct)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        }
    }

    override fun onWidgetSaved(it: WidgetData) {
        if (widgetName == StringDecoder.decode("")) {
            val intExtra = intent.getIntExtra(StringDecoder.decode(""), 0)
            if (intExtra != 0) {
                NewAppWidgetManager.addWidget(this, it, intExtra)
                ToastUtils.showShort(StringDecoder.decode(""))
                EventBus.getDefault().post(WidgetId(intExtra))
                finish()
            }
        } else {

            EventTracker2.report(
                StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), null,
                    StringDecoder.decode(""), StringDecoder.decode(""), getVipLabel(), 0, getWidgetType(), null,
                    null, widgetInfo?.widgetCode ?: "", 0, null
                )
            )

            if (WidgetHelper.canRequestPinWidget()) {
                abApply.showLoading()
                NewAppWidgetManager.requestPinWidget(this, it)
                mainHandler.postDelayed(pinOverTimeRunnable, 5000)
            } else {
                showGuideDialog()
            }
        }

        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                if (cbWallpaper.isChecked) StringDecoder.decode("") else "",
                null,
                0,
                getWidgetType(),
                null,
                null,
                widgetInfo?.widgetCode ?: "",
                0,
                null)
        )

        if (cbWallpaper.isChecked) downloadWallpaper()
    }

    fun getWidgetType(): String {
        return when (widgetName) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("") + widgetSource
            else -> ""
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetEvent) {
        EventTracker2.report(
            StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), null,
                null, 0, getWidgetType(), null, null, widgetInfo?.widgetCode ?: "", 0, null
            )
        )

        mainHandler.removeCallbacks(pinOverTimeRunnable)
        abApply.showContent()
        ToastUtils.showShort(StringDecoder.decode(""))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        EventBus.getDefault().unregister(this)
    }

    override fun onWidgetAddSuccess(widgetId: Int) {
        widgetInfo?.let {
            myWidgetPresenter.requestDetail(it.toMyAppWidgetPo())
        }
    }

    companion object {

        fun startWithSource(context: Context, path: String, source: String) {
            context.startActivity(Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), source)
                putExtra(StringDecoder.decode(""), path)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            })
        }

        fun startByType(context: Context, type: String) {
            context.startActivity(Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            })
        }

        fun startWithCode(context: Context, code: String) {
            context.startActivity(Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), code)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            })
        }

        fun startWithPosition(context: Context, widgetId: Int, type: String) {
            context.startActivity(Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), widgetId)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            })
        }
    }
}
