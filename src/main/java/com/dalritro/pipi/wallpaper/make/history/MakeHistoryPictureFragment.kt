/*
 * Shows the user's made wallpapers in a two-column grid with pull-to-refresh and paged load-more.
 * Every load goes through a lazily created HomePresenter's loadFeaturedWallpapers with the current
 * pageIndex, and results come back through the WallPaperListCallback methods registered in
 * initData. Refresh resets pageIndex to 1, so the next result replaces the list. A non-empty page
 * advances pageIndex, while an empty or failed one leaves it unchanged.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdRequest
import unnamed.DetailArgs
import unnamed.StringDecoder
import unnamed.WallPaperListCallback

/**
 * 我制作的图片
 */
open class MakeHistoryPictureFragment : BaseFragment(), WallPaperListCallback {
    private val adapter = MakeHistoryAdapter()
    /**
     * This is the next page to request; page 1 replaces the adapter's data, and any later page is
     * appended.
     */
    var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_mine
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@MakeHistoryPictureFragment.adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setRefreshHeader(ClassicsHeader(requireContext()))

    }

    private fun showEmptyView() {
        val emptyView = LayoutInflater.from(
            requireContext()
        ).inflate(
            R.layout.layout_empty_for_wallpaper_list,
            null
        )
        emptyView
            .findViewById<TextView>(R.id.tvEmptyForWallpaperList)
            .text = StringDecoder.decode("y6u30aaU0IqK04y42ZuH1Imh")
        // The adapter shows this view whenever its data list is empty.
        adapter.setEmptyView(emptyView)
    }

    /**
     * A failed load ends the refresh spinner and marks load-more as failed; pageIndex is left as
     * it is, so the next load asks for the same page.
     */
    override fun onLoadError(errorCode: Int) {
        finishRefreshing()
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun initListener() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        // Passes the adapter's whole current data list and the tapped position on to openDetail.
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            openDetail(quickAdapter.data as ArrayList<WallPaperBean>, position)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setOnRefreshListener {
                // Resetting to 1 makes onWallpapersLoaded call setList instead of addData.
                pageIndex = 1
                loadData()
            }
    }

    override fun initData() {
        getHomePresenter().setFeaturedListener(this)
        // The load-more footer is an AdRequest built with the text from getEmptyText.
        adapter.loadMoreModule.setLoadMoreView(AdRequest(requireContext(), getEmptyText()))
        // Load-more starts when the list scrolls within two items of its end.
        adapter.loadMoreModule.setPreLoadNumber(2)
    }

    private fun getEmptyText(): String {
        return StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }

    /**
     * The presenter is created on the first getHomePresenter call, and initData and loadData then
     * share that one instance.
     */
    private val homePresenterLazy = lazy {
        HomePresenter(this)
    }

    fun getHomePresenter(): HomePresenter {
        return homePresenterLazy.value
    }

    /**
     * This method is open so subclasses can change how an item is opened; here it passes the full
     * list and the index, tagged MAKE_FOR_MINE with type 1.
     */
    open fun openDetail(voList: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.startDetail(
            requireContext(),
            DetailArgs(voList, position),
            pageTag = PageTag.MAKE_FOR_MINE,
            type = 1
        )
    }

    override fun loadData() {
        getHomePresenter().loadFeaturedWallpapers(pageIndex)
    }

    /**
     * For example, a first page of 10 items is set as the list, pageIndex becomes 2, and loading
     * completes. If page 2 then returns 0 items, nothing is appended, loadMoreEnd stops further
     * paging, and pageIndex stays 2. An empty first page shows the empty view and also ends
     * load-more.
     */
    override fun onWallpapersLoaded(datas: ArrayList<WallPaperBean>) {
        finishRefreshing()
        if (pageIndex == 1) {
            if (datas.size == 0) {
                showEmptyView()
            }
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }
        if (datas.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            pageIndex++
            //当前是正在加载状态，需要结束一下
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * requireView throws when the fragment has no view, so the empty catch lets a late callback
     * return without crashing.
     */
    private fun finishRefreshing(){
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e:Exception){}
    }
}
