/*
 * Shows a two-column, paged grid of magic items for an optional category, loading them through a
 * presenter that calls back into this fragment. The page counter drives both the requests and how
 * results are merged: page 1 replaces the list after resetting the helper, later pages append, and
 * only a non-empty result moves the counter on. Pull-to-refresh, a tap on the no-network panel and
 * the adapter's load-more callback all go through loadData. Scroll, click and load-error handlers
 * send tracking events, and a tap on an item opens its preview.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import kotlinx.android.synthetic.main.fragment_nature_magic_item_layout.*
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.MagicItemView
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder

open class MagicItemFragment() : BaseFragment(), MagicItemView {

    /**
     * Stores the category passed on to the preview screen; the no-argument constructor leaves it
     * null.
     */
    constructor(category: CategoryBean):this(){
        this.category = category
    }


    private var category : CategoryBean? = null
    var presenter: HomePresenter = HomePresenter()
    /**
     * Next page to request; starts at 1, is reset to 1 by pull-to-refresh and grows only after a
     * non-empty result.
     */
    var page: Int = 1
    private var adapter: MagicAdapter = MagicAdapter()
    private val listDataHelper = ListDataHelper()
    /**
     * Any exception from finishRefresh is swallowed, so the result handlers still go on to update
     * the list and panel.
     */
    private fun stopRefreshing() {
        try {
            refreshMagic.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nature_magic_item_layout
    }

    override fun initData() {
        // Attaching this fragment as the presenter's view is what routes results back into
        // onMagicListLoaded and onLoadError.
        presenter.attachView(this)
        adapter.getLoadMoreModule().loadMoreView = AdRequest(requireContext(),getPageTag())
        // The load-more callback fires early, once the user is within 2 items of the end.
        adapter.getLoadMoreModule().setPreLoadNumber(2)
    }

    override fun refreshAdapter() {
        super.refreshAdapter()
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getPageTag(): String {
        return StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")
    }

    override fun loadData() {
        // Always asks for the current page; the second argument is a fixed decoded string.
        presenter.searchMagic(page, StringDecoder.decode("f3R2eHx5cX91"))
    }

    override fun initViews() {
        recyclerViewMagic.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerViewMagic.adapter = adapter
        refreshMagic.setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onMagicListLoaded(magicBeanList: ArrayList<MagicBean>) {
        stopRefreshing()
        // Example: page 1 with 10 beans resets the helper, replaces the list and sets page to 2;
        // the next call appends; a later empty result marks the end and leaves page unchanged.
        if (page == 1) {
            listDataHelper.reset()
            adapter.setList(listDataHelper.buildItems(magicBeanList) { bean, type ->
                listDataHelper.handleItem(bean, type)
            })
        } else {
            adapter.addData(listDataHelper.buildItems(magicBeanList) { bean, type ->
                listDataHelper.handleItem(bean, type)
            })
        }
        if (magicBeanList.size == 0) {
            adapter.getLoadMoreModule().loadMoreEnd()
        } else {
            page++
            adapter.getLoadMoreModule().loadMoreComplete()
        }
        // Any successful result hides the no-network panel, even an empty one.
        clNoNetRoot.visibility = View.GONE
    }

    override fun onLoadError(code: Int) {
        stopRefreshing()
        // A first-page failure shows the no-network panel, whose click retries the same page; a
        // later-page failure marks load-more complete so it can fire again. An event is tracked in
        // both cases.
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.getLoadMoreModule().loadMoreComplete()
        }
        EventTracker2.trackEvent(StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"), EventTracker2.copy(StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),StringDecoder.decode("yLew0p+N3J6G0YCv1Im11IyM"),StringDecoder.decode("xbaf0ruc3JaX0r68"),StringDecoder.decode("y72y0oGi3Zyl0YK4")))
    }

    override fun bindListeners() {
        super.bindListeners()
        RecyclerViewHelper.setup(recyclerViewMagic)
        // When scrolling stops, report it; report again if the last item is fully shown and no more pages remain
        recyclerViewMagic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // An event is sent each time scrolling comes to rest, before any position checks.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.trackEvent(StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),EventTracker2.copy(StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),null,StringDecoder.decode("y4qk0ruc"),StringDecoder.decode("y72y0oGi3Zyl0YK4")))
                    // The synthetic view reference can be null here, so the method stops before
                    // reading the layout manager.
                    if (recyclerViewMagic == null) return
                    val lm = recyclerViewMagic.layoutManager as GridLayoutManager
                    val lastVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = lm!!.itemCount
                    // Example: with 20 items this holds only when position 19 is fully visible,
                    // and the extra event is sent only once load-more has reached End.
                    if (lastVisibleItemPosition == totalItemCount - 1) {
                        if (adapter.getLoadMoreModule().loadMoreStatus === LoadMoreStatus.End) {
                            EventTracker2.trackEvent(StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),EventTracker2.copy(StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),StringDecoder.decode("y4qk0ruc0bmB0ou4"),StringDecoder.decode("xbaf0ruc3JaX0r68"),StringDecoder.decode("y72y0oGi3Zyl0YK4")))
                        }
                    }
                }
            }
        })
        clNoNetRoot.setOnClickListener {
            loadData()
        }
        refreshMagic.setOnRefreshListener {
            // Resetting page first makes the result replace the list rather than append to it.
            page = 1
            loadData()
        }
    }

    override fun bindAdapterListeners() {
        super.bindAdapterListeners()
        adapter.setOnItemClickListener { adapter, view, position ->
            val magicBean: MagicBean = adapter.data.get(position) as MagicBean
            EventTracker2.trackEvent(StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),EventTracker2.copy(StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),StringDecoder.decode("yoWV0ayk"),StringDecoder.decode("yrOM0raP"),StringDecoder.decode("y72y0oGi3Zyl0YK4"),null,magicBean.id))
            MagicPreviewActicity.start(requireContext(), magicBean,category)
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener {
            loadData()
        }
    }
}
