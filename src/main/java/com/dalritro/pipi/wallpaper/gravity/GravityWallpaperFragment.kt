/*
 * Shows a two-column grid of gravity wallpapers that HomePresenter loads page by page and hands
 * back through the GravityView callbacks showList and showError. The page counter drives the flow:
 * loadData requests the current page, and showList replaces the list when page is 1 or appends to
 * it otherwise. showList advances the page only after a non-empty batch. Pull-to-refresh resets
 * page to 1, while load-more and the no-network retry reuse the current page. ListDataHelper mixes
 * extra entries into each batch, so adapter positions do not map one-to-one to fetched beans, and
 * tapping an item opens GravityPreviewActivity with a copy of the whole adapter list.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper.*
import unnamed.AdRequest
import unnamed.AppHolder
import unnamed.EventTracker2
import unnamed.GravityView
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * Fragment for Gravity wallpapers
 * Displays gravity wallpapers in a grid layout
 */
class GravityWallpaperFragment : BaseFragment(), GravityView {

    private val adapter: GravityAdapter = GravityAdapter()
    private var presenter: HomePresenter = HomePresenter()
    // 当前页码
    private var page = 1
    /**
     * Keeps insertion state across pages; showList resets it before laying out page 1 and keeps
     * using it while later pages are appended.
     */
    private val listDataHelper = ListDataHelper()

    override fun getLayoutId(): Int {
        return R.layout.fragment_gravity_wallpaper
    }
    private val requestTag: String
        get() = StringDecoder.decode("y6u30aaU3J+B0oy41KaRTw==")

    
    /**
     * 获取缓存键
     */
    private fun getCacheKey(): String {
        return StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }
    
    /**
     * 初始化视图
     */
    override fun initView() {
        // Registering this fragment first means the presenter's later results reach showList and
        // showError.
        presenter.assignRecommendListener(this)
        recyclerView4D.layoutManager = GridLayoutManager(context, 2)
        
        // 加载更多
        adapter.loadMoreModule.setLoadMoreView(AdRequest(context?.applicationContext!!, getCacheKey()))
        // Load-more fires once the user is within 3 items of the end, before the footer is
        // reached.
        adapter.loadMoreModule.setPreLoadNumber(3) // 设置提前加载的项数
        // Requests the current page, which showList has already advanced past the last successful
        // batch, so this fetches the next one.
        adapter.loadMoreModule.setOnLoadMoreListener { retryLoad() }
        
        recyclerView4D.adapter = adapter
        // Retries the same page number, because a failed load never increments page.
        clNoNetRoot.setOnClickListener { onRetryClick() }
    }

    
    override fun onPageShow() {
        super.onPageShow()
        // Rebinds every visible item whenever the page becomes visible again.
        adapter.notifyDataSetChanged()
    }
    
    /**
     * 加载数据
     */
    override fun loadData() {
        presenter.requestGravityList(page)
    }
    
    /**
     * 初始化事件监听器
     */
    override fun initListeners() {
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        
        refresh4D.setRefreshHeader(ClassicsHeader(context))
        refresh4D.setOnRefreshListener { onRefresh() }
    }
    
    /**
     * 刷新数据成功
     * @param data 刷新数据
     */
    override fun showList(data: java.util.ArrayList<GravityBean>) {
        hideRefreshing()
        // Page 1 (first load or refresh) replaces the whole list; any later page, e.g. page 3, is
        // appended with its own inserted entries.
        if (page == 1) {
            listDataHelper.reset()
            adapter.setList(listDataHelper.insertAdItems(data) { t, type -> listDataHelper.onAdInserted(t, type) })
        } else {
            adapter.addData(listDataHelper.insertAdItems(data) { t, type -> listDataHelper.onAdInserted(t, type) })
        }
        // An empty batch marks load-more as finished and leaves page unchanged; a batch of, say,
        // 20 items moves page from 1 to 2 and lets load-more fire again.
        if (data.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful response hides the no-network view, including after a retry from it.
        clNoNetRoot.visibility = View.GONE
    }

    override fun showError(msg: Int) {
        hideRefreshing()
        // Only a failed first page shows the no-network view; a failed later page just completes
        // load-more, so the next scroll retries that same page.
        if (page == 1) {
            // 避免空指针异常
            try {
                clNoNetRoot.visibility = View.VISIBLE
            } catch (e: Exception) {
                // 如果视图还未准备好，记录错误但不崩溃
                e.printStackTrace()
                // The toast appears only in debug mode; otherwise the failure is only printed.
                if (AppHolder.isDebugMode()) {
                    ToastHelper.show(StringDecoder.decode("akNUQVhATWZQW11dUEVSQ3JGUFZaVENFFVRdelt/VENjQl5BGUddR1hTXl1ERUwXDBRiWFRAH3t4Zn5zeHERVEVD"), 0)
                }
            }
        } else { //第一次加载不显示这个
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The failure event is tracked for first and later pages alike.
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.buildParams(
                StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                StringDecoder.decode("yLew0p+N3J6G0YCv1Im11IyM"),
                StringDecoder.decode("xbaf0ruc3JaX0r68"),
                StringDecoder.decode("HnU=")
            )
        )
    }

    override fun initScrollListener() {
        // Scroll tracking is attached here, separately from the load-more listener set up in
        // initView.
        RecyclerViewHelper.configure(recyclerView4D)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动事件
                    EventTracker2.track(
                        StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                        EventTracker2.buildParams(
                            StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                            StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                            type = StringDecoder.decode("y4qk0ruc"),
                            state = StringDecoder.decode("HnU=")
                        )
                    )
                    //获取最后一个完全显示的itemPosition
                    val manager = recyclerView4D.layoutManager as GridLayoutManager
                    // An event is tracked each time scrolling stops; the no-more event is added
                    // only when the last fully visible row is the final item and load-more has
                    // reached End.
                    val lastItemPosition = manager.findLastCompletelyVisibleItemPosition()

                    if (lastItemPosition == manager.itemCount - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            //加载没有更多
                            EventTracker2.track(
                                StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                                EventTracker2.buildParams(
                                    StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                                    StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                                    StringDecoder.decode("y4qk0ruc0bmB0ou4"),
                                    StringDecoder.decode("xbaf0ruc3JaX0r68"),
                                    StringDecoder.decode("HnU=")
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the adapter's list, which includes any entries inserted by ListDataHelper, not
        // just fetched beans.
        val listData = this.adapter.data
        try {
            // A non-GravityBean entry throws here; the exception is only printed and the preview
            // below still opens.
            val t = listData[position] as GravityBean
            EventTracker2.track(
                StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                    StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                    StringDecoder.decode("yoWV0ayk"),
                    StringDecoder.decode("yrOM0raP"),
                    StringDecoder.decode("HnU="),
                    contentId = t.id
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The position passed is the adapter position, so it indexes the copied list including
        // inserted entries.
        GravityPreviewActivity.start(requireContext(), GravityBeanList().apply {
            this.position = position
            // Passes a fresh ArrayList, so later additions to the adapter do not change the list
            // the preview received.
            this.listData = ArrayList(listData)
        })
    }

    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 隐藏刷新
     */
    private fun hideRefreshing() {
        try {
            // Exceptions are swallowed, so a refresh layout that cannot be finished does not stop
            // the result from being shown.
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }


    private fun onRetryClick() {
        loadData()
    }

    private fun retryLoad() {
        // Called by load-more; it relies on page having been advanced by the previous showList.
        loadData()
    }

    private fun onRefresh() {
        // Resetting to 1 makes showList replace the list and reset ListDataHelper instead of
        // appending.
        page = 1
        loadData()
    }
}
