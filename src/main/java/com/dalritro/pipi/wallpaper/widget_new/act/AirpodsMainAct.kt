package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.AirpodsStyleAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsView
import com.dalritro.pipi.wallpaper.widget_new.dialog.AirpodsPermissionDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import unnamed.AirpodsListener
import unnamed.AirpodsWidgetBean
import unnamed.Callback2
import unnamed.CourseDialogLauncher
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetPresenter

class AirpodsMainAct : BaseWidgetActivity(), AirpodsListener {
    private val presenterLazy = lazy {
        WidgetPresenter().apply {
            setOnAirpodsListener(this@AirpodsMainAct)
        }
    }
    private val presenter get() = presenterLazy.value
    private val adapter = AirpodsStyleAdapter()
    private var tipText: String = ""
    private var widgetCode: String = ""
    private var statusText: String = ""

    companion object {
        fun start(context: Context, key: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringDecoder.decode(""), key)
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithSource(context: Context, source: String, key: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringDecoder.decode(""), key)
            intent.putExtra(StringDecoder.decode(""), source)
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            context.startActivity(intent)
        }

        fun startWithType(context: Context, key: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringDecoder.decode(""), key)
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            ActivityUtils.finishAllActivities()
            val intent = Intent(this, MyLauncherActivity::class.java).also {
                it.putExtra(StringDecoder.decode(""), true)
            }
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadConfig()
    }

    override fun initData() {
        super.initData()
        AppManager.showAgreement(activity = this)
        presenter.loadAirpodsWidgets()
    }

    override fun initViews() {
        super.initViews()
        val imgSize =
            getDimensionPixelSize2(this, R.dimen.pipi_dp_360).toInt()
        findViewById<WidgetScaleLayout>(R.id.wsAirpodsContainer)
            .setForceWidgetSize(intArrayOf(imgSize, imgSize))
        loadConfig()
        findViewById<RecyclerView>(R.id.rvStyle).apply {
            layoutManager = LinearLayoutManager(this@AirpodsMainAct, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@AirpodsMainAct.adapter
        }

        SpanUtils.with(findViewById(R.id.tvPreview)).append(StringDecoder.decode(""))
            .setUnderline().create()
        if (Build.VERSION.SDK_INT < 31) {
            findViewById<TextView>(R.id.tvProblem).visibility = View.GONE
            findViewById<TextView>(R.id.tvProblemD).visibility = View.GONE
        } else {
            SpanUtils.with(findViewById(R.id.tvProblemD))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setFontSize(14, true)
                .setClickSpan(Color.parseColor(StringDecoder.decode("")), false) {
                    CourseDialogLauncher.showNewWidget(this)
                }.append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvPreview).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            findViewById<AirpodsPopView>(R.id.airpodsPopView).visibility = View.VISIBLE
            findViewById<AirpodsPopView>(R.id.airpodsPopView).showWithAnimation()
        }
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            AirpodsManager.getLazyInstance().reset()
            loadConfig()
        }
        findViewById<AddWidgetButton>(R.id.abSetting).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            val about = adapter.getSelectedItem() ?: return@setOnClickListener
            presenter.showAd(this, widgetInfo = about.widgetInfo, level = 4)
        }
        findViewById<AirpodsPopView>(R.id.airpodsPopView)
            .onDismissListener = object : AirpodsPopView.OnDismissListener {
                override fun onDismiss() {
                    findViewById<AirpodsPopView>(R.id.airpodsPopView).visibility = View.GONE
                }
            }
        adapter.setOnItemClickListener { adp, view, position ->
            val about = adapter.data[position] as AirpodsWidgetBean
            val oldPosition = adapter.getSelectedItem()
            if (about.widgetInfo.widgetCode == oldPosition?.widgetInfo?.widgetCode) return@setOnItemClickListener
            val style = about.style
            findViewById<AirpodsView>(R.id.airpodsPreview).setStyle(style.resName)
            selectStyleAt(position)
            reportEvent(
                StringDecoder.decode(""),
                recordName = style.recordName
            )
        }
        findViewById<CustomEditText>(R.id.etName)
            .setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
                override fun onTextChange(str: String) {
                    updatePreviewText(str)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_airpods_main
    }

    override fun showPermissionDialog(pagePosition: Int) {
        val dialog = AirpodsPermissionDialog(this,
            tipText, widgetCode, statusText,
            callback = object : Callback2<Int> {
                override fun call(result: Int) {
                    when (result) {
                        0 -> {
                            saveConfig()
                        }
                    }
                }
            }
        )
        DialogFactory.DialogBuilder(this).attach(dialog).show()
    }

    private fun reportEvent(
        viewPosition: String,
        operateType: String = StringDecoder.decode(""),
        recordName: String = "",
        resultText: String = "",
        viewName: String = StringDecoder.decode(""),
    ) {
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                viewName,
                viewPosition,
                operateType,
                recordName,
                statusText,
                position = tipText,
                resultText = resultText,
                widgetCode = widgetCode
            )
        )
    }

    override fun onLoadError(code: Int) {
        AppManager.dismissProgressDialog(this)
    }

    override fun onWidgetsLoaded(data: ArrayList<AirpodsWidgetBean>) {
        AppManager.dismissProgressDialog(this)
        if (data.isNullOrEmpty()) return
        adapter.setData(data)
        //默认选中
        selectStyleAt(data.indexOfFirst { it.widgetInfo.widgetCode == getWidgetKey() }.takeIf { it >= 0 }
            ?: 0)
        reportEvent(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun loadConfig() {
        updateCloseVisibility()
        val config = AirpodsManager.getLazyInstance().loadConfig()
        findViewById<CustomEditText>(R.id.etName).setText(config.customName)
        adapter.setSelectedCode(config.widgetCode)
    }

    private fun selectStyleAt(position: Int) {
        adapter.setSelectedPosition(position)
        val about = adapter.getSelectedItem() ?: return
        updateVipIcon(about.widgetInfo, findViewById<AddWidgetButton>(R.id.abSetting))
        findViewById<AirpodsView>(R.id.airpodsPreview).setStyle(about.style.resName)
        findViewById<AirpodsView>(R.id.airpodsPreview).updateBattery(100, true)
        findViewById<AirpodsPopView>(R.id.airpodsPopView).setStatusText(about.widgetInfo.widgetCode ?: "")
        findViewById<AirpodsPopView>(R.id.airpodsPopView).setPodsState(100, true)
        updatePreviewText(findViewById<CustomEditText>(R.id.etName).text.toString())
        updateHintState()
    }

    private fun saveConfig() {
        val about = adapter.getSelectedItem() ?: return
        val config = AirpodsConfig(
            about.widgetInfo.widgetCode ?: "",
            findViewById<CustomEditText>(R.id.etName).text?.toString() ?: ""
        )
        AirpodsManager.getLazyInstance().saveConfig(config)
        ToastUtils.showShort(StringDecoder.decode(""))
        loadConfig()
        reportEvent(
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(if (config.customName.isNotEmpty()) "" else "")
        )
    }

    private fun updateHintState() {
        val about = adapter.getSelectedItem() ?: return
        widgetCode = about.widgetInfo.widgetCode ?: ""
        tipText =
            if (widgetName == StringDecoder.decode("")) {
                if (widgetCode != getWidgetKey()) StringDecoder.decode("") + getWidgetKey()
                else StringDecoder.decode("") + widgetSource
            } else if (widgetName == StringDecoder.decode("")) {
                StringDecoder.decode("")
            } else if (widgetName == StringDecoder.decode("")) {
                StringDecoder.decode("")
            } else ""
        val vipStatus = about.widgetInfo.vipStatus ?: 2
        statusText = if (AppManager.shouldShowAgreement() || vipStatus == 2) StringDecoder.decode("") else if (vipStatus == 0) {
            if (NewAppWidgetManager.isEnabled()) StringDecoder.decode("")
            else StringDecoder.decode("")
        } else if (vipStatus == 1) StringDecoder.decode("") else  ""
    }

    private fun updatePreviewText(str: String) {
        val displayText = str.ifEmpty { StringDecoder.decode("") }
        findViewById<AirpodsPopView>(R.id.airpodsPopView).setPodsName(displayText)
        findViewById<AirpodsView>(R.id.airpodsPreview).setDeviceName(displayText)
    }

    private fun updateCloseVisibility() {
        val hasConfig = AirpodsManager.getLazyInstance().isConfigSaved()
        findViewById<TextView>(R.id.tvClose).visibility = if (hasConfig) View.VISIBLE else View.GONE
    }

}
