package com.dalritro.pipi.wallpaper.cp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_fragment_home_tab.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallpaperListCallback

class WallpaperList4CpFragment : BaseFragment(), WallpaperListCallback {

    // 根布局高度；已加载的数据项总数
    private var rootHeight = 0
    private var itemCount = 0
    // 滚动距离相关
    private var scrollOffset = 0
    lateinit var adapter: WallPaperListAdapter

    // 分页加载的页面数据数量
    private var loadedCount = 0
    // 当前分类
    private var category: CategoryBean? = null
    // 总滚动距离
    private var totalScrollDistance = 0
    // 当前页面类型
    private var pageMode = 0

    private var currentPage = 1
    lateinit var presenter: HomePresenter
    private var pageCount = 0
    private var pageSize = 26

    private val wallpapers = ArrayList<WallPaperBean>()

    private fun isDefaultShowCategory() = category?.defaultShow == true && pageMode == 0

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (!DebouncingUtils.isValid(view, 1000)) return
        val data = adapter.data as ArrayList<WallPaperBean>
        when (data[i].type) {
            0, 1, 2, 7 -> {
                // 上报点击埋点
                EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildParams(region = StringDecoder.decode(""), page = StringDecoder.decode(""), mkey = StringDecoder.decode(""), pos = StringDecoder.decode("")))
                val args = buildPreviewData(data, i)
                DetailPresenter.startDetail(requireContext(), args, pageTag = PageTag.UNKNOWN, category = category)
                WallPaperModuleHelper.reportAction(4, data[i].id)
            }

            else -> {}
        }
    }


    private fun reloadFirstPage() {
        currentPage = 1
        requestPage()
    }

    private fun requestPage() {
        category?.let {
            presenter.requestWallpapers(it.id, currentPage, pageSize, pageMode, category?.name)
        }
    }

    private fun finishRefreshLayout() {
        try {
            srlHomeTab.finishRefresh()
        } catch (ignore: Exception) {
        }
    }

    private fun buildDisplayList(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val ret = ArrayList<WallPaperBean>()

        for (i in list.indices) {
            val wallPaperBean = list[i]

            if (isDefaultShowCategory() && loadedCount == 0) {
                wallPaperBean.type = 7
            }
            ret.add(wallPaperBean)
            ++loadedCount
            ++itemCount
        }

        return ret
    }

    private fun buildPreviewData(list: ArrayList<WallPaperBean>, position: Int): DetailArgs {
        val wallPaperBean = list[position]
        val validArray = ArrayList<WallPaperBean>()
        var index = 0

        for (i in list.indices) {
            if (list[i].type == 0 || list[i].type == 1 || list[i].type == 2 || list[i].type == 7) {
                validArray.add(list[i])
            }
        }

        for (i in validArray.indices) {
            if (validArray[i].id == wallPaperBean.id) {
                index = i
            }
        }

        return DetailArgs(validArray, index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
// 注册事件订阅者
        EventBus.getDefault()
            .register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
// 取消注册事件订阅者
        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * 同步壁纸更新到adapter中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        (adapter.data as ArrayList<WallPaperBean>).forEach {
            if (it.id == event.wallpaperId()) {
                if (event.isCollect()) {
                    //已收藏
                    it.collectNum += 1
                    it.collectStatus = true
                } else if (event.isLike()) {
                    //已喜欢
                    it.likeNum += 1
                    it.likeStatus = true
                } else if (event.isCancelCollect()) {
                    //取消收藏
                    it.collectNum -= 1
                    it.collectStatus = false
                } else if (event.isCancelLike()) {
                    //取消喜欢
                    it.likeNum -= 1
                    it.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("") + it)
                return
            }

        }
    }

    override fun onWallpapersLoaded(list: ArrayList<WallPaperBean>) {
        if (currentPage == 1) {
            finishRefreshLayout()
            pageCount = 0
            itemCount = 0
            loadedCount = 0

            adapter.setList(buildDisplayList(list))
            if (list.size == 0) {
                try {
                    val view =
                        LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    val textView = view.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    textView.text = StringDecoder.decode("")
                    adapter.setEmptyView(view)
                } catch (ignore: Exception) {
                }
            }
        } else {
            adapter.addData(buildDisplayList(list))
        }

        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            currentPage++
        } else {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    override fun onActivityCreated() {
        super.onActivityCreated()
        adapter = WallPaperListAdapter(requireActivity(), wallpapers, false, 0)
        adapter.loadMoreModule.setPreLoadNumber(pageSize)
        if (isDefaultShowCategory()) {
            adapter.bindFragment(this)
        }

        presenter = HomePresenter()
        presenter.attachView(this)

        // 获取根布局高度
        rootView?.post {
            rootHeight = rootView?.height ?: 0
        }
    }

    fun setPageMode(pageMode: Int) {
        this.pageMode = pageMode
    }

    fun getPageMode() = pageMode

    fun getPageSize() = pageSize

    fun getLoadedCount() = loadedCount

    fun setScrollOffset(scrollOffset: Int) {
        this.scrollOffset = scrollOffset
    }

    fun getCurrentPage() = currentPage

    fun getCategory() = category

    fun setTotalScrollDistance(totalScrollDistance: Int) {
        this.totalScrollDistance = totalScrollDistance
    }

    fun withCategory(category: CategoryBean?): WallpaperList4CpFragment {
        this.category = category
        return this
    }

    fun setCategory(category: CategoryBean?) {
        this.category = category
    }

    fun getRootHeight() = rootHeight

    fun setRootHeight(rootHeight: Int) {
        this.rootHeight = rootHeight
    }

    fun getItemCount() = itemCount

    fun getPageCount() = pageCount

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        requestPage()
    }

    fun setLoadedCount(loadedCount: Int) {
        this.loadedCount = loadedCount
    }

    override fun initView() {
        super.initView()
        srlHomeTab.setRefreshHeader(ClassicsHeader(context))
        val gridLayoutManager = GridLayoutManager(context, 2)
        if (isDefaultShowCategory()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 首项占满整行
                    return if (position == 0) 2 else 1
                }
            }
        }
        listHomeTab.layoutManager = gridLayoutManager
        listHomeTab.adapter = adapter

    }

    fun getScrollOffset() = scrollOffset

    override fun onLoadMore(errorMsg: Int) {
        try {
            finishRefreshLayout()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (ex: Exception) {
        }
    }

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    override fun initListener() {
        super.initListener()
        srlHomeTab.setOnRefreshListener {
            reloadFirstPage()
        }

        // 增加滚到底部的加载全部提示,并且手指上划过程中，记录滑动距离等
        listHomeTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // 滑动停止时上报埋点
                    EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildParams(region = StringDecoder.decode(""), page = StringDecoder.decode(""), pos = StringDecoder.decode("")))
                    listHomeTab ?: return
                    val manager = listHomeTab.layoutManager as GridLayoutManager
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        Tag.infoTag(StringDecoder.decode(""))
                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildParams(region = StringDecoder.decode(""), page = StringDecoder.decode(""), mkey = StringDecoder.decode(""), pos = StringDecoder.decode("")))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy

                totalScrollDistance += dy
                if (scrollOffset > rootHeight * 2) {
                    imgHomeListTop?.visibility =
                        View.VISIBLE
                } else {
                    imgHomeListTop?.visibility =
                        View.GONE
                }
            }
        })

        // 添加滚回顶部按钮的点击事件
        imgHomeListTop.setOnClickListener {
            resetScrollToTop()
        }
    }

    private fun resetScrollToTop() {
        scrollOffset = 0
        listHomeTab.scrollToPosition(0)
        imgHomeListTop?.visibility = View.GONE
    }

    fun getTotalScrollDistance() = totalScrollDistance

    override fun initAdapterListeners() {
        super.initAdapterListeners()
        adapter.setOnItemClickListener { adapter, view, i -> handleItemClick(adapter, view, i) }
        adapter.loadMoreModule.setOnLoadMoreListener { requestPage() }
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_tab
}
