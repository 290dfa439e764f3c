/*
 * Shows a three-column grid of GravityBean items that fills page by page. loadData asks the
 * presenter for the current page, and the GravityView callbacks onDataLoaded and onLoadFailed
 * either replace or extend both the adapter and dataList. The page counter is the shared state:
 * pull-to-refresh resets it to 1, and each non-empty result advances it, so the next load-more
 * asks for the following page. Tapping an item opens the preview with dataList and the tapped
 * position, and scroll stops are reported as events, with an extra event at the end of a finished
 * list.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.GravityView
import unnamed.StringDecoder

class GravityActivity: BaseActivity(), GravityView {

    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()

    /**
     * Next page to request; while it is 1, the next result replaces the list instead of appending
     * to it.
     */
    private var page = 1

    /**
     * Mirrors the adapter's items so the preview screen gets the whole loaded list; onDataLoaded
     * keeps the two in step.
     */
    private val dataList = mutableListOf<GravityBean>()

    private val pageTag: String
        get() = StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")

    private val pageLabel: String
        get() = StringDecoder.decode("y6u30aaU3J+B0oy41KaRTw==")

    override fun bindClickListeners() {
        super.bindClickListeners()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

    }
    override fun initView() {
        // Registers this activity so that the presenter's results come back through onDataLoaded
        // and onLoadFailed.
        presenter.assignRecommendListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView4D)
        recyclerView.layoutManager = GridLayoutManager(this, 3)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only when scrolling settles, so one swipe yields one event rather than
                // one per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.buildEvent(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("xLa40ruv0ZKw0IuV"),
                            childFragment = StringDecoder.decode("y4qk0ruc")
                        )
                    )
                    // 判断是否滚动到底部，并且已没有更多数据
                    val layoutManager = findViewById<RecyclerView>(R.id.recyclerView4D).layoutManager as GridLayoutManager
                    val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                    // The end event fires only when the last item is fully visible and load-more
                    // has already been ended by an empty page in onDataLoaded.
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1
                            && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode("WlBZW0FVRFRD"),
                            EventTracker2.buildEvent(
                                StringDecoder.decode("yJK00IuMBR8B"),
                                StringDecoder.decode("xLa40ruv0ZKw0IuV"),
                                page = StringDecoder.decode("y4qk0ruc0bmB0ou4"),
                                childFragment = StringDecoder.decode("xbaf0ruc3JaX0r68"),
                            )
                        )
                    }

                }
            }
        })
        adapter.loadMoreModule.loadMoreView = AdRequest(this, pageTag)
        // Calls the load-more listener once the list is scrolled to within 3 items of its end.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        recyclerView.adapter = adapter
        // The no-network panel retries with the unchanged page, which is still 1 whenever the
        // panel is visible.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            loadData()
        }
    }


    override fun loadData() {
        presenter.loadRecommendList(page)
    }

    override fun initAdapter() {
        adapter.setOnItemClickListener { _, _, position ->
            val gravityBeanList = GravityBeanList()
            gravityBeanList.position = position
            // The cast holds because mutableListOf creates an ArrayList; the preview receives this
            // same list instance, not a copy.
            gravityBeanList.listData = dataList as ArrayList<GravityBean>
            GravityPreviewActivity.start(
                    this,
                    gravityBeanList
            )
        }

        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refresh4D)
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Resetting page to 1 first makes onDataLoaded clear and replace the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_gravity
    }


    private fun finishRefreshing() {
        // Any exception is swallowed, so finishing the refresh indicator cannot abort handling of
        // a load result.
        try {
            val refreshLayout: SmartRefreshLayout? = findViewById(R.id.refresh4D)
            refreshLayout?.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun onDataLoaded(list: ArrayList<GravityBean>) {
        finishRefreshing()

        // Example: page 1 returning 20 items replaces the list and moves page to 2; the next
        // load-more then asks for page 2 and appends.
        if (page == 1) {
            dataList.clear()
            dataList.addAll(list)
            adapter.setList(list)
        } else {
            dataList.addAll(list)
            adapter.addData(list)
        }
        // An empty page, including an empty first page, ends load-more and leaves page unchanged,
        // so no further pages are requested.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }

        // Any successful load hides the no-network panel, even one that returned no items.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
    }


    override fun onLoadFailed(code: Int) {
        finishRefreshing()

        // Only a failed first page shows the no-network panel; a failed later page just completes
        // load-more, so scrolling again retries the same page.
        if (page == 1) {
            findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }



}
