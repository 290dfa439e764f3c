/*
 * Shows a two-column grid of wallpapers for one keyword. KeywordsActivity.start reports a click
 * event, records the keyword in a shared companion field and launches the activity. The activity
 * reads that field for its title and for the id it asks HomePresenter to load. HomePresenter
 * answers through the WallPaperListCallback methods, which fill the adapter and stop the
 * pull-to-refresh header on success or failure. Tapping an item opens the detail screen with the
 * full list and the tapped position.
 */
package com.dalritro.pipi.wallpaper.keywords

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryAdapter

import kotlinx.android.synthetic.main.activity_keywords.*

import unnamed.DetailArgs
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallPaperListCallback

class KeywordsActivity : BaseActivity(),
    WallPaperListCallback {

    private val adapter: MakeHistoryAdapter = MakeHistoryAdapter()

    companion object {
        // Shared by every instance and set only in start, so the activity must be launched through
        // start; while it is null the title stays empty and loadWallpapers does nothing.
        private var keywordBean: KeyWordsBean? = null

        fun start(context: Context, bean: KeyWordsBean) {
            reportKeywordClick(bean)
            // Set before startActivity, since the new activity reads it once it is created.
            keywordBean = bean
            context.startActivity(
                Intent(context, KeywordsActivity::class.java))
        }

        private fun reportKeywordClick(bean: KeyWordsBean) {
            EventTracker2.reportEvent(
                pageId = StringDecoder.decode("RlRMQF5GUG5eR1RfUEFeXlo="),
                data = EventTracker2.buildEvent(
                    eventType = StringDecoder.decode("yLSG3qWa3J6834692aWSABoE"),
                    action = StringDecoder.decode("xJej3pCB0bSC3qWD2Zq6"),
                    label = StringDecoder.decode("yLSG3qWa3J68"),
                    value = StringDecoder.decode("yrOM0raP"),
                    text = bean.wd
                )
            )
        }
    }

    /**
     * Created on first access and reused for every later load.
     */
    val homePresenter: HomePresenter by lazy {
        HomePresenter(this)
    }

    override fun initViews() {
        tvTitle.text = keywordBean?.wd
        keywordsRecyclerView.layoutManager = GridLayoutManager(this, 2)
        keywordsRecyclerView.adapter = adapter
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
    }

    override fun setupPresenter() {
        homePresenter.setFeaturedListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadWallpapers()
        }
        adapter.loadMoreModule.setLoadMoreView(AdRequest(this, getKeywordTag()))
        // Load-more fires once the list is within two items of its end.
        adapter.loadMoreModule.setPreLoadNumber(2)
    }

    override fun bindListeners() {
        super.bindListeners()
        // Passes the adapter's whole list with the tapped index i, so the detail screen receives
        // the same wallpapers.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val mutableList = baseQuickAdapter.data as ArrayList<WallPaperBean>?
            mutableList?.let {
                DetailPresenter.openDetail(this, DetailArgs(it, i), pageTag = PageTag.KEYWORDS_VIEW, fromType = 0
                )
            }
        }

        srlWallPaperList.setOnRefreshListener {
            loadWallpapers()
        }
    }

    // The first page loads when the page opens; refresh and load-more call loadWallpapers again
    override fun loadData() = loadWallpapers()

    override fun loadWallpapers() {
        // Requests by keyword id only, with no page number, so refresh and load-more ask for the
        // same data.
        keywordBean?.let {
            val id = it.id
            homePresenter.loadFeaturedByCategory(id)
        }
    }

    private fun getKeywordTag(): String = StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")

    override fun onWallpapersLoaded(list: ArrayList<WallPaperBean>) {
        finishRefresh()
        // setList replaces the current items, and loadMoreEnd then stops further load-more calls
        // after this result.
        adapter.setList(list)
        adapter.loadMoreModule.loadMoreEnd()
    }

    override fun onLoadFailed(loadType: Int) {
        finishRefresh()
    }

    private fun finishRefresh() {
        // Any exception from the refresh layout is swallowed; both load callbacks go through here
        // to stop the refresh header.
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_keywords
    }
}
