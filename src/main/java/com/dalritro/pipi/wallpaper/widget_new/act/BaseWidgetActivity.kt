package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Intent
import android.view.View

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton

import unnamed.StringDecoder

abstract class BaseWidgetActivity : BaseActivity() {
    @get:JvmName("widgetKeyValue")
    var widgetKey: String = ""
    fun getWidgetKey(): String = widgetKey
    var widgetName: String = ""
    var widgetSource: String = ""
    open fun getDefaultWidgetKey(): String = ""

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        this.parseIntent(intent)
    }

    override fun registerEventBus() {
        super.registerEventBus()
        val intent = intent
        this.parseIntent(intent)
    }

    fun parseIntent(intent: Intent) {
        widgetKey = intent.getStringExtra(typeExtraKey) ?: getDefaultWidgetKey()
        widgetName = intent.getStringExtra(nameExtraKey) ?: ""
        widgetSource = intent.getStringExtra(sourceExtraKey) ?: ""
    }

    fun updateVipIcon(bean: WidgetInfoBean, button: AddWidgetButton) {
        when {
            AppManager.shouldShowAgreement() -> button.setIconVisible(View.GONE)
            NewAppWidgetManager.isEnabled() && bean.vipStatus == 0 -> {
                button.setIconVisible(View.VISIBLE)
                button.setIcon(R.mipmap.icon_play_widget_detail)
            }
            bean.vipStatus == 1 -> when {
                AppManager.shouldShowVipGuide() -> button.setIconVisible(View.GONE)
                else -> {
                    button.setIconVisible(View.VISIBLE)
                    button.setIcon(R.mipmap.icon_vip_widget_detail)
                }
            }
            else -> button.setIconVisible(View.GONE)
        }
    }

    companion object {
        @JvmField
        val nameExtraKey = StringDecoder.decode("")
        @JvmField
        val typeExtraKey = StringDecoder.decode("")
        @JvmField
        val sourceExtraKey = StringDecoder.decode("")
        @JvmField
        val widgetIdExtraKey = StringDecoder.decode("")
        @JvmField
        val fromExtraKey = StringDecoder.decode("")
        @JvmField
        val sizeExtraKey = StringDecoder.decode("")
        @JvmField
        val previewUrlExtraKey = StringDecoder.decode("")
        @JvmField
        val packageExtraKey = StringDecoder.decode("")
        @JvmField
        val positionExtraKey = StringDecoder.decode("")
    }

    override fun initView() {
        super.initView()
        initPetView()
    }

    open fun initPetView() {}

    open fun execWidgetUnlock(action: Int) {}
}
