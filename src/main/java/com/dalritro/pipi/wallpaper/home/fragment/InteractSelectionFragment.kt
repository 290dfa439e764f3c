/*
 * Shows a two-column grid of wallpapers fetched page by page from the presenter, with
 * pull-to-refresh and load-more on scroll. postData requests the current page of 20 items. A
 * success goes to onExecListData, which replaces the list on page 1 or appends to it otherwise,
 * then advances the page or marks loading as ended. A failure goes to onLoadError, which shows the
 * no-network panel on page 1. The page counter is shared state: resetPage sets it to 1 before
 * requesting, and only a non-empty result advances it.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.InteractSelectionListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.layout_fragment_interact_selection.*
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder

class InteractSelectionFragment() : BaseFragment() {

    private lateinit var adapter: InteractSelectionListAdapter

    var presenter = HomePresenter()
    /**
     * 1-based index of the next page to request. An error or an empty page leaves it unchanged, so
     * the next request asks for the same page again.
     */
    var page = 1

    /**
     * Cleared before page 1 is converted, so whatever it keeps across pages starts over on each
     * refresh.
     */
    private val listDataHelper = ListDataHelper()

    private var category: CategoryBean? = null

    /**
     * The no-argument primary constructor stays available so the system can recreate the fragment;
     * this one only stores the category.
     */
    constructor(category: CategoryBean): this(){
        this.category = category
    }

    override fun getLayoutId() = R.layout.layout_fragment_interact_selection

    private fun getAdKey() = StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA==")

    /**
     * Shared by pull-to-refresh and by a tap on the no-network panel; both reload from the first
     * page.
     */
    private fun resetPage() {
        page = 1
        postData()
    }

    /**
     * The inflated view is handed to the adapter, which shows it in place of the list when the
     * list is empty.
     */
    private fun showEmptyView() {
        var layoutInflater = LayoutInflater.from(requireContext())

        var emptyView: View = layoutInflater.inflate(R.layout.layout_empty_for_wallpaper_list,null)
        emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringDecoder.decode("y6u30aaU0IqK04y42ZuH1Imh")

        adapter.setEmptyView(emptyView)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Replaces the load-more footer with an AdRequest built from the key. preLoadNumber 20 makes
     * load-more fire while 20 items are still left, the same as the page size.
     */
    override fun initAdapter() {
        adapter = InteractSelectionListAdapter(requireActivity())

        adapter?.loadMoreModule?.loadMoreView = AdRequest(requireContext(), getAdKey())

        adapter?.loadMoreModule?.preLoadNumber = 20
    }

    override fun notifyAdapter() {
        super.notifyAdapter()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Example: page 1 returns 20 items, so the list is replaced, page becomes 2 and load-more
     * completes. A later call with 0 items appends nothing, ends load-more and keeps page at 2.
     */
    fun onExecListData(it: ArrayList<BaseBean>) {
        finishRefresh5()
        if (page == 1) {
            if (it.size == 0) {
                showEmptyView()
            }
            listDataHelper.clear()
            // The conversion callback writes each item's coverAdType into its bean before the list
            // is set.
            adapter.setList(listDataHelper.convert(it) { baseBean, coverAdType ->
                baseBean.coverAdType = coverAdType
            })
        } else {
            adapter.addData(listDataHelper.convert(it) { baseBean, coverAdType ->
                baseBean.coverAdType = coverAdType
            })
        }
        // An empty page ends load-more on any page, so no further requests follow until a refresh.
        if (it.size == 0) {
            //数据加载完成
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            page++
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Any delivered result, even an empty one, hides the no-network panel left by an earlier
        // failure.
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE
    }


    fun onLoadError() {
        // Exceptions from view access are printed, not thrown, so the tracking event below is
        // still sent.
        try {
            finishRefresh5()
            if (page == 1) {
                clNoNetRoot.visibility = View.VISIBLE
            } else {
                // Completing instead of ending lets load-more fire again, retrying the same page.
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.createEvent(
                StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                StringDecoder.decode("yLew0p+N3J6G0YCv1Im11IyM"),
                StringDecoder.decode("xbaf0ruc3JaX0r68"),
                StringDecoder.decode("yoOL3rG9")
            )
        )
    }

    /**
     * Uses the current page, so callers must set page first; the size 20 matches preLoadNumber.
     */
    override fun postData() {
        presenter.loadFilteredWallpapers(
            page,
            20,
            StringDecoder.decode("HAE="), StringDecoder.decode("f3R2eHx5cX91"),
            errorAction = { onLoadError() },
            successAction = { onExecListData(it) }
        )
    }


    override fun initView() {

        rcvList.layoutManager = GridLayoutManager(requireContext(), 2)

        rcvList.adapter = adapter
        srlRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
    }


    override fun initListener() {
        super.initListener()

        clNoNetRoot.setOnClickListener {
            resetPage()
        }

        // The refresh header is stopped by finishRefresh5 on both the success path and the error
        // path.
        srlRefresh.setOnRefreshListener {
            resetPage()
        }

        RecyclerViewHelper.setup(rcvList)
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    if (adapter.data.isNotEmpty()) {
                        EventTracker2.track(
                            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                            EventTracker2.createEvent(
                                StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                                StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                                eventType = StringDecoder.decode("y4qk0ruc"),
                                state = StringDecoder.decode("yoOL3rG9")
                            )
                        )

                        //判断当前是否滑动到底部

                        val lastCompletelyVisiblePosition =
                            (rcvList.layoutManager as GridLayoutManager)
                                .findLastCompletelyVisibleItemPosition()

                        val totalItemCount = (rcvList.layoutManager as GridLayoutManager)
                            .itemCount

                        // True only when the final item is fully shown. For example, with 40 items
                        // the last completely visible index must be 39.
                        if (lastCompletelyVisiblePosition == totalItemCount - 1) {
                            //判断当前列表数据是否已经加载完成
                            if (adapter?.loadMoreModule?.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker2.track(
                                    StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
                                    EventTracker2.createEvent(
                                        StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                                        StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                                        StringDecoder.decode("y4qk0ruc0bmB0ou4"),
                                        StringDecoder.decode("xbaf0ruc3JaX0r68"),
                                        StringDecoder.decode("yoOL3rG9")
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()

        // By the time load-more fires, page has already been advanced by the previous success.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            postData()
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
            this?.adapter?.openPreview(position)
        }


    }

    /**
     * Exceptions from the refresh layout are swallowed, so callers can run even when the layout is
     * unavailable.
     */
    private fun finishRefresh5() {
        try {
            srlRefresh.finishRefresh()
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
