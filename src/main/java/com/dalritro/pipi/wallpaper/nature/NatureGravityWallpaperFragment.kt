/*
 * Shows a two-column grid of gravity wallpapers that are fetched page by page through
 * HomePresenter, and opens a preview when an item is tapped. setupViews registers this fragment as
 * the presenter's callback and sets up the grid, scroll tracking and load-more. Pull-to-refresh,
 * load-more and the retry view all call loadData, which requests the current page. The presenter
 * answers through onDataLoaded or onLoadFailed. The shared page counter decides whether results
 * replace the list or are appended, and it is reset by refresh and advanced only by a non-empty
 * result.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.GravityAdapter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper_nature.*
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.GravityView
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder

/**
 * 自然专题重力壁纸列表Fragment
 */
class NatureGravityWallpaperFragment : BaseFragment(), GravityView {

    /**
     * Holds the displayed list; its loadMoreModule status drives paging and is also read by the
     * scroll listener.
     */
    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()
    /**
     * Next page to request: after page 1 returns items, page becomes 2, so the next load-more asks
     * for page 2.
     */
    private var page = 1  // 当前页码，从1开始
    /**
     * Keeps list state that insertAdItems and recordItem share across pages; it is reset only when
     * page 1 arrives.
     */
    private var listDataHelper = ListDataHelper()
    override fun getLayoutId() = R.layout.fragment_gravity_wallpaper_nature

    override fun setupViews() {
        // Must be registered before any loadData, since results come back only through the
        // GravityView callbacks.
        presenter.assignRecommendListener(this)  // 设置数据回调监听

        recyclerView4D.layoutManager = GridLayoutManager(context, 2)  // 设置2列网格布局
        RecyclerViewHelper.setup(recyclerView4D)

        // 添加滚动监听器（埋点）
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacting only to the idle state sends one event each time scrolling comes to
                // rest, not one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.track(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.createParams(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("xLa40ruv0ZKw0IuV"),
                            actionType = StringDecoder.decode("y4qk0ruc")
                        )
                    )

                    // 检测是否滚动到底部
                    val gridLayoutManager = recyclerView4D.layoutManager as GridLayoutManager
                    // 判断滚动到底部并且加载状态为"end"
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition()
                        == gridLayoutManager.itemCount - 1 &&
                        adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
                    ) {
                        // Sent only when the last item is fully visible and load-more has already
                        // ended, e.g. 40 items with position 39 fully shown and status End.
                        EventTracker2.track(
                            StringDecoder.decode("WlBZW0FVRFRD"),
                            EventTracker2.createParams(
                                StringDecoder.decode("yJK00IuMBR8B"),
                                StringDecoder.decode("xLa40ruv0ZKw0IuV"),
                                StringDecoder.decode("y4qk0ruc0bmB0ou4"),
                                StringDecoder.decode("xbaf0ruc3JaX0r68")
                            )
                        )
                    }
                }
            }
        })

        // 配置加载更多模块
        adapter.loadMoreModule.setLoadMoreView(
            AdRequest(
                context?.applicationContext!!,
                getCacheName()
            )
        )
        // The load-more listener fires once scrolling comes within 3 items of the end, before the
        // footer is reached.
        adapter.loadMoreModule.setPreLoadNumber(3)
        // Load-more reuses loadData, relying on onDataLoaded having already advanced page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            // 触发加载更多
            loadData()
        }

        recyclerView4D.adapter = adapter  // 设置适配器

        // 无网络点击重试按钮：点击后重试加载数据
        clNoNetRoot.setOnClickListener {
            // The retry view is shown only after a page-1 failure, so this retries the first page.
            loadData()
        }
    }

    override fun setupListeners() {
        // 点击监听
        adapter.setOnItemClickListener { helper, view, position ->
            val data = adapter.data
            // 进入重力壁纸预览页
            GravityPreviewActivity.start(
                requireContext(),
                GravityBeanList().apply {
                    // The position indexes the same list handed over, so the preview opens at the
                    // tapped item.
                    this.position = position
                    listData = data as ArrayList<GravityBean>
                }
            )
        }

        // 刷新监听
        refresh4D.setRefreshHeader(ClassicsHeader(context))
        // Resetting page before loading makes onDataLoaded take the replace branch.
        refresh4D.setOnRefreshListener {
            // 下拉刷新重置页码
            page = 1
            loadData()
        }
    }

    
    /**
     * 加载数据：按当前页码请求
     */
    override fun loadData() {
        // page is not changed here, so a failed request that is retried asks for the same page
        // again.
        presenter.requestGravityList(page)
    }

    override fun onDataLoaded(list: ArrayList<GravityBean>) {
        // 刷新完成
        finishRefreshQuietly()
        
        // For page 1, the helper is reset and setList replaces the list; later pages are appended
        // with addData.
        if (page == 1) {
            // 首页刷新：清空列表
            listDataHelper.reset()
            val afterDuplicateRemoval = listDataHelper.insertAdItems(list) { bean: GravityBean, type: ListDataHelper.ListAdType ->
                listDataHelper.recordItem(bean, type)
            }
            adapter.setList(afterDuplicateRemoval)  // 首页刷新
        } else {
            val afterDuplicateRemoval = listDataHelper.insertAdItems(list) { bean: GravityBean, type: ListDataHelper.ListAdType ->
                listDataHelper.recordItem(bean, type)
            }
            adapter.addData(afterDuplicateRemoval)   // 加载更多
        }

        // An empty page ends load-more and leaves page unchanged; the End status is what the
        // scroll listener checks.
        if (list.size == 0) {
            // 没有更多数据
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            // 页码增加
            page++

            // 加载完毕
            adapter.loadMoreModule.loadMoreComplete()
        }

        // 隐藏无网络提示框
        clNoNetRoot.visibility = View.GONE
    }

    /**
     * 网络加载错误
     */
    override fun onLoadFailed(i:Int) {
        // 刷新完成
        finishRefreshQuietly()

        // On a later page the retry view stays hidden, and loadMoreComplete lets the next scroll
        // request the same page again.
        if (page == 1) {
            // 弹出无网络提示框
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            // 结束本次加载更多
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 安静地关闭刷新状态（用于 onDataLoaded/onLoadError 中）
     */
    private fun finishRefreshQuietly() {
        // Any exception from finishRefresh is swallowed so that the list update or error handling
        // after it still runs.
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Returns a decoded constant that is passed to AdRequest as its cache name.
     */
    private fun getCacheName(): String {
        return StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }

    /**
     * Returns another decoded constant, in the same way as getCacheName.
     */
    private fun getPageName(): String {
        return StringDecoder.decode("y6u30aaU3J+B0oy41KaRTw==")
    }
}
