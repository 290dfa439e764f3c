package com.dalritro.pipi.wallpaper.base.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.AdContainer
import unnamed.AdController

class AdContainerDialog(mActivity: Activity) : BaseFullScreenPopupView(mActivity) {
    var mActivity: Activity
    var adLoader: AdController? = null
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    init {
        this.mActivity = mActivity
    }

    fun setAdLoaderNotNull(loader: AdController) {

        adLoader = loader

    }

    override fun onCreate() {
        super.onCreate()
        val adContainer : AdContainer = unnamed.AdContainer()
        adContainer.setContainer(findCachedView(R.id.flAdRoot) as FrameLayout?)

        adLoader?.showAd(mActivity, adContainer)
    }

    override fun getImplLayoutId(): Int { //关联dialog_open_screen_ad_container布局到弹窗中
        return R.layout.dialog_open_screen_ad_container
    }

    override fun onDismiss() {
        viewCache.clear()
    }

    override fun findCachedView(int: Int): View? {
        if (viewCache[int] == null) {
            val view = findViewById<View>(int)
            if (view != null) {
                viewCache[int] = view
            } else {
                return null
            }
        }
        return viewCache[int]
    }
}
