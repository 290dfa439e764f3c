/*
 * Shows a paged two-column grid of wallpapers fetched through the presenter, with pull-to-refresh
 * restarting at page 1 and load-more fetching the following page. Each request goes out via
 * loadData, and the presenter answers through onWallpapersLoaded or onLoadFailed, which replace or
 * append adapter rows and decide whether `page` advances. `displayStyle` is passed to the
 * presenter, the adapter and the detail page. While the fragment is registered with EventBus,
 * between initData and onDestroy, status events update like and collect counts on the loaded beans
 * in place.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.fragment_has_set_wallpaper.*

import unnamed.AdRequest
import unnamed.DetailArgs
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallpaperListPresenter
import unnamed.WallpaperListView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置壁纸历史列表
 */
class HasSetWallpaperFragment : BaseFragment(),
    WallpaperListView {
    // Kept in the arguments, so a page that the system restores keeps its style.
    var displayStyle: Int
        get() = arguments?.getInt("displayStyle") ?: 0
        set(value) { arguments = Bundle().apply { putInt("displayStyle", value) } }

    /**
     * Created on the first loadData; this fragment is passed in as the view that receives the load
     * callbacks.
     */
    private val minePresenter by lazy { WallpaperListPresenter(this) }

    /**
     * Initial list handed to the adapter in initData; later results reach the adapter through
     * setList or addData.
     */
    var wallpapers: ArrayList<WallPaperBean> = ArrayList()
    /**
     * Next page to request, 1-based: reset to 1 by refresh and raised only after a full page
     * arrives.
     */
    var page = 1
    private var pageSize = 10
    lateinit var adapter: WallPaperListAdapter


    /**
     * Always requests the current `page`, so the same call serves the first load, refresh and
     * load-more.
     */
    override fun loadData() {
        super.loadData()
        minePresenter.loadHasSetWallpapers(page, pageSize, displayStyle)
    }

    /**
     * Setting page before loading makes onWallpapersLoaded treat the result as a fresh list rather
     * than an append.
     */
    private fun resetAndLoad() {
        page = 1
        loadData()
    }

    /**
     * Runs on the main thread because it mutates beans held by the adapter; only the first bean
     * with a matching id changes, and only the first true flag applies, checked in the order
     * collect, like, cancel collect, cancel like.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val list = adapter.data as ArrayList<WallPaperBean>
        for (i in 0 until list.size) {
            val bean = list[i]
            if (bean.id == event.getWallpaperId()) {
                if (event.isCollect()) {//收藏了
                    bean.collectNum++
                    bean.collectStatus = true
                } else if (event.isLike()) {//点赞了
                    bean.likeNum++
                    bean.likeStatus = true
                } else if (event.isCancelCollect()) {//取消收藏
                    bean.collectNum--
                    bean.collectStatus = false
                } else if (event.isCancelLike()) {//取消点赞
                    bean.likeNum--
                    bean.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("y66Q356W0bmB0pKs1o+P1Jqq1Yyk1KKp06yF24irEQ==") + bean)
                break
            }
        }
    }

    /**
     * Needs the lateinit adapter already assigned by initData, otherwise reading it throws.
     */
    override fun initView() {
        super.initView()
        srlWallPaperList.setRefreshHeader(ClassicsHeader(requireContext()))
        rcvWallpaperListFrag.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvWallpaperListFrag.adapter = adapter
    }

    override fun initData() {
        super.initData()
        adapter = WallPaperListAdapter(
            requireActivity(),
            wallpapers, false, displayStyle
        )

        // The load-more footer is an AdRequest view, labelled with the decoded page label.
        adapter.loadMoreModule.setLoadMoreView(
            AdRequest(
                requireContext(),
                getPageLabel()
            )
        )
        // With the preload number equal to pageSize, load-more fires while up to 10 items remain
        // unseen, rather than only at the very end.
        adapter.loadMoreModule.setPreLoadNumber(pageSize)
        EventBus.getDefault().register(this)
    }

    override fun initListeners() {
        super.initListeners()
        srlWallPaperList.setOnRefreshListener { resetAndLoad() }

        // Opens the detail page with the whole current list and the tapped position, so detail can
        // page through the same items, then posts event code 4 with the tapped wallpaper's id.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val wallpaperList =
                adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.toDetailPage(
                requireContext(),
                DetailArgs(
                    wallpaperList,
                    position
                ), pageTag = PageTag.MINE, type = displayStyle
            )
            WallPaperModuleHelper.postWallpaperEvent(
                4,
                wallpaperList[position].id
            )
        }

        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
    }

    /**
     * Page 1 replaces the list and stops the refresh indicator; an empty first page also gets the
     * empty view. Later pages are appended.
     */
    override fun onWallpapersLoaded(wallpapers: ArrayList<WallPaperBean>) {
        if (page == 1) {
            finishRefresh()
            adapter.setList(wallpapers)
            if (0 == wallpapers.size && context != null) {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .setText(getEmptyText())
                adapter.setEmptyView(view)
            }
        } else {
            adapter.addData(wallpapers)
        }
        // A full page means more may exist: with pageSize 10, 10 results move page from 1 to 2; 7
        // results end load-more and leave page unchanged.
        if (wallpapers.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }


    /**
     * Exceptions from stopping the indicators are swallowed so the empty view can still be shown;
     * page is left as it was, so a retry requests the same page.
     */
    override fun onLoadFailed(msg: Int) {
        try {
            finishRefresh()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
        }
        if (page == 1 && context != null) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            view.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                .setText(getEmptyText())
            adapter.setEmptyView(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun getLayoutId(): Int = R.layout.fragment_has_set_wallpaper

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builder-style setter; the displayStyle setter puts a new Bundle in the arguments, dropping
     * any other arguments.
     */
    fun withDisplayStyle(displayStyle: Int): HasSetWallpaperFragment {
        this.displayStyle = displayStyle
        return this
    }

    private fun getPageLabel() = StringDecoder.decode("ABHRjLTQi6zWoqjFjrLSv48HAdSTmMqrsd+fitOMn9+fndSIohEZ")

    private fun getEmptyText() = StringDecoder.decode("y6u30aaU3J+B0oy41KaRTw==")

    /**
     * Any exception thrown while stopping the refresh header is swallowed, so callers continue.
     */
    fun finishRefresh() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }

}
