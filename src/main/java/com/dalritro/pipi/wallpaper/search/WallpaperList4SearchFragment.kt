/*
 * Shows wallpaper search results for one keyword in a paged two-column grid, in the mode held by
 * listMode. setKeyword resets to page 1 and asks SearchListPresenter for results. The presenter
 * answers through onWallpapersLoaded or onLoadError, which fill the adapter, advance the page
 * counter and post a SearchResultEvent saying whether anything was found. The load-more listener
 * calls loadData again for the next page, while WallpaperActionEvent messages keep like and
 * collect counts of shown items up to date.
 */
package com.dalritro.pipi.wallpaper.search

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.fragment_wall_paper_list_search_result.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailListData
import unnamed.EventTracker
import unnamed.LoadMoreFooterView
import unnamed.SearchListPresenter
import unnamed.SearchResultEvent
import unnamed.SearchResultView
import unnamed.StringDecoder
import unnamed.WallpaperActionEvent

class WallpaperList4SearchFragment : BaseFragment(), SearchResultView {
    private var listMode: Int = 0
    fun getListMode(): Int = listMode

    fun setListMode(listMode: Int) {
        this.listMode = listMode
    }

    /**
     * Same as setListMode but returns this, so the mode can be set in a chain when the fragment is
     * created.
     */
    fun withListMode(listMode: Int): WallpaperList4SearchFragment {
        this.listMode = listMode
        return this
    }
    var presenter: SearchListPresenter? = null

    /**
     * Page to request next, starting at 1; it only moves forward after a full page arrives.
     */
    var page = 1
    private var pageSize = 10

    var adapter: WallPaperListAdapter? = null

    var keyword: String = ""
        private set
    /**
     * Resets paging so the new keyword replaces the current results rather than appending to them.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        this.page = 1
        loadData()
    }
    /**
     * Changes the keyword without resetting page or loading, so the next loadData uses it.
     */
    fun setKeywordQuiet(keyword: String) {
        this.keyword = keyword
    }

    var wallpaperList: ArrayList<WallPaperBean> = arrayListOf()
        private set
    /**
     * The adapter receives whatever list this field holds when initView runs, so a later call does
     * not change the list already given to the adapter.
     */
    fun setWallpaperList(wallpaperList: ArrayList<WallPaperBean>) {
        this.wallpaperList = wallpaperList
    }

    override fun loadData() {
        super.loadData()
        // No request is sent while the keyword is empty.
        if (!TextUtils.isEmpty(keyword))
            presenter?.search(keyword, page, pageSize, listMode)
    }

    override fun initView() {
        super.initView()

        // The presenter is created and attached here, so loadData does nothing before initView
        // because presenter is still null.
        presenter = SearchListPresenter()
        presenter?.attach(this)

        adapter = WallPaperListAdapter(requireActivity(), wallpaperList, true, listMode).apply {
            addAdTag(AdTag.AD_33024)
            setAdTag(AdTag.AD_33016)
        }
        adapter?.loadMoreModule?.loadMoreView = LoadMoreFooterView(requireContext(), StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA=="))
        // The page size is also used as the adapter's pre-load threshold.
        adapter?.loadMoreModule?.preLoadNumber = pageSize
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    var dataHelper: ListDataHelper = ListDataHelper()

    override fun onWallpapersLoaded(wallpapers: ArrayList<WallPaperBean>, tag: String) {
        // Page 1 means a fresh search, so old rows and helper records are dropped before the new
        // data is set.
        if (page == 1) { //新数据
            rcvWallpaperListFrag.scrollToPosition(0)
            dataHelper.clear()

            // Rows come from dataHelper.bind, whose callback records each item and its type back
            // into dataHelper.
            adapter?.setNewData(dataHelper.bind(wallpapers) { item, type ->
                dataHelper.add(item, type)
            })

            if (wallpapers.size == 0) {
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_search_wallpaper_list, null)
                adapter?.setEmptyView(view)

                // The second argument is false for no results and true otherwise, and listMode
                // lets listeners tell which mode the result belongs to.
                EventBus.getDefault().post(SearchResultEvent(listMode, false))
            } else {
                EventBus.getDefault().post(SearchResultEvent(listMode, true))
            }

            //埋点
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6Gp0IWW"),
                    StringDecoder.decode("y6Gp0IWW04qi0a+x"),
                    StringDecoder.decode("y6qo0rS9"),
                    StringDecoder.decode(if (wallpapers.size == 0) "y6aV" else "y628"),
                    StringDecoder.decode(if (listMode == 0) "yLud0bG1" else "xKys0bG1")
                )
            )
        } else {
            // Later pages are appended to the rows already shown.
            adapter?.addData(dataHelper.bind(wallpapers) { item, type ->
                dataHelper.add(item, type)
            })

        }

        // A full page means more may exist. For example, 10 items on page 1 moves page to 2, while
        // 7 items ends loading and page stays at 1.
        if (wallpapers.size >= pageSize) {
            adapter?.loadMoreModule?.loadMoreComplete()
            page++
        } else {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()

        // This needs the adapter from initView, otherwise the grid gets a null adapter.
        rcvWallpaperListFrag.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvWallpaperListFrag.adapter = adapter
    }

    override fun setListeners() {
        super.setListeners()

        adapter?.setOnItemClickListener { adapter, view, position ->
            with(adapter.data as ArrayList<WallPaperBean>) {
                // The whole current list and the tapped position go to the detail screen.
                DetailPresenter.startDetail(requireContext(), DetailListData(this, position), pageTag = PageTag.SEARCH, listMode = listMode)
                WallPaperModuleHelper.reportAction(4, this[position].id)
            }
        }

        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadData()
        }
    }

    override fun onLoadError(code: Int) {
        try {
            // Load-more is reset even on failure so it can be retried.
            adapter?.loadMoreModule?.loadMoreComplete()

            // Only a failed first page shows the empty view and reports no results, while failed
            // later pages keep what is already shown.
            if (page == 1) {//首页需要提示数据
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_search_wallpaper_list, null)
                adapter?.setEmptyView(view)

                EventBus.getDefault().post(SearchResultEvent(listMode, false))
            }
        } catch (e: Exception) {
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_wall_paper_list_search_result

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so changing items and notifying the adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallpaperActionEvent) {
        val list = adapter?.data as ArrayList<WallPaperBean>
        var position = -1
        // Stops at the first item whose id matches. For example, a collect event turns collectNum
        // 5 into 6 and sets collectStatus to true.
        for ((index, item) in list.withIndex()) {
            if (item.id == event.targetId()) {
                position = index
                if (event.isCollect()) {
                    item.collectNum += 1
                    item.collectStatus = true
                } else if (event.isLike()) {
                    item.likeNum += 1
                    item.likeStatus = true
                } else if (event.isUncollect()) {
                    item.collectNum -= 1
                    item.collectStatus = false
                } else if (event.isUnlike()) {
                    item.likeNum -= 1
                    item.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("y66Q356W0bmB0pKs1o+P1Jqq1Yyk1KKp06yF24irEQ==") + item)
                break
            }
        }
        adapter?.notifyItemChanged(position)
    }
}
