package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView

/***
 *  底部弹窗的基类：弹窗建好后依次调用初始化的各个钩子，显示、关闭时调用对应的钩子。
 */
abstract class BaseBottomPopupView(context: Context) : BottomPopupView(context) {

    private val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate() {
        super.onCreate()
        // Order: view model, views, listeners, then data, so listeners are set before data loads.
        initViewModel()
        initView()
        initViews()
        initListeners()
        bindListeners()
        initData()
        loadData()
    }

    override fun onShow() {
        super.onShow()
        onPopupShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        onPopupDismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach()
    }

    open fun initViewModel() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onPopupShow() {}
    open fun onPopupDismiss() {}
    open fun onDetach() {}

    /**
     * 带缓存的 findViewById
     */
    open fun findCachedView(viewId: Int): View? {
        var cached = cachedViews[viewId]
        if (cached == null) {
            // A missing view is not cached, so a later lookup tries again.
            cached = findViewById(viewId) ?: return null
            cachedViews[viewId] = cached
        }
        return cached
    }

    /**
     * These names all go through findCachedView and share one cache.
     */
    open fun getViewById(id: Int): View? = findCachedView(id)

    open fun findViewCached(id: Int): View? = findCachedView(id)

    open fun findViewById19(layoutId: Int): View? = findCachedView(layoutId)

    /**
     * This class never clears the cache itself; views are held until clearCache is called.
     */
    open fun clearCache() {
        cachedViews.clear()
    }

    /** 弹窗的内容视图 */
    val dragLayout: View
        get() = popupContentView
}
