/*
 * Shows a two-column, paged grid of LandingBean items for an optional category, loaded through
 * HomePresenter with this fragment registered as its LandingListCallback. loadPage requests the
 * current page. onLandingListLoaded replaces the list on page 1 and appends on later pages, passes
 * each batch through ListDataHelper.mergeList, and moves page forward only when the batch is
 * non-empty. Pull-to-refresh resets page to 1, while load-more and the no-network view request the
 * current page again. Tapping an item hands the list and its position to LandingPreviewActivity,
 * and scrolling reports events through EventTracker2.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.LandingListCallback
import unnamed.PageNavigator
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder.decodeString

open class LandingItemFragment : BaseFragment, LandingListCallback {

    var presenter = HomePresenter()

    private val adapter = LandingItemFragmenAdapter()
    /**
     * Next page to request, starting at 1. It is incremented only after a non-empty result, so a
     * failed or empty load leaves it unchanged and a retry asks for the same page.
     */
    var page = 1

    /**
     * Reused across clicks; every tap overwrites both its position and its list before the preview
     * opens.
     */
    private var landingBeanList = LandingBeanList()

    private val listDataHelper = ListDataHelper()

    /**
     * Stays null when the no-argument constructor is used; addDefaultHead then adds nothing and
     * the preview receives null.
     */
    private var category: CategoryBean? = null

    /**
     * Called on both success and error so the refresh header always stops. If the view is already
     * gone, requireView throws and the exception is ignored.
     */
    private fun finishRefreshing() {
        try {
            val refreshLandingItem = R.id.refreshLandingItem
            requireView().findViewById<SmartRefreshLayout>(refreshLandingItem).finishRefresh()
        } catch (e: Exception) {
        }

    }

    constructor() : super()

    constructor(categoryBean: CategoryBean) : super() {
        category = categoryBean
    }

    /**
     * Only reached when page 1 comes back empty; the adapter displays this view while its data
     * list has no rows.
     */
    private fun showEmptyView() {
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_empty_for_wallpaper_list, null
        )
        val tvEmptyForWallpaperList = R.id.tvEmptyForWallpaperList
        view.findViewById<TextView>(tvEmptyForWallpaperList).text = decodeString("y6u30aaU0IqK04y42ZuH1Imh")
        val adapter: BaseQuickAdapter<*, *> = adapter
        adapter.setEmptyView(view)
    }

    private fun getCategoryKey(): String {
        return decodeString("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }

    /**
     * Adds a tappable header only when a category is set and its defaultShow flag is true. A tap
     * launches PageNavigator with an EventHelper whose fromPage is filled in.
     */
    private fun addDefaultHead() {
        if (category != null) {
            if (category!!.defaultShow!!) {
                val headView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_landing_item_default_head, null
                )
                headView.setOnClickListener {

                    PageNavigator.launch(
                        requireContext(), EventHelper().apply {
                            fromPage = decodeString("WVBX3pCB0bSU0r6O")
                        }
                    )
                }
                val adapter: BaseQuickAdapter<*, *> = adapter
                adapter.addHeaderView(headView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker2.track(decodeString("WlBZW0FVRFRD"), EventTracker2.buildParams(decodeString("yJK00IuMBR8B"), decodeString("y6eF3ra50buq0pKs1o+P"), type = decodeString("y6qo0rS9")))
    }

    override fun loadData() {
        // Registers this fragment to receive the presenter's list and error results.
        presenter.setCallback(this)
        adapter.loadMoreModule.setLoadMoreView(
            AdRequest(
                requireContext(),
                getCategoryKey()
            )
        )
        // With a preload number of 2, the load-more module starts the next request while two rows
        // are still left below the visible area, before the end of the list is reached.
        adapter.loadMoreModule.setPreLoadNumber(2)
    }


    override fun onDataChanged() {
        super.onDataChanged()
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_item_layout
    }

    override fun onLandingListLoaded(list: ArrayList<LandingBean>) {
        finishRefreshing()
        // For example, the first response of 20 items replaces whatever the adapter held and page
        // becomes 2; the next response is appended and page becomes 3.
        if (page == 1) {
            if (list.size == 0) {
                showEmptyView()
            }
            // Clears the merge state so the rebuilt first page is not mixed with state left from
            // earlier pages.
            listDataHelper.reset()
            adapter.setList(listDataHelper.mergeList(list) { bean: LandingBean, type: ListDataHelper.ListAdType ->
                listDataHelper.handleAdItem(
                    bean,
                    type
                )
            })
        } else {
            adapter.addData(listDataHelper.mergeList(list) { bean: LandingBean, type: ListDataHelper.ListAdType ->
                listDataHelper.handleAdItem(
                    bean,
                    type
                )
            })
        }
        // An empty batch marks the list as finished and leaves page unchanged. The scroll
        // listener's end-of-list event depends on this End status.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful load hides the no-network view, including one shown by an earlier failure
        // on page 1.
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE
    }


    override fun loadPage() {
        presenter.requestLandingList(decodeString("f3R2eHx5cX91"), page)
    }

    override fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager =
            GridLayoutManager(requireContext(), 2)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }


    /**
     * A failure on page 1 shows the full no-network view. On later pages it only completes the
     * load-more state, so scrolling can request the same page again.
     */
    override fun onLoadError(code: Int) {
        try {
            finishRefreshing()
            if (page == 1) {
                requireView().findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }

            EventTracker2.track(decodeString("RF9BUkNVV0VuQFBBXUVWQVFG"), EventTracker2.buildParams(decodeString("yYun0ruc0ZKw0IuVABsH"), decodeString("yYun0ruc0ZKw0IuVRVRV"),
                decodeString("yLew0p+N3J6G0YCv1Im11IyM"), decodeString("xbaf0ruc3JaX0r68"), decodeString("yYun0ruc")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun initListeners() {
        super.initListeners()

        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            // Retries whatever page failed, because onLoadError never changes page.
            loadPage()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setOnRefreshListener {
                // Pull-to-refresh restarts at page 1, so the response replaces the list in
                // onLandingListLoaded instead of appending to it.
                page = 1
                loadPage()
            }
    }


    override fun initData() {
        super.initData()
        // Each load-more request asks for the current page, which onLandingListLoaded has already
        // moved forward.
        adapter.loadMoreModule.setOnLoadMoreListener { loadPage() }
        //item点击
        adapter.setOnItemClickListener { adapter, _, position ->
            val listData =
                adapter.data as ArrayList<LandingBean>
            landingBeanList.setPosition(position)
            landingBeanList.setListData(listData)
            try {
                val landingType = listData[position] as LandingBean
                EventTracker2.track(decodeString("RF9BUkNVV0VuQFBBXUVWQVFG"), EventTracker2.buildParams(decodeString("yYun0ruc0ZKw0IuVABsH"), decodeString("yYun0ruc0ZKw0IuVRVRV"),
                    item = decodeString("yoWV0ayk"), type = decodeString("yrOM0raP"), name = decodeString("yYun0ruc"), itemId = landingType.id))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The preview opens only while the fragment is attached to an activity.
            activity?.let { LandingPreviewActivity.openPreview(it, landingBeanList, category) }
        }
        RecyclerViewHelper.configure(requireView().findViewById(R.id.recyclerViewLandingItem))
        //RecyclerView滑动监听
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only when scrolling stops and the list already holds data.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.data.isEmpty()){
                    EventTracker2.track(decodeString("RF9BUkNVV0VuQFBBXUVWQVFG"), EventTracker2.buildParams(decodeString("yYun0ruc0ZKw0IuVABsH"), decodeString("yYun0ruc0ZKw0IuVRVRV"),
                    type = decodeString("y4qk0ruc"), name = decodeString("yYun0ruc")))

                    //gridLayoutManager
                    val layoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)
                        .layoutManager as GridLayoutManager
                    //获取最后一个完全可见item的位置
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount // 获取item总数
                    // 判断是否滚动到底部并且已没有更多数据
                    if (lastVisibleItem == totalItemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker2.track(decodeString("RF9BUkNVV0VuQFBBXUVWQVFG"), EventTracker2.buildParams(decodeString("yYun0ruc0ZKw0IuVABsH"), decodeString("yYun0ruc0ZKw0IuVRVRV"),
                            item = decodeString("y4qk0ruc0bmB0ou4"), type = decodeString("xbaf0ruc3JaX0r68"), name = decodeString("yYun0ruc")))
                    }
                }
            }
        })
    }
}
