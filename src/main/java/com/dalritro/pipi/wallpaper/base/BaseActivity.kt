package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/***
 *  页面基类：按子类给出的布局建页面，并依次调用初始化的各个钩子（建好布局后先 initData，再建视图、分页、监听，最后加载）；
 *  同时记录已打开页面的栈。
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 已打开页面的栈，栈顶为最后打开且还未销毁的页面 */
    class ActivityStack {
        /**
         * Each page appears once; adding a page that is already present moves it to the top.
         */
        val activities: MutableList<Activity> = mutableListOf()

        fun add(activity: Activity) {
            activities.remove(activity)
            activities.add(activity)
        }

        fun remove(activity: Activity) {
            activities.remove(activity)
        }

        /**
         * null when no page is open.
         */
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
        // Pushed before any hook runs, so getTopActivity returns this page while it is built.
        activityStack.add(this)
        // Adds the light-status-bar flag to the existing flags without clearing them.
        if (isLightStatusBar()) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        registerEventBus()
        registerEvents()
        readIntentExtras()
        readIntentData()
        parseIntent()
        initParams()
        initFromIntent()
        loadThemeFromIntent()
        initServices()
        initPresenter()
        setupPresenter()
        attachView()
        prepareData()
        // A view from createContentView wins over the layout ids. With neither, no content view is
        // set and the hooks below still run.
        val content = createContentView()
        if (content != null) {
            setContentView(content)
        } else {
            val layoutId = layoutResId()
            if (layoutId != 0) setContentView(layoutId)
        }
        initData() // the pages make here the adapters, presenters, bindings and intent values that their views and listeners use
        onInitData()
        initView()
        initViews()
        setupViews()
        bindItemViews()
        initPlayerView()
        initPlayer()
        initRecyclerView()
        initRecyclerViews()
        initAdapter()
        initPagerAndTabs() // the pager's adapter and tab mediator, which updateUi sets and populateFragments attaches
        updateViews()
        updateUi()
        initFragment()
        populateFragments()
        setupFragments()
        setupViewPager()
        initEvent()
        initListeners()
        initListener()
        onInitListeners()
        initTabListeners()
        bindListeners()
        bindClickListeners()
        setupListeners()
        setListeners()
        loadData()
        loadPage()
        postData()
        initAfterCreate()
        onPageStart()
        onReady()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one after onCreate included.
        refreshState()
    }

    override fun onDestroy() {
        // Reported before the base teardown and before the page leaves the stack.
        reportPageExit()
        super.onDestroy()
        // Removed so getTopActivity never returns a destroyed page.
        activityStack.remove(this)
        // Both clears empty the same map.
        clearViewCache()
        clearCachedViews()
    }

    /** 第一个非 0 的布局 id */
    private fun layoutResId(): Int = listOf(getLayoutId(), getLayout(), setLayoutId(), getLayoutResId()).firstOrNull { it != 0 } ?: 0

    /** 页面布局；子类用 ViewBinding 时改写 createContentView */
    open fun getLayoutId(): Int = 0
    open fun getLayout(): Int = 0
    open fun setLayoutId(): Int = 0
    open fun getLayoutResId(): Int = 0
    open fun createContentView(): View? = null

    /** 状态栏是否用深色文字 */
    open fun isLightStatusBar(): Boolean = true

    /** 是否可以侧滑返回（本工程没有侧滑返回，仅供子类声明） */
    open fun isSwipeBackEnabled(): Boolean = false
    open fun isSwipeEnabled(): Boolean = isSwipeBackEnabled()

    /** 为 true 时不在本页面弹全屏广告 */
    open fun shouldBlockAd(): Boolean = false

    /** 建页面前：注册事件、读 Intent 参数、准备服务与 presenter */
    open fun registerEventBus() {}
    open fun registerEvents() {}
    open fun readIntentExtras() {}
    open fun readIntentData() {}
    open fun parseIntent() {}
    open fun initParams() {}
    open fun initFromIntent() {}
    open fun loadThemeFromIntent() {}
    open fun initServices() {}
    open fun initPresenter() {}
    open fun setupPresenter() {}
    open fun attachView() {}
    open fun prepareData() {}

    /** 建好布局后：初始化视图与列表、分页 */
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun initPlayerView() {}

    /** 打开本页时带来的来源页 */
    fun pageTag(): com.dalritro.pipi.wallpaper.base.bean.PageTag = unnamed.ActivityProvider.getPageTag(this)
    open fun initPlayer() {}
    open fun initRecyclerView() {}
    open fun initRecyclerViews() {}
    open fun initAdapter() {}
    open fun initFragment() {}
    open fun bindItemViews() {}
    open fun populateFragments() {}
    open fun setupFragments() {}
    open fun setupViewPager() {}
    open fun initPagerAndTabs() {}
    open fun updateViews() {}
    open fun updateUi() {}

    /** 绑定点击等监听 */
    open fun initEvent() {}
    open fun initListeners() {}
    open fun initListener() {}
    open fun onInitListeners() {}
    open fun initTabListeners() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun setupListeners() {}
    open fun setListeners() {}

    /** 数据：initData、onInitData 在建好布局后、建视图前调用，其余在绑定监听之后 */
    open fun initData() {}
    open fun onInitData() {}
    open fun loadData() {}
    open fun postData() {}
    open fun initAfterCreate() {}
    open fun onPageStart() {}
    open fun onReady() {}

    /** 页面内容的加载，建页面时在 loadData 之后调用一次；分页的后续各页由子类自己调用 */
    open fun loadPage() {}
    open fun loadWallpapers() {}

    /** 每次回到本页时刷新状态 */
    open fun refreshState() {}
    open fun onPageChanged(position: Int) {}

    /** 离开本页时上报 */
    open fun reportPageExit() {}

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
            // A missing view is not cached, so a later lookup tries again.
            cached = findViewById(viewId) ?: return null
            cachedViews[viewId] = cached
        }
        return cached
    }
}
