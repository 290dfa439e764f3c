package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/***
 *  页面基类：按子类给出的布局建页面，并依次调用初始化的各个钩子；同时记录已打开页面的栈。
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 已打开页面的栈，栈顶为最后打开且还未销毁的页面 */
    class ActivityStack {
        val activities: MutableList<Activity> = mutableListOf()

        fun add(activity: Activity) {
            activities.remove(activity)
            activities.add(activity)
        }

        fun remove(activity: Activity) {
            activities.remove(activity)
        }

        fun currentActivity(): Activity? = activities.lastOrNull()
    }

    companion object {
        @JvmField
        val activityStack = ActivityStack()

        @JvmStatic
        fun getTopActivity(): Activity? = activityStack.currentActivity()

        @JvmStatic
        fun currentActivity(): Activity? = activityStack.currentActivity()
    }

    private val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityStack.add(this)
        if (isLightStatusBar()) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        registerEventBus()
        readIntentExtras()
        parseIntent()
        val content = createContentView()
        if (content != null) {
            setContentView(content)
        } else {
            val layoutId = layoutResId()
            if (layoutId != 0) setContentView(layoutId)
        }
        initView()
        initViews()
        initEvent()
        initListeners()
        initListener()
        bindListeners()
        bindClickListeners()
        setupListeners()
        setListeners()
        initData()
        loadData()
        postData()
        initAfterCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityStack.remove(this)
        clearViewCache()
        clearCachedViews()
    }

    /** 第一个非 0 的布局 id */
    private fun layoutResId(): Int = listOf(getLayoutId(), getLayout(), setLayoutId()).firstOrNull { it != 0 } ?: 0

    /** 页面布局；子类用 ViewBinding 时改写 createContentView */
    open fun getLayoutId(): Int = 0
    open fun getLayout(): Int = 0
    open fun setLayoutId(): Int = 0
    open fun createContentView(): View? = null

    /** 状态栏是否用深色文字 */
    open fun isLightStatusBar(): Boolean = true

    /** 为 true 时不在本页面弹全屏广告 */
    open fun shouldBlockAd(): Boolean = false

    open fun registerEventBus() {}
    open fun readIntentExtras() {}
    open fun parseIntent() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initEvent() {}
    open fun initListeners() {}
    open fun initListener() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun setupListeners() {}
    open fun setListeners() {}
    open fun initData() {}
    open fun loadData() {}
    open fun postData() {}
    open fun initAfterCreate() {}

    /**
     * 清除 View 缓存
     */
    open fun clearViewCache() {
        cachedViews.clear()
    }

    open fun clearCachedViews() {
        cachedViews.clear()
    }

    /**
     * 带缓存的 findViewById
     */
    open fun findCachedView(viewId: Int): View? {
        var cached = cachedViews[viewId]
        if (cached == null) {
            cached = findViewById(viewId) ?: return null
            cachedViews[viewId] = cached
        }
        return cached
    }
}
