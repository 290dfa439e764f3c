package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lxj.xpopup.core.FullScreenPopupView

/***
 *  全屏弹窗的基类：弹窗建好后依次调用初始化的各个钩子，显示、关闭时调用对应的钩子。
 */
abstract class BaseFullScreenPopupView(context: Context) : FullScreenPopupView(context) {

    private val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate() {
        super.onCreate()
        // Read once at create time from the subclass; with no popupInfo the library default stays.
        popupInfo?.isDismissOnBackPressed = isDismissOnBackPressed()
        initContent()
        initListeners()
    }

    override fun onShow() {
        super.onShow()
        // By default the soft keyboard is hidden each time the popup shows; override to keep it.
        if (!isSoftInputEnabled()) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        }
        trackExposure()
    }

    open fun initContent() {}
    open fun initListeners() {}
    open fun trackExposure() {}

    /** 按返回键时是否关闭 */
    open fun isDismissOnBackPressed(): Boolean = true

    /** 为 false 时显示后收起软键盘 */
    open fun isSoftInputEnabled(): Boolean = false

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

    open fun getViewById(id: Int): View? = findCachedView(id)

    /**
     * 清除 View 缓存
     */
    open fun clearViewCache() {
        // This class never clears the cache itself.
        cachedViews.clear()
    }

    /** 关闭弹窗 */
    fun dismissDialog() = dismiss()
}
