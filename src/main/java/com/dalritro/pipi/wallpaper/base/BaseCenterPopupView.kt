package com.dalritro.pipi.wallpaper.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/***
 *  居中弹窗的基类：弹窗建好后依次调用初始化的各个钩子，显示、关闭时调用对应的钩子。
 */
abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // These run once per onCreate, in this order, after the base popup has been created.
        setupViews()
        initView()
        initDialog()
        initContent()
        bindContent()
        onCreateView()
    }

    override fun onShow() {
        super.onShow()
        onPopupShow()
        // Exposure is reported on every show, after onPopupShow.
        trackExposure()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttached()
    }

    open fun setupViews() {}
    open fun initView() {}
    open fun initDialog() {}
    open fun initContent() {}
    open fun bindContent() {}
    open fun onCreateView() {}
    open fun onPopupShow() {}
    open fun onAttached() {}

    /** 弹窗曝光上报 */
    open fun trackExposure() {}

    /** 关闭弹窗 */
    fun dismissDialog() = dismiss()
}
