package com.dalritro.pipi.wallpaper.author

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs
import unnamed.LoadMoreFooter
import unnamed.StringDecoder
import unnamed.WallPaperListCallback

open class AuthorPictureFragment() : BaseFragment(), WallPaperListCallback {

    private val adapter = AuthorAdapter()
    var page  = 1
    // Kept in the arguments, so a page that the system restores keeps its author.
    var authorName: String
        get() = arguments?.getString("authorName") ?: ""
        set(value) { arguments = Bundle().apply { putString("authorName", value) } }
    val homePresenter: HomePresenter by lazy {  HomePresenter(requireContext()) }

    constructor(authorName: String) : this() {
        this.authorName = authorName
    }

    private fun getRequestTag(): String {
        return StringDecoder.decode("")
    }

    private fun finishRefresh2() {
        try {
            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
        }

    }

    override fun initData() {
        homePresenter.setFeaturedListener(this)
        adapter.loadMoreModule.setLoadMoreView(LoadMoreFooter(requireContext(), getRequestTag()))
        adapter.loadMoreModule.setPreLoadNumber(2)
    }

    open fun openDetail(wallpapers: java.util.ArrayList<WallPaperBean>, currentItem: Int) {
        DetailPresenter.showDetail(context = requireContext(), detailArgs = (DetailArgs(wallpapers, currentItem)), pageType = PageTag.AUTHOR_VIEW, entranceType = 1)
    }

    override fun loadData() {
        homePresenter.searchWallpapers(page, authorName, 1)
    }

    override fun onWallpapersLoaded(batch: ArrayList<WallPaperBean>) {
        finishRefresh2()
        if (page == 1) {
            adapter.setNewData(batch)
        } else {
            adapter.addData(batch)
        }
        if (batch.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter = adapter
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(com.scwang.smartrefresh.layout.header.ClassicsHeader(requireContext()))
    }

    override fun getLayoutId(): Int = R.layout.fragment_wall_paper_list_mine

    override fun onLoadError(page: Int) {
        finishRefresh2()
    }

    override fun initListener() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        adapter.setOnItemClickListener { adapter, view, i ->
            openDetail(adapter.data as ArrayList<WallPaperBean>, i)
        }
    }
}
