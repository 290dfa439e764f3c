package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.MainActivity

import kotlinx.android.synthetic.main.activity_widget_detail.*

import unnamed.StringDecoder
import unnamed.EventTracker2

/**
 * Desc : 小部件详情页
 */
class WidgetDetailActivity : BaseActivity() {

    companion object {
        @JvmField
        val EXTRA_WIDGET_STYLE = StringDecoder.decode("")
        @JvmField
        val EXTRA_WIDGET_TITLE = StringDecoder.decode("")
        private val ACTION_WIDGET_PINNED = StringDecoder.decode("")
    }

    var widgetStyle = 0
    var widgetTitle = ""

    private val widgetReceiver = AppWidgetBroadcastReceiver()

    override fun getLayoutId(): Int {
        return R.layout.activity_widget_detail
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        widgetStyle = intent?.getIntExtra(EXTRA_WIDGET_STYLE, 0) ?: 0
        widgetTitle = intent?.getStringExtra(EXTRA_WIDGET_TITLE) ?: StringDecoder.decode("")
        loadData()
    }

    override fun initListeners() {
        super.initListeners()
        llBackTitle.setOnClickListener {
            goToMain()
        }
        tvSetWidget.setOnClickListener {
            handleNoOp()
        }
    }

    override fun loadData() {
        super.loadData()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = widgetTitle
            )
        )
        tvTitle.text = widgetTitle
        updatePreviewImage()
        bindTitleSpans()
    }

    override fun initData() {
        super.initData()
        widgetStyle = intent.getIntExtra(EXTRA_WIDGET_STYLE, 0)
        widgetTitle = intent.getStringExtra(EXTRA_WIDGET_TITLE) ?: StringDecoder.decode("")
        val filter = IntentFilter().apply {
            addAction(ACTION_WIDGET_PINNED)
        }
        registerReceiver(widgetReceiver, filter)
    }

    /** 设置说明文字与应用名的样式 */
    private fun bindTitleSpans() {
        val tv2 = findViewById<TextView>(R.id.tv2)
        SpanUtils.with(tv2)
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .create()

        val tv4 = findViewById<TextView>(R.id.tv4)
        SpanUtils.with(tv4)
            .append(StringDecoder.decode(""))
            .append(resources.getString(R.string.app_name))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()
    }

    /** 根据不同小部件样式更新预览图 */
    private fun updatePreviewImage() {
        when (widgetStyle) {
            1 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_sim)
            2 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_simple)
            3 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_tech)
            4 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_tech)
            5 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_two_2)
            6 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_two_1)
            7 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_clock_1)
            8 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_calander)
            9 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_scan)
        }
    }

    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun requestAddWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when {
                !RomUtils.isHuawei() && !RomUtils.isOppo() && StringDecoder.decode("") != RomUtils.getRomInfo().name -> {
                    openWidgetCourse()
                }
                else -> {
                    requestPinWidget()
                }
            }
        } else {
            openWidgetCourse()
        }
    }

    private fun requestPinWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getSystemService(AppWidgetManager::class.java)
            val componentName = getWidgetComponentName()
            val successCallback = if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                val intent = Intent()
                intent.action = ACTION_WIDGET_PINNED
                intent.putExtra(StringDecoder.decode(""), widgetTitle)
                PendingIntent.getBroadcast(
                    this,
                    20001,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                null
            }
            successCallback?.let {
                mAppWidgetManager.requestPinAppWidget(componentName, null, it)
            }
        }
    }

    /** 按选中的样式返回对应组件 */
    private fun getWidgetComponentName(): ComponentName {
        return when (widgetStyle) {
            2 -> ComponentName(this, AppWidget2::class.java)
            3 -> ComponentName(this, AppWidget3::class.java)
            4 -> ComponentName(this, AppWidget4::class.java)
            5 -> ComponentName(this, AppWidget5::class.java)
            6 -> ComponentName(this, AppWidget6::class.java)
            7 -> ComponentName(this, AppWidget7::class.java)
            8 -> ComponentName(this, AppWidget8::class.java)
            9 -> ComponentName(this, AppWidget9::class.java)
            else -> ComponentName(this, AppWidget1::class.java)
        }
    }

    private fun openWidgetCourse() {
        val intent = Intent(this, WidgetCourseAct::class.java)
        startActivity(intent)
    }

    /** 点击设置按钮时不执行任何操作 */
    private fun handleNoOp() = Unit

    override fun onBackPressed() {
        goToMain()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(widgetReceiver)
    }

    class AppWidgetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ToastUtils.showShort(StringDecoder.decode(""))
            val name = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    name
                )
            )
        }
    }
}
