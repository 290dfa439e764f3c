/*
 * Shows touch wallpapers in a two-column grid, loaded page by page through HomePresenter.
 * Pull-to-refresh sets page back to 1, and load-more asks for the current page. The result
 * callback replaces or appends the list, while the failure callback shows the no-network panel.
 * The page field is shared by every path and moves forward only after a non-empty result.
 * Scroll-idle, end-of-list, failure and item-click events are reported to EventTracker, and a
 * clicked item opens TouchWallpaperDetailAct.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import kotlinx.android.synthetic.main.fragment_touch_wallpaper_list.*
import unnamed.AdRequest
import unnamed.EventTracker
import unnamed.RecyclerViewHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringDecoder

/**
 *  接触壁纸列表
 *  @ClassName   TouchWallpaperListFragment
 */
class TouchWallpaperListFragment : BaseFragment() {

    /**
     * postData calls loadFilteredWallpapers on it, passing one callback for failure and one for
     * results.
     */
    private val presenter = HomePresenter()//载入所需接口

    /**
     * The next page to request. It starts at 1, is set back to 1 by onRefresh, and is raised only
     * by showList on a non-empty page. A failed or empty request therefore asks for the same page
     * again. For example, once pages 1 and 2 have loaded, page is 3; if page 3 comes back empty,
     * it stays 3 and load-more ends.
     */
    private var page = 1

    private val adapter = TouchWallpaperListAdapter()//壁纸列表适配器

    override fun getLayoutId() = R.layout.fragment_touch_wallpaper_list

    /**
     * 状态栏相关设置
     */
    override fun initStatusBar() {
    }

    /**
     * Passed to AdRequest as the key of the load-more view in initPresenter.
     */
    private fun getPageKey(): String {
        return StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }

    /**
     * View初始化
     */
    override fun initViews() {
        rcvList.layoutManager = GridLayoutManager(requireContext(), 2)//配置为两列
        rcvList.adapter = adapter//设置使用的适配器

        refreshView.setRefreshHeader(ClassicsHeader(requireContext()))//不使用默认的刷新头
    }

    /**
     * 配置监听
     */
    override fun bindViewListeners() {
        super.bindViewListeners()

        // On scroll idle, one event is always reported, and a second is reported only at the end
        // of the list. For example, with 40 items, the last fully visible position 39 equals
        // itemCount - 1, and together with status End this reports the second event.
        RecyclerViewHelper.setOnListObserver(rcvList)
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.report(
                        StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                        EventTracker.buildEvent(
                            StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                            StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                            objectKey = StringDecoder.decode("y4qk0ruc"),
                            objectState = StringDecoder.decode("xZaT0bWr")
                        )
                    )
                    if (rcvList ==null){
                        return
                    }
                    val layoutManager = rcvList.layoutManager
                    // The cast relies on the GridLayoutManager set in initViews.
                    val grideLayoutManager = layoutManager as GridLayoutManager
                    val lastVisibleItemPosition =
                        grideLayoutManager.findLastCompletelyVisibleItemPosition()
                    // The status is End only after showList received an empty page and called
                    // loadMoreEnd.
                    if (lastVisibleItemPosition == grideLayoutManager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        //已滑到列表底部且没有更多数据
                        EventTracker.report(
                            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                            EventTracker.buildEvent(
                                StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                                StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                                StringDecoder.decode("y4qk0ruc0bmB0ou4"),
                                StringDecoder.decode("xbaf0ruc3JaX0r68"),
                                StringDecoder.decode("xZaT0bWr")
                            )
                        )
                    }
                }
            }

        })
        // The retry keeps the current page, so after a first-page failure it asks for page 1
        // again.
        clNoNetRoot.setOnClickListener(this::onNoNetClick)
        refreshView.setOnRefreshListener(this::onRefresh)
    }

    /**
     * 配置监听
     */
    override fun bindListeners() {
        super.bindListeners()
        adapter.setOnItemClickListener(this::onItemClick)//监听item点击事件
        // Load-more requests reuse the current page value, which showList has already moved
        // forward.
        adapter.loadMoreModule.setOnLoadMoreListener(this::retryLoad)//监听加载更多事件
    }

    /**
     * 初始化数据获取器
     */
    override fun initPresenter() {
        val loadMoreModule = adapter.loadMoreModule

        // The footer shown while more items load is replaced with this view.
        loadMoreModule.loadMoreView = AdRequest(
            requireContext(),
            getPageKey()
        )
        //预加载设置
        adapter.loadMoreModule.preLoadNumber = 2
    }

    /**
     * 数据加载
     */
    override fun postData() {
        //value1：页码；value2：每页大小
        presenter.loadFilteredWallpapers(page, 20, StringDecoder.decode("Gw=="), StringDecoder.decode("f3R2eHx5cX91"),
            {
                //上报事件
                requestData()
            }, { list ->
                //数据展示
                showList(list.filterIsInstanceTo(ArrayList<TouchWallpaperBean>()))
            })
    }

    /**
     * Failure path of postData. It reports the event and stops the refresh spinner, and page is
     * left as it is. On page 1 the no-network panel is shown. On a later page load-more is marked
     * complete, so scrolling can trigger it again.
     */
    fun requestData() {
        EventTracker.report(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker.buildEvent(
                StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                StringDecoder.decode("yLew0p+N3J6G0YCv1Im11IyM"),
                StringDecoder.decode("xbaf0ruc3JaX0r68"),
                StringDecoder.decode("xZaT0bWr")
            )
        )

        finishRefreshing()

        //check是否为首页
        if (page == 1) {
            clNoNetRoot?.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 数据展示
     */
    fun showList(list: ArrayList<TouchWallpaperBean>) {
        finishRefreshing()//关闭刷新状态
        // Page 1 replaces the whole list, so a refresh drops the old items; later pages are
        // appended.
        if (page == 1) {
            adapter.setList(list)//首页数据则直接装载数据
        } else {
            adapter.addData(list)//非首页进行数据拼接
        }
        // An empty page ends load-more without moving page forward.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++//页码递增
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful result hides the no-network panel, even an empty one.
        clNoNetRoot.visibility = View.GONE//隐藏无网页面
    }

    /**
     * 无网页面点击后重新加载
     */
    private fun onNoNetClick(view: View) {
        postData()
    }

    /**
     * 关闭刷新状态
     */
    private fun finishRefreshing() {
        refreshView?.finishRefresh()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshContainer: RefreshLayout) {
        // Resetting page before postData makes showList replace the list instead of appending.
        page = 1
        postData()
    }

    /**
     * 图片被点击后所做的操作
     * 跳转到对应图片的具体页面内
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        // index is the adapter position given by the click listener.
        val item = adapter.data[index] as TouchWallpaperBean//锁定点击适配器
        // If building or reporting the event throws, the stack trace is printed and the detail
        // page still opens.
        try {
            EventTracker.report(
                StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                    StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                    StringDecoder.decode("yoWV0ayk"),
                    StringDecoder.decode("yrOM0raP"),
                    StringDecoder.decode("xZaT0bWr"),
                    typeId = item.id.toInt()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
            //打开对应图片的详细页面
        TouchWallpaperDetailAct.LAUNCHER.start(
            requireContext(),
            item,
            pageTag = PageTag.TOUCH_WALLPAPER_TAB
        )
    }

    private fun retryLoad(){
        postData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
