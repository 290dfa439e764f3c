package com.dalritro.pipi.wallpaper.assorted

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 装饰设置成功弹窗
 */
class AssortedSettingSuccessfulDialog(var activity: Activity, var object_id: String) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_setting_callback_for_decorate
    }

    override fun initDialog() {
        initViews()
        initListeners()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv2).post {
            setSpanText()
        }
        findViewById<TextView>(R.id.tv3).visibility = View.GONE
    }

    private fun setSpanText() {
        SpanUtils.with(findViewById<TextView?>(R.id.tv2))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()
    }

    private fun initListeners() {
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            dismissDialog()
        }
        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            dismissDialog()
        }
        // 弹窗初始化时上报，不带按钮名
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                页面名 = StringDecoder.decode(""),
                页面标题 = StringDecoder.decode(""),
                按钮标题 = StringDecoder.decode(""),
                素材id = object_id
            )
        )
    }

    private fun trackEvent(btn: String) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                页面名 = StringDecoder.decode(""),
                页面标题 = StringDecoder.decode(""),
                按钮名 = btn,
                按钮标题 = StringDecoder.decode(""),
                素材id = object_id
            )
        )
    }
}
