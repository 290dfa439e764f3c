/*
 * Shows one category's items in a two-column paged grid that supports pull-to-refresh and
 * load-more. initAdapter registers the fragment with the presenter, and loadData calls
 * searchLanding with the category code and the current page. Results come back through
 * onLandingListLoaded or onLoadError. The shared page counter controls whether a result replaces
 * the grid or is appended to it. Tapping an item copies the adapter data and the tapped index into
 * landingList and opens LandingPreviewActivity. EventTracker2 receives events on resume, on item
 * taps and when scrolling stops.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.LandingListCallback
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder

class NatureLandingItemFragment(): BaseFragment(), LandingListCallback {

    private var presenter: HomePresenter = HomePresenter()
    private var adapter: LandingItemFragmenAdapter = LandingItemFragmenAdapter()
    /**
     * Holds the next page to request. It starts at 1, returns to 1 on refresh and goes up by one
     * after each non-empty page, so two pages with items leave it at 3.
     */
    var page = 1
    /**
     * One holder is reused for every tap. Its position and list are overwritten before each
     * preview opens.
     */
    private var landingList: LandingBeanList = LandingBeanList()
    private var category: CategoryBean? = null

    /**
     * Sets the category that loadData needs. loadData reads category.code with !!, so category
     * must be set before any load.
     */
    constructor(categoryBean: CategoryBean) : this() {
        this.category = categoryBean
    }

    override fun getLayoutId(): Int = R.layout.fragment_landing_item_layout

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager =
            GridLayoutManager(requireContext(),  2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).setRefreshHeader(ClassicsHeader(requireContext()))

    }

    override fun initAdapter() {
        presenter.assignLandingListener(this)
        // The load-more footer is an AdRequest view built with this fragment's event key. A
        // preload number of 2 starts loading more when two items remain before the end.
        adapter.loadMoreModule.loadMoreView = AdRequest(requireContext(), getEventKey())
        adapter.loadMoreModule.setPreLoadNumber(2)
    }

    override fun setupListeners() {
        super.setupListeners()
        // Load-more reuses loadData. onLandingListLoaded has already advanced page, so this call
        // asks for the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = baseQuickAdapter.data as ArrayList<LandingBean>
            // The tapped index and the adapter's full current data go to the preview together, so
            // the preview starts at the tapped item.
            landingList.setPosition(i)
            landingList.setListData(data)
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("y6eF3ra50buq0pKs1o+P"), StringDecoder.decode("yoWV0ayk"), StringDecoder.decode("yrOM0raP")))
            activity?.let { LandingPreviewActivity.openPreview(it,landingList, category) }
        }

        RecyclerViewHelper.attach(requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem))
        // Reports when the list stops scrolling, and again when it rests at the end with nothing more to load
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!adapter.data.isEmpty()) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode("WlBZW0FVRFRD"),
                            EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("y6eF3ra50buq0pKs1o+P"), null, StringDecoder.decode("y4qk0ruc")))
                        val layoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager as GridLayoutManager
                        // Only a list scrolled fully to the end passes this check. For example,
                        // with an itemCount of 21, position 20 must be completely visible.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                            // End is set only by loadMoreEnd, which runs after a page comes back
                            // empty.
                            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker2.trackEvent(
                                    StringDecoder.decode("WlBZW0FVRFRD"),
                                    EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("y6eF3ra50buq0pKs1o+P"), StringDecoder.decode("y4qk0ruc0bmB0ou4"), StringDecoder.decode("xbaf0ruc3JaX0r68")))
                            }
                        }
                    }
                }
            }
        })
    }

    override fun setupViewListeners() {
        super.setupViewListeners()
        // Retrying from the no-network view keeps the current page. After a first-page failure
        // page is still 1, so the retry requests page 1 again.
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            loadData()
        }

        // Setting page back to 1 makes the next result replace the grid through setNewData instead
        // of being appended.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker2.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("y6eF3ra50buq0pKs1o+P"), null, StringDecoder.decode("y6qo0rS9")))
    }

    private fun getEventKey(): String {
        return StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }

    override fun loadData() {
        presenter.searchLanding(category?.code!!, page)
    }

    /**
     * The refresh spinner stops first. On page 1 the result replaces the grid, and on later pages
     * it is appended. An empty result calls loadMoreEnd and leaves page unchanged. A non-empty
     * result moves page forward and reopens load-more. Any successful result hides the no-network
     * view.
     */
    override fun onLandingListLoaded(landingList: ArrayList<LandingBean>) {
        finishRefreshing()
        if (page == 1) {
            adapter.setNewData(landingList)
        } else {
            adapter.addData(landingList)
        }
        //判断landingList是否为空
        if (landingList.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    /**
     * A failure on page 1 shows the no-network view. On a later page, load-more is reset and page
     * is not advanced, so the next load-more asks for the same page again.
     */
    override fun onLoadError(position: Int) {
        finishRefreshing()
        if (page == 1) {
            view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * requireView throws if the view is already destroyed, for example when a late response
     * arrives. The catch ignores that case, so the callbacks can call this at any time.
     */
    private fun finishRefreshing() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).finishRefresh()
        }catch (e: Exception){
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
