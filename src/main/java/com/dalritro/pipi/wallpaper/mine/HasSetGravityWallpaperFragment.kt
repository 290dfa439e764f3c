/*
 * Shows a paged two-column grid of gravity wallpapers with pull-to-refresh and load-more, and
 * keeps like and collect counts in step with bus events. initData builds the adapter and registers
 * on EventBus. initRecycler attaches the adapter to the grid, and bindListeners wires refresh,
 * item taps and load-more to loadData. loadData asks the presenter for the current page, and the
 * presenter answers through onDataLoaded or onLoadFailed. The adapter is lateinit, so initData
 * must run before the view setup, the listeners or any event touches it.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.adapter.GravityWallpaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.fragment_has_set_wallpaper.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.LoadMoreModule
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallpaperListPresenter
import unnamed.WallpaperListView3
import unnamed.WallpaperLoadMoreView

class HasSetGravityWallpaperFragment : BaseFragment(), WallpaperListView3 {
    lateinit var adapter: GravityWallpaperListAdapter
    private val presenter: WallpaperListPresenter by lazy { WallpaperListPresenter(this) }
    var wallPaperList: ArrayList<WallPaperBean> = ArrayList()
    /**
     * Next page to request: it starts at 1, onRefresh resets it, and it grows only after a full
     * page arrives.
     */
    var page: Int = 1
    /**
     * Serves as the request size, the preload threshold and the test for whether more pages may
     * exist.
     */
    private var pageSize:Int = 10

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so events reach this fragment until it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cd: WallPaperStatusEvent) {
        // Walks the adapter's items and stops at the first whose id matches the event. Only one
        // branch applies, checked in order: collect, like, cancel collect, cancel like. For
        // example, collectNum 5 with a collect event becomes 6, and collectStatus becomes true.
        for (item in adapter.data as ArrayList<GravityBean>) {
            val it = item as WallPaperBean
            if (it.id == cd.id) {
                if (cd.isCollect()) {
                    it.collectNum += 1
                    it.collectStatus = true
                } else if (cd.isLike()) {
                    it.likeNum += 1
                    it.likeStatus = true
                } else if (cd.isCancelCollect()) {
                    it.collectNum -= 1
                    it.collectStatus = false
                } else if (cd.isCancelLike()) {
                    it.likeNum -= 1
                    it.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("y66Q356W0bmB0pKs1o+P1Jqq1Yyk1KKp06yF24irEQ==") + it)
                break
            }
        }
    }

    override fun initData() {
        super.initData()
        adapter = GravityWallpaperListAdapter()
        val loadMoreModule: LoadMoreModule = adapter.loadMoreModule
        loadMoreModule.loadMoreView = WallpaperLoadMoreView(requireContext(), getCacheKey())
        // Load-more starts early, when pageSize items from the end remain.
        adapter.loadMoreModule.preLoadNumber = pageSize
        EventBus.getDefault().register(this)
    }

    private fun getCacheKey(): String {
        return StringDecoder.decode("ABHRjLTQi6zWoqjFjrLSv48HAdSTmMqrsd+fitOMn9+fndSIohEZ")
    }

    private fun onRefresh() {
        // Page must be 1 before loading so that onDataLoaded replaces the list instead of
        // appending to it.
        page = 1
        loadData()
    }

    private fun getEmptyText(): String {
        return StringDecoder.decode("y6u30aaU3J+B0oy41KaRTw==")
    }

    fun finishRefreshing() {
        // Any exception from ending the refresh animation is swallowed, so callers go on either
        // way.
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun loadData() {
        super.loadData()
        presenter.loadData(page, pageSize)
    }

    override fun initRecycler() {
        super.initRecycler()
        srlWallPaperList.setRefreshHeader(ClassicsHeader(requireContext()))

        rcvWallpaperListFrag.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvWallpaperListFrag.adapter = adapter
    }

    override fun onLoadFailed(i: Int) {
        try {
            finishRefreshing()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
        }
        // The empty view is set only when the first page fails and the fragment still has a
        // context. A failed later page leaves the loaded items in place.
        if (page == 1 && this.context != null) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            adapter.setEmptyView(view)
        }
    }

    override fun onDataLoaded(list: ArrayList<GravityBean>) {
        // Page 1 replaces the whole list and may show the empty view, while later pages are
        // appended.
        if (page == 1) {
            finishRefreshing()
            adapter.setList(list)
            if (list.size == 0 && context != null) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    getEmptyText()

                adapter.setEmptyView(view)
            }
        } else {
            adapter.addData(list)
        }

        // A full page means more may exist. With pageSize 10, receiving 10 items marks the load
        // complete and sets page to 2. Receiving 7 items ends load-more and leaves page unchanged.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }else{
            adapter.loadMoreModule.loadMoreEnd()
        }


    }

    override fun bindListeners() {
        super.bindListeners()
        srlWallPaperList.setOnRefreshListener { onRefresh() }
        adapter.setOnItemClickListener { adapter, view, i ->
            GravityPreviewActivity.start(requireContext(), GravityBeanList().apply {
                position = i
                listData = adapter.data as ArrayList<GravityBean>
            })
        }
        // Load-more requests whatever page onDataLoaded last advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_has_set_wallpaper
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
