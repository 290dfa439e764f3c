package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/***
 *  Fragment 基类：按子类给出的布局建视图，视图建好后依次调用初始化的各个钩子；
 *  第一次可见时调用懒加载钩子，之后每次可见调用可见钩子。
 */
abstract class BaseFragment : Fragment() {

    private val cachedViews = mutableMapOf<Int, View>()
    private var firstShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        setupViews()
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
        afterInit()
    }

    override fun onResume() {
        super.onResume()
        if (!firstShown) {
            firstShown = true
            onLazyInit()
            onFirstShow()
            lazyLoad()
            onLazyLoad()
        }
        onFragmentResume()
        onVisible()
        onShow()
        onPageShow()
        onResumeVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** 页面布局 */
    open fun getLayoutId(): Int = 0

    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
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
    open fun afterInit() {}

    /** 第一次可见 */
    open fun onLazyInit() {}
    open fun onFirstShow() {}
    open fun lazyLoad() {}
    open fun onLazyLoad() {}

    /** 每次可见 */
    open fun onFragmentResume() {}
    open fun onVisible() {}
    open fun onShow() {}
    open fun onPageShow() {}
    open fun onResumeVisible() {}

    /** 所在的标签页被选中 / 离开 */
    open fun onTabVisible() {}
    open fun onTabHidden() {}

    /** 重新加载数据 / 刷新内容 */
    open fun refreshData() {}
    open fun refreshContent() {}
    open fun refreshAdapter() {}

    /**
     * 清除 View 缓存
     */
    open fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * 带缓存的 findViewById
     */
    open fun findCachedView(viewId: Int): View? {
        var cached = cachedViews[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            cachedViews[viewId] = cached
        }
        return cached
    }
}
