package com.dalritro.pipi.wallpaper.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.DetailArgs
import unnamed.HomeTabView

/**
 * 首页某个分类下的壁纸列表：分页加载，按 ListDataHelper 插入广告位，点击进入详情页
 */
class WallpaperListFragment : BaseFragment(), HomeTabView {

    private var category: CategoryBean? = null

    /** 所在首页 tab 的类型 */
    private var tabMode = 0

    private val wallPapers = ArrayList<WallPaperBean>()
    private var adapter: WallPaperListAdapter? = null
    private var presenter: HomePresenter? = null
    private val listHelper = ListDataHelper()

    /**
     * Pages are 1-based, and page 1 means the list is replaced rather than appended.
     */
    private var pageIndex = 1
    /**
     * This is also the end test: a page shorter than 24 stops load-more.
     */
    private val pageSize = 24
    private var loaded = false

    fun withCategory(category: CategoryBean?): WallpaperListFragment {
        this.category = category
        return this
    }

    fun withTabMode(tabMode: Int): WallpaperListFragment {
        this.tabMode = tabMode
        return this
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_tab

    override fun initViews() {
        super.initViews()
        presenter = HomePresenter(this)
        val listAdapter = WallPaperListAdapter(requireActivity(), wallPapers, true, tabMode)
        listAdapter.setPrimaryAdTag(AdTag.AD_33016)
        listAdapter.setSecondaryAdTag(AdTag.AD_33024)
        // Bound so that ads stop loading once this fragment is detached.
        listAdapter.bindFragment(this)
        adapter = listAdapter
        val list = requireView().findViewById<RecyclerView>(R.id.listHomeTab)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = listAdapter
    }

    override fun bindListeners() {
        super.bindListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener {
            // A refresh restarts at page 1. performHomeTabListData then replaces all data.
            pageIndex = 1
            loadWallPapers()
        }
        requireView().findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.listHomeTab).scrollToPosition(0)
            it.visibility = View.GONE
        }
        adapter?.setOnItemClickListener { _, _, position -> openDetail(position) }
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadWallPapers() }
    }

    override fun onVisible() {
        super.onVisible()
        // The first load happens only on first visibility. Later loads come from refresh or
        // load-more.
        if (!loaded) {
            loaded = true
            loadWallPapers()
        }
    }

    override fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    private fun loadWallPapers() {
        // Without a category, nothing is requested.
        val current = category ?: return
        presenter?.loadHomeItems(current.id, pageIndex, pageSize, tabMode, current.name)
    }

    /** 只把壁纸条目（去掉广告位）带进详情页 */
    private fun openDetail(position: Int) {
        val clicked = adapter?.data?.getOrNull(position) ?: return
        // Taps on ad cells do nothing.
        if (clicked.coverAdType != ListDataHelper.ListAdType.NULL) return
        val list = ArrayList(adapter?.data?.filter { it.coverAdType == ListDataHelper.ListAdType.NULL } ?: emptyList())
        // The index is taken in the ad-free list. For example, a tap at adapter position 5 with
        // one ad before it gives 4.
        DetailPresenter.startDetail(requireContext(), DetailArgs(list, list.indexOf(clicked)), pageTag = PageTag.MAIN, category = category)
        WallPaperModuleHelper.reportAction(4, clicked.id)
    }

    /**
     * Daily recommendations are not shown in this list.
     */
    override fun onDayRecommend(info: HomeDayRecommendInfo) {}

    override fun performHomeTabListData(lst: ArrayList<WallPaperBean>) {
        val listAdapter = adapter ?: return
        val refresh = view?.findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
        if (pageIndex == 1) {
            refresh?.finishRefresh()
            // Helper state is reset only on page 1. Later pages build on the state left by earlier
            // ones.
            listHelper.reset()
            listAdapter.setNewData(listHelper.buildItems(lst) { bean, type -> listHelper.bindItem(bean, type) })
            // The empty hint is decided only by the first page.
            view?.findViewById<TextView>(R.id.tvEmptyForWallpaperList)?.visibility = if (lst.isEmpty()) View.VISIBLE else View.GONE
        } else {
            listAdapter.addData(listHelper.buildItems(lst) { bean, type -> listHelper.bindItem(bean, type) })
        }
        // A full page advances pageIndex for the next request. For example, 24 items lead to page
        // 2, while 10 items end loading and leave pageIndex unchanged.
        if (lst.size >= pageSize) {
            listAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            listAdapter.loadMoreModule.loadMoreEnd()
        }
    }
}
