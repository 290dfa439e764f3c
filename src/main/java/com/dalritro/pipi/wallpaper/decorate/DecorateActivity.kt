/*
 * Shows a paged two-column grid of wallpapers in the adapter's DECORATE mode, fetched through
 * HomePresenter, and marks some items as ad slots. initView reads the adapter that initData
 * creates, so initData must run first. postData sends the first request, and the presenter replies
 * through onDataLoaded or onLoadFailed. currentPage and positionCounter are shared across pages: a
 * first-page result resets the counter and replaces the list, while later pages continue the count
 * so ad slots stay evenly spaced. EventBus events update the like and collect state of items
 * already shown, and the scroll distance controls a back-to-top button.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.DecorateView
import unnamed.ItemDecoration

/**
 * 装修壁纸列表
 */
class DecorateActivity : BaseActivity(), DecorateView {
    /**
     * Both are assigned in initData; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: HomePresenter
    lateinit var adapter: WallPaperListAdapter

    private val wallpapers = ArrayList<WallPaperBean>()

    //当前页码
    var currentPage = 1


    //每页数量
    var pageSize = 26

    /**
     * Stays 0 until the post callback in initData runs, so until then any positive scroll shows
     * the back-to-top button.
     */
    var rootHeight = 0

    /**
     * Net vertical scroll in pixels. Only a back-to-top tap resets it; a pull-to-refresh does not.
     */
    var scrollOffset = 0


    //广告位计数
    var positionCounter = 0

    var processedCount = 0

    /**
     * 标记广告位
     * type 0 代表普通的列表数据
     * type 1 代表第 showInterval 个位置的广告位
     * type 2 代表此后每隔 slideInterval 个位置的广告位
     */
    private fun markAdPositions(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        // When no ad config is available, slots use showInterval 3 and slideInterval 7. With those
        // values, counters 3, 10, 17 and 24 become slots. Because the counter carries over, page 2
        // starts at 26, and its first slot is at 31 (31-3=28, a multiple of 7).
        val adConfig = AdManager.getAdConfig()

        val positionInterval = adConfig?.slideInterval ?: 7
        val exSeatPosition = adConfig?.showInterval ?: 3

        val result = java.util.ArrayList<WallPaperBean>()
        list.forEachIndexed { index, wallPaperBean ->

            // 处理ad
            if (exSeatPosition == positionCounter && wallPaperBean.type == 0) {
                // The decision uses positionCounter, not index. Only items still of type 0 are
                // re-marked, and the bean is changed in place.
                wallPaperBean.type = 1
            } else {
                // The positive difference skips every position before the first slot, and the
                // first slot itself.
                if (positionCounter - exSeatPosition > 0 && (positionCounter - exSeatPosition) % positionInterval == 0) {
                    if (wallPaperBean.type == 0) {
                        wallPaperBean.type = 2
                    }
                }
            }

            result.add(wallPaperBean)
            // The counter moves for every item, whatever its type, so the spacing counts all rows.
            positionCounter++
            processedCount++
        }

        return result
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 增加防抖处理
        if (DebouncingUtils.isValid(view, 1000L)) {
            // Assumes the adapter data is an ArrayList of WallPaperBean; other contents would
            // throw ClassCastException. Taps on the same view within 1000 ms are ignored.
            val item = (adapter.data as ArrayList<*>)[position] as WallPaperBean
            // 跳转壁纸详情页
            DecorateDetailActivity.launcher.launch(this, item)
        }

    }

    private fun stopRefreshing() {
        // Errors from finishing the refresh are caught, so the load and failure paths keep going.
        try {
            //finish刷新
            findViewById<SmartRefreshLayout>(R.id.srlHomeTab).finishRefresh()
        } catch (_: Exception) {
        }
    }

    /**
     * 向mvp层发起加载请求
     */
    override fun loadWallpapers() {
        // currentPage only advances after a full page arrives, so a failed load asks for the same
        // page again.
        presenter.requestWallpapers(currentPage, pageSize)
    }



    /**
     * 操作收藏喜欢
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cd: WallPaperStatusEvent) {
        // Stops at the first item with a matching id. The checks run in the order collect, like,
        // uncollect, unlike, and only the first true one is applied. MAIN delivery keeps these
        // writes on the UI thread.
        for (item in adapter.data as ArrayList<WallPaperBean>) {
            if (item.id == cd.getWallPaperId()) {
                if (cd.isCollect()) {
                    // 收藏
                    item.collectNum += 1
                    item.collectStatus = true
                } else if (cd.isLike()) {
                    // 点赞
                    item.likeNum += 1
                    item.likeStatus = true
                } else if (cd.isCancelCollect()) {
                    // 收藏 -1
                    item.collectNum -= 1
                    item.collectStatus = false
                } else if (cd.isCancelLike()) {
                    // 点赞 -1
                    item.likeNum -= 1
                    item.likeStatus = false
                }

                Tag.infoTag(StringDecoder.decode("y66Q356W0bmB0pKs1o+P1Jqq1Yyk1KKp06yF24irEQ==") + item)
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the event bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initListener() {
        super.initListener()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        // 设置刷新监听
        findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener {
            // 下拉刷新，重新加载第一页
            reloadFromFirstPage()
        }

        findViewById<RecyclerView>(R.id.listHomeTab).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 累计滑动距离
                scrollOffset += dy
                // For example, if rootHeight is 1000, the button appears once the net scroll
                // passes 2000 px. Scrolling back up lowers the offset and hides it again.
                if (scrollOffset > this@DecorateActivity.rootHeight * 2) {
                    // 显示
                    findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.VISIBLE
                } else {
                    // 隐藏
                    findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE
                }
            }
        })

        //返回顶部
        findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener {
            // Resets the offset so it matches the new top position.
            scrollOffset = 0
            findViewById<RecyclerView>(R.id.listHomeTab).scrollToPosition(0)

            //隐藏返回顶部按钮
            findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE

        }


        // 设置item点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            this.onItemClick(adapter, view, position)
        }

        // 设置加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Requests currentPage, which onDataLoaded already moved past the last full page.
            loadWallpapers()
        }

    }

    /**
     * 下拉刷新，从第一页重新加载
     */
    private fun reloadFromFirstPage() {
        // With page 1, onDataLoaded replaces the list and restarts the ad counter.
        currentPage = 1
        loadWallpapers()
    }


    override fun initData() {
        super.initData()
        adapter = WallPaperListAdapter(this@DecorateActivity, wallpapers, false)
        adapter.setMode(WallPaperListAdapter.AdapterMode.DECORATE)
        // 设置自定义加载更多
        adapter.loadMoreModule.loadMoreView = ItemDecoration(this@DecorateActivity)
        // Lets load-more fire early, when up to pageSize items remain before the end.
        adapter.loadMoreModule.preLoadNumber = pageSize

        presenter = HomePresenter()
        presenter.setView(this)

        // post waits until after layout, so the measured height is read instead of 0.
        findViewById<ConstraintLayout>(R.id.rootView)?.post {
            // 记录根布局高度
            rootHeight = findViewById<ConstraintLayout>(R.id.rootView)?.height ?: 0
        }
    }


    override fun initView() {
        super.initView()
        // 设置刷新头部
        findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setRefreshHeader(ClassicsHeader(this@DecorateActivity))


        val gridLayoutManager = GridLayoutManager(this@DecorateActivity, 2)
        findViewById<RecyclerView>(R.id.listHomeTab).apply {
            layoutManager = gridLayoutManager
            adapter = this@DecorateActivity.adapter
        }


    }

    override fun postData() {
        super.postData()
        loadWallpapers()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_decorate
    }

    override fun onDataLoaded(result: ArrayList<WallPaperBean>) {
        // Page 1 replaces the data and restarts ad numbering. Any other page appends with the
        // counter continuing.
        if (currentPage == 1) {
            //清空广告index
            stopRefreshing()

            positionCounter = 0
            processedCount = 0

            var resultList = markAdPositions(result)
            adapter.setNewData(resultList)

            // The empty view is only set when the first page comes back empty.
            if (result.size == 0) {
                try {
                    val emptyView =
                        LayoutInflater.from(this@DecorateActivity)
                            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                        StringDecoder.decode("y6u30aaC0oOQ0a2k1Ja21o6M1KKRTw==")
                    adapter.setEmptyView(emptyView)
                } catch (_: Exception) {
                }
            }
        } else {
            // 继续加入
            adapter.addData(markAdPositions(result))
        }

        // 判断是否还有更多数据
        if (result.size >= pageSize) {
            // A full page (26 items) means more may exist, so the next request uses the next page.
            // With 25 items, loadMoreEnd stops further loading.
            adapter.loadMoreModule.loadMoreComplete()
            currentPage++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }


    /**
     * The page is left unchanged. Completing load-more lets the next scroll retry the same page.
     */
    override fun onLoadFailed(errorCode: Int) {
        try {
            stopRefreshing()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (_: Exception) {
        }
    }
}
