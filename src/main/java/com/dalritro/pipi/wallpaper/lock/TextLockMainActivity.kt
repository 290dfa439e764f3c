/*
 * Shows a paged two-column grid of WallPaperBean items with pull-to-refresh and load-more, and
 * opens the detail screen for a tapped item. The adapter is lateinit and is created in initData,
 * so initData must run before initView and initEvent touch it. postData asks HomePresenter for the
 * current page. The answer comes back through performTextLockListData or onTextLockListError, and
 * both use the shared page counter to choose between replacing the list, appending to it, or
 * showing the retry view. Clicks, scroll stops and onStart are all reported through trackEvent.
 */
package com.dalritro.pipi.wallpaper.lock

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import java.util.ArrayList
import unnamed.AdRequest
import unnamed.CourseDialogLauncher
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.TextLockView

class TextLockMainActivity : BaseActivity(), TextLockView {

    /**
     * One-based page to request next; reset to 1 on refresh and advanced only after a full page of
     * 20 arrives.
     */
    private var page = 1

    private val dataHelper = ListDataHelper()

    private val wallPaperList = ArrayList<WallPaperBean>()
    /**
     * Accessing this before initData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: WallPaperListAdapter
    override fun getLayout(): Int = R.layout.activity_text_lock_main
    override fun initView() {
        findViewById<RecyclerView>(R.id.textLockRecycler).layoutManager =
            GridLayoutManager(applicationContext, 2)
        findViewById<RecyclerView>(R.id.textLockRecycler).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.textLockRefresh).setRefreshHeader(
            ClassicsHeader(applicationContext)
        )
    }

    override fun initData() {
        adapter = WallPaperListAdapter(this, wallPaperList, type = 0)
        adapter.setPrimaryAdTag(AdTag.AD_33030)
        adapter.setSecondaryAdTag(AdTag.AD_33031)
        adapter.setAdapterMode(WallPaperListAdapter.AdapterMode.TEXT_LOCK)
        adapter.loadMoreModule
            .setLoadMoreView(AdRequest(applicationContext, getListTag()))
        // Load-more fires while this many items still remain below the visible area, so the next
        // page starts loading before the user reaches the end.
        adapter.loadMoreModule.setPreLoadNumber(10)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            trackEvent(StringDecoder.decode("xY6h0qqq"))
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.textLockRefresh).setOnRefreshListener {
            // Resetting to 1 makes the response replace the list instead of appending to it.
            page = 1
            postData()
        }

        findViewById<Group>(R.id.textLockSetting).setGroupClickListener {
            trackEvent(StringDecoder.decode("y6ey0pyj3aWw35+T1oiZ"))
            TextLockParameterActivity.start(this)
        }
        findViewById<Group>(R.id.tutorial).setGroupClickListener {
            trackEvent(StringDecoder.decode("y6Ss0Jm/"))
            CourseDialogLauncher.showTextLock(this)
        }
        // Retries whatever page is current; this view is shown only after a first-page failure, so
        // that is page 1.
        findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            postData()
        }

        // 上拉加载更多
        adapter.loadMoreModule.setOnLoadMoreListener { postData() }
        //列表item点击
        adapter.setOnItemClickListener { _, _, position ->
            val wallPaper = adapter.data
            // position indexes adapter.data, which holds the entries built by dataHelper rather
            // than only the raw server items.
            trackEvent(
                StringDecoder.decode("yIG03qyW"),
                eventValue = wallPaper[position]?.id.toString()
            )
            // The copy is a new list, but it holds the same bean objects, so the isClick flag set
            // in buildDetailArgs touches beans the adapter still shows.
            val args = buildDetailArgs(
                ArrayList(wallPaper),
                position
            )
            DetailPresenter.startDetail(
                this@TextLockMainActivity,
                args,
                pageTag = PageTag.TEXT_LOCK_LIST_VIEW,
                fromType = 0,
                targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK
            )
            WallPaperModuleHelper.recordModuleClick(4, wallPaper[position].id)
        }
        findViewById<RecyclerView>(R.id.textLockRecycler)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reports once each time scrolling settles, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackEvent(
                            "",
                            StringDecoder.decode("y4qk0ruc")
                        )
                    }
                }
            })
    }

    override fun onStart() {
        super.onStart()
        trackEvent("", StringDecoder.decode("y6qo0rS9"))
    }

    override fun postData() {
        HomePresenter(this).requestTextLockList(page)
    }

    override fun performTextLockListData(list: ArrayList<WallPaperBean>) {
        hideRefresh()
        // Page 1 means a first load or a refresh, so dataHelper is reset to restart its ad
        // placement and the list is replaced.
        if (page == 1) {
            dataHelper.reset()
            adapter.setList(dataHelper.buildListData(list) { bean, positionType ->
                dataHelper.setAdType(bean, positionType)
            })
        } else {
            adapter.addData(dataHelper.buildListData(list) { bean, positionType ->
                dataHelper.setAdType(bean, positionType)
            })
        }

        // A short page marks the end. For example, 12 items on page 3 ends loading and page stays
        // 3, while 20 items moves page to 4.
        if (list.size < 20) {
            adapter.loadMoreModule
                .loadMoreEnd(false)
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful response hides the no-network view.
        findViewById<View>(R.id.clNoNetRoot).visibility = View.GONE
    }

    override fun onTextLockListError(code: Int) {
        hideRefresh()
        // Only a first-page failure shows the retry view. Later failures just finish the load-more
        // state, and page is unchanged, so scrolling retries the same page.
        if (page == 1) {
            findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Maps an adapter position to an index in a list that keeps only type 0, 1 or 2 beans. The
     * clicked bean is marked, the list is filtered, and the mark is found again. For example, [w0,
     * X(type 3), w1] tapped at 2 gives [w0, w1] with index 1.
     */
    private fun buildDetailArgs(
        wallPaperList: ArrayList<WallPaperBean>,
        pos: Int
    ): DetailArgs {
        //以免影响页面上的点击状态
        val clickedWallPaper = wallPaperList[pos]
        clickedWallPaper.isClick = true
        val list = ArrayList<WallPaperBean>()
        wallPaperList.forEach { bean ->
            if (bean.type == 0 || bean.type == 1 || bean.type == 2) {
                list.add(bean)
            }
        }
        val index = list.indexOfFirst { it.isClick }
        // The flag is cleared so the shared bean keeps its former state.
        clickedWallPaper.isClick = false
        // A not-found result of -1, such as when the clicked bean is of another type, falls back
        // to index 0.
        return DetailArgs(list, if (index > 0) index else 0)
    }

    private fun hideRefresh() {
        // Any exception from finishing the refresh is swallowed so list handling continues.
        try {
            findViewById<SmartRefreshLayout>(R.id.textLockRefresh).finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun getListTag(): String =
        StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")

    /**
     * Every event is sent with the same three fixed decoded strings. Only eventName, eventType and
     * eventValue vary, and eventType defaults to a fixed decoded value.
     */
    private fun trackEvent(
        eventName: String,
        eventType: String = StringDecoder.decode("yrOM0raP"),
        eventValue: String = ""
    ) {
        EventTracker2.track(
            StringDecoder.decode("WVRNQ25YW1Ja"),
            EventTracker2.buildParams(
                StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                StringDecoder.decode("y6ey0pyj3aWw0rm62ZSf"),
                eventName,
                eventType,
                eventValue = eventValue
            )
        )
    }
}
