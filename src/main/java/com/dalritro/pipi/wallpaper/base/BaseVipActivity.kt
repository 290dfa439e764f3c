/*
 * Base for VIP activities that keeps one source-page helper in a companion object shared by every
 * instance. Its fromPage decides which EventBus events are posted when the page is left through a
 * back press or finishPage. initViews is extended so that initScene runs after the base views are
 * built.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.View
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AppEvent
import unnamed.FinishPageCallback
import unnamed.PageChangeEvent
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder

/***
 *  VIP页面的基类，保存来源页面的EventHelper
 */
abstract class BaseVipActivity : BaseActivity(), FinishPageCallback {
    
    @JvmField
    var viewCache = mutableMapOf<Int, View>()
    
    companion object helperAccessor {
        // Static state: whichever VIP activity is destroyed clears it for all of them, so it must
        // be set again before the next page reads it.
        var currentEventHelper: EventHelper? = null

        /** The pages read and set the same helper under this name. */
        var eventHelper: EventHelper?
            get() = currentEventHelper
            set(value) {
                currentEventHelper = value
            }

        fun currentEventHelper(): EventHelper? = currentEventHelper

        fun getCurrentActivity(): android.app.Activity? = BaseActivity.getTopActivity()
    }

    /** VIP 页的商品区域，在 initViews 之后搭好 */
    open fun initScene() {}

    override fun initViews() {
        super.initViews()
        initScene()
    }

    /** 支付成功后的处理，type 为支付渠道 */
    open fun onPaySuccess(type: Int) {}

    override fun onBackPressed() {
        if (currentEventHelper?.fromPage == PageTag.TRANSPARENT.des) EventBus.getDefault().post(PageChangeEvent(PageTag.TRANSPARENT.des))
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentEventHelper = null
    }

    override fun finishPage(code: Int) {
        // Before finishing, the popup held by WallPaperModuleHelper is dismissed if it is still
        // referenced, and an AppEvent is posted only when the source page matches the decoded tag.
        RecyclerViewHelper.instance.detain()
        WallPaperModuleHelper.instance.getPopupViewRef()?.get()?.dismiss()
        if (currentEventHelper?.fromPage == StringDecoder.decode("xLG60am60ZKw0IuV")) EventBus.getDefault().post(AppEvent())
        finish()
    }
    
    /**
     * 清除 View 缓存
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * 带缓存的 findViewById
     */
    override fun findCachedView(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }
}
