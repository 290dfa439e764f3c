/*
 * Shows a two-column grid of touch wallpapers that loads one page at a time through HomePresenter,
 * and opens a detail screen when an item is tapped. The page counter is the state that ties the
 * parts together. Pull-to-refresh sets it to 1, load-more reuses its current value, and
 * onDataLoaded advances it only when a page comes back non-empty. Page 1 replaces the list and
 * later pages append to it. Starting the screen, letting a scroll come to rest and tapping an item
 * each send an event to EventTracker2, tagged with the page tag from the launching intent.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import kotlinx.android.synthetic.main.activity_touch_wallpaper_list.*

import unnamed.ActivityProvider
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.StringDecoder

class TouchWallpaperListAct() : BaseActivity() {

    /** The page tag this screen was started with. */
    fun getPageTag(): PageTag = ActivityProvider.getPageTag(this)

    private val adapter = TouchWallpaperListAdapter()
    /**
     * The next page to request, starting at 1; it changes only at the refresh listener and in
     * onDataLoaded.
     */
    private var page = 1

    private var category: CategoryBean? = null

    constructor(categoryBean: CategoryBean) : this() {
        category = categoryBean
    }

    private val tagName: String
        get() = StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")

    override fun initPresenter() {
        // The load-more footer is an AdRequest built from this activity and tagName; with
        // preLoadNumber 2, loading starts when the list is 2 items from its end.
        adapter.loadMoreModule.loadMoreView = AdRequest(this, tagName)
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_touch_wallpaper_list
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setOnItemClickListener { adapter, view, i ->
            val bean = adapter.data[i] as TouchWallpaperBean
            with(bean) {
                EventTracker2.track(
                    StringDecoder.decode("WlBZW0FVRFRD"),
                    EventTracker2.buildEvent(
                        StringDecoder.decode("yJK00IuMBR8B"),
                        StringDecoder.decode("xZaT0bWr0ZKw0IuV1L2g2ZWc2JCC"),
                        StringDecoder.decode("yoWV0ayk"),
                        StringDecoder.decode("yrOM0raP"),
                        contentId = bean.id,
                        extraAction1 = this@TouchWallpaperListAct.getPageTag().info,
                        vipState = StringDecoder.decode(if (execVipFeatures == 1) "W1hF" else "yIiK0qC+")
                    )
                )
                // Opens the detail screen with the tapped bean and tags it as coming from this
                // list.
                TouchWallpaperDetailAct.start(this@TouchWallpaperListAct, this, pageTag = PageTag.TOUCH_WALLPAPER_LIST)
            }
        }

        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is tracked, so one event is sent each time a scroll comes to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.track(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.buildEvent(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("xZaT0bWr0ZKw0IuV1L2g2ZWc2JCC"),
                            actionType = StringDecoder.decode("y4qk0ruc"),
                            extraAction1 = getPageTag().info
                        )
                    )
                }
            }
        })
        // Tapping the no-network view retries with the unchanged page, which is still 1 after a
        // first-page failure.
        clNoNetRoot.setOnClickListener { loadData() }
        refreshView.setOnRefreshListener {
            // Resetting to 1 makes onDataLoaded replace the list rather than append the refreshed
            // rows.
            page = 1
            loadData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        imgBack.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning from the detail screen sends this event again.
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("xZaT0bWr0ZKw0IuV1L2g2ZWc2JCC"),
                actionType = StringDecoder.decode("y6qo0rS9"),
                extraAction1 = getPageTag().info
            )
        )
    }

    override fun initView() {
        rcvList.layoutManager = GridLayoutManager(this, 2)
        rcvList.adapter = adapter
        refreshView.setRefreshHeader(ClassicsHeader(this))
    }

    override fun loadData() {
        // Asks for the current page with 20 items per page; the failure lambda comes first and the
        // success lambda is the trailing one.
        presenter.loadFilteredWallpapers(
            page, 20, StringDecoder.decode("Gw=="), StringDecoder.decode("f3R2eHx5cX91"),
            { onLoadFailed() }
        ) { list ->
            onDataLoaded(list.filterIsInstance<TouchWallpaperBean>() as ArrayList<TouchWallpaperBean>)
        }
    }

    private fun finishRefreshing() {
        // The safe call means a finished or missing view is ignored rather than dereferenced.
        refreshView?.finishRefresh()
    }

    fun onLoadFailed() {
        finishRefreshing()
        // A first-page failure shows the no-network view; a later failure only ends the current
        // load-more, so it can be tried again.
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    fun onDataLoaded(list: ArrayList<TouchWallpaperBean>) {
        finishRefreshing()
        // Example: page 1 returns 20 items, so the list is replaced and page becomes 2. If page 2
        // then returns 0 items, nothing is appended, loadMoreEnd stops further loading and page
        // stays 2.
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        clNoNetRoot.visibility = View.GONE
    }

    private val presenter = HomePresenter()

    companion object {
        fun start(context: Context, tag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, TouchWallpaperListAct::class.java)
            ActivityProvider.putPageTag(intent, tag)
            context.startActivity(intent)
        }
    }
}
