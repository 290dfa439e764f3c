package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/***
 *  Fragment 基类：按子类给出的布局建视图，所在的 Activity 建好后依次调用初始化的各个钩子（第一次先调用 onLazyInit）；
 *  第一次可见时调用懒加载钩子，之后每次可见调用可见钩子。
 */
abstract class BaseFragment : Fragment() {

    /**
     * Cleared in onDestroyView so that views from a destroyed layout are never returned.
     */
    private val cachedViews = mutableMapOf<Int, View>()
    /**
     * Kept for the fragment's lifetime, so onLazyInit runs once even when the view is rebuilt.
     */
    private var initialised = false
    /**
     * Kept for the fragment's lifetime, so only the first resume runs the first-show hooks.
     */
    private var firstShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        // With layout id 0 the base Fragment supplies the view; if that gives none,
        // onActivityCreated skips all the set-up.
        return if (layoutId != 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    /** 页面的根视图，未创建或已销毁时为 null */
    val rootView: View?
        get() = view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        initBinding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityCreated() // a page may make here the adapter that its view set-up uses
        // Without a view, only the onActivityCreated() hook above runs.
        if (view == null) return
        if (!initialised) {
            initialised = true
            onLazyInit() // once, before the view set-up that uses what it gives
        }
        // Everything from here runs on each call, so with a rebuilt view these hooks run again.
        initStatusBar()
        initPresenter()
        registerEvents()
        registerActivityObserver()
        initAdapter() // a page may make its adapter here, which initData and the view set-up use
        initData() // the pages make their presenters and adapters here, which their view set-up uses
        initView()
        initViews()
        setupViews()
        initRecycler()
        initRecyclerView()
        initViewPager()
        setupViewPager()
        initEvent()
        initEvents()
        initViewEvent()
        initListeners()
        initListener()
        bindListeners()
        bindViewListeners()
        setupViewListeners()
        bindClickListeners()
        setupListeners()
        setListeners()
        setupTabListener()
        initTabListeners()
        initItemClick()
        initScrollListener()
        initAdapterListeners()
        bindAdapterListeners()
        setAdapterListeners()
        onStartLoading()
        loadData()
        loadCategories()
        postData()
        afterInit()
    }

    override fun onResume() {
        super.onResume()
        if (!firstShown) {
            firstShown = true
            onFirstShow()
            lazyLoad()
            onLazyLoad()
        }
        // Runs on every resume, after the first-show hooks on the first one.
        onFragmentResume()
        onVisible()
        onShow()
        onPageShow()
        onResumeVisible()
        trackPageShow()
        refreshDeskEntry()
        notifyAdapter()
    }

    override fun onPause() {
        super.onPause()
        onPageHide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared with the view, so a rebuilt view is looked up afresh.
        clearViewCache()
    }

    /** 页面布局 */
    open fun getLayoutId(): Int = 0

    /** 所在的 Activity 建好后 */
    open fun onActivityCreated() {}

    /** 视图建好后：初始化 */
    open fun onViewReady() {}
    open fun initBinding() {}
    open fun initStatusBar() {}
    open fun initPresenter() {}
    open fun registerEvents() {}
    open fun registerActivityObserver() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun initRecycler() {}
    open fun initRecyclerView() {}
    open fun initAdapter() {}
    open fun initViewPager() {}
    open fun setupViewPager() {}

    /** 绑定监听 */
    open fun initEvent() {}
    open fun initEvents() {}
    open fun initViewEvent() {}
    open fun initListeners() {}
    open fun initListener() {}
    open fun bindListeners() {}
    open fun bindViewListeners() {}
    open fun setupViewListeners() {}
    open fun bindClickListeners() {}
    open fun setupListeners() {}
    open fun setListeners() {}
    open fun setupTabListener() {}
    open fun initTabListeners() {}
    open fun initItemClick() {}
    open fun initScrollListener() {}
    open fun initAdapterListeners() {}
    open fun bindAdapterListeners() {}
    open fun setAdapterListeners() {}

    /** 加载数据 */
    open fun initData() {}
    open fun onStartLoading() {}
    open fun loadData() {}
    open fun loadCategories() {}
    open fun postData() {}
    open fun afterInit() {}

    /** 第一次初始化视图前（只调用一次） */
    open fun onLazyInit() {}

    /** 第一次可见 */
    open fun onFirstShow() {}
    open fun lazyLoad() {}
    open fun onLazyLoad() {}

    /** 每次可见 */
    open fun onFragmentResume() {}
    open fun onVisible() {}
    open fun onShow() {}
    open fun onPageShow() {}
    open fun onResumeVisible() {}

    /** 每次可见时的上报与刷新 */
    open fun trackPageShow() {}
    open fun refreshDeskEntry() {}
    open fun notifyAdapter() {}

    /** 不可见 */
    open fun onPageHide() {}

    /** 所在的标签页被选中 / 离开 */
    open fun onTabVisible() {}
    open fun onTabHidden() {}

    /** 重新加载数据 / 刷新内容 */
    open fun refreshData() {}
    open fun refreshContent() {}
    open fun refreshAdapter() {}
    open fun refreshCurrentFragment() {}

    /** 标签页曝光上报 */
    open fun reportTabExposure() {}

    /**
     * 清除 View 缓存
     */
    open fun clearViewCache() {
        cachedViews.clear()
    }

    /** 所在的 ViewPager 选中了本页 */
    open fun onPageSelected() {}
    open fun onPageSelected(position: Int) {}
    open fun onPageChanged(position: Int) {}
    open fun onPageScrolled(position: Int) {}
    open fun onIndexChanged(index: Int) {}
    open fun loadPets() {}
    open fun loadPage() {}
    open fun onDataChanged() {}

    /** 页面里按 id 找 View（子类可加缓存） */
    open fun findViewById(id: Int): View? = view?.findViewById(id)

    /**
     * 带缓存的 findViewById
     */
    open fun findCachedView(viewId: Int): View? {
        var cached = cachedViews[viewId]
        if (cached == null) {
            // Returns null without caching when the view is missing or the id is not found, so a
            // later lookup retries.
            cached = view?.findViewById(viewId) ?: return null
            cachedViews[viewId] = cached
        }
        return cached
    }
}
