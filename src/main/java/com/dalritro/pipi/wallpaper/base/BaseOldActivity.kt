package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/***
 *  旧的页面基类（启动页用）：按布局建页面，状态栏默认透明，再依次调用 initView、initData。
 */
abstract class BaseOldActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTransparentStatusBar()) {
            // A transparent bar plus LAYOUT_FULLSCREEN draws content under the status bar, so the
            // layout has to leave room for it.
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        setContentView(getLayoutId())
        // initView runs before initData, the reverse of BaseActivity's order.
        initView()
        initData()
    }

    abstract fun getLayoutId(): Int

    /** 状态栏是否透明、内容延伸到状态栏下 */
    open fun isTransparentStatusBar(): Boolean = true

    open fun initView() {}

    open fun initData() {}
}
