package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRequest
import unnamed.DetailArgs
import unnamed.StringDecoder
import unnamed.WallPaperListCallback
import unnamed.WallPaperStatusEvent

class Wallpaper4ChargeActivity:BaseActivity(), WallPaperListCallback {
    var itemOffset = 0
    var itemIndex = 0
    lateinit var adapter:WallPaperListAdapter
    lateinit var presenter: HomePresenter
    var keyword = ""
    var showAd = true
    var wallPaperList= arrayListOf<WallPaperBean>()
    var page = 1
    var pageSize = 10

    private fun markAdSlots(list: List<WallPaperBean>): ArrayList<WallPaperBean> {
        val adConfig = AdManager.getAdConfig()
        val slideInterval = adConfig?.slideInterval ?: 7
        val first = adConfig?.showInterval ?: 3
        val result = arrayListOf<WallPaperBean>()
        for (wp in list) {
            if (itemIndex != first && itemIndex - first > 0 && (itemIndex - first) % slideInterval == 0) {
                wp.type = 2
            }
            result.add(wp)
            itemOffset++
            itemIndex++
        }
        return result
    }

    private fun finishRefreshSafely() {
        try {
            findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun loadMoreHint(): String {
        return StringDecoder.decode("")
    }

    private fun emptyHint(): String {
        return StringDecoder.decode("")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val currentList = adapter.data as ArrayList<WallPaperBean>
        for (wallPaperBean in currentList) {
            if (wallPaperBean.id != event.wallpaperId()) {
                continue
            }
            if (event.isCollect()) {
                wallPaperBean.collectNum = wallPaperBean.collectNum + 1
                wallPaperBean.collectStatus = true
            } else if (event.isLike()) {
                wallPaperBean.likeNum = wallPaperBean.likeNum + 1
                wallPaperBean.likeStatus = true
            } else if (event.isCancelCollect()) {
                wallPaperBean.collectNum = wallPaperBean.collectNum - 1
                wallPaperBean.collectStatus = false
            } else if (event.isCancelLike()) {
                wallPaperBean.likeNum = wallPaperBean.likeNum - 1
                wallPaperBean.likeStatus = false
            }
            Tag.log(StringDecoder.decode("") + wallPaperBean)
            break
        }
    }

    override fun onInitListeners() {
        super.onInitListeners()
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener {
            reloadFirstPage()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val currentList = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(this, DetailArgs(currentList, position), pageTag = PageTag.CHARGE_ANIM)
            WallPaperModuleHelper.reportAction(4, currentList[position].id)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        findViewById<RecyclerView>(R.id.listWallPaperListAct).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动时判断是否到底
                    val gridLayoutManager = findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager as GridLayoutManager
                    val isBottom = gridLayoutManager
                        .findLastCompletelyVisibleItemPosition() == (gridLayoutManager.itemCount - 1)
                    if (isBottom && adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
                        adapter.loadMoreModule.loadMoreToLoading()
                        LoadMoreStatus.End
                    }
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        if (page == 1 && showAd) {
            AppManager.requestUserMaterial(activity = this)
            showAd = false
        }
        presenter.loadFeaturedPage(page, pageSize, 0)
    }

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.listWallPaperListAct).adapter = adapter
    }

    override fun onLoadFailed(code: Int) {
        AppManager.dismissProgressDialog(this)
        try {
            finishRefreshSafely()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
        }

        if (page == 1) {
            val emptyView = LayoutInflater.from(this@Wallpaper4ChargeActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyHint()
            adapter.setEmptyView(emptyView)
        }
    }

    override fun initData() {
        super.initData()
        keyword = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        adapter = WallPaperListAdapter(this, wallPaperList, true, 2)
        adapter.loadMoreModule.loadMoreView = AdRequest(this, loadMoreHint())
        adapter.loadMoreModule.preLoadNumber = pageSize

        presenter = HomePresenter(this)
        presenter.setFeaturedListener(this)
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper4_charge
    }

    override fun onWallpapersLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            itemOffset = 0
            itemIndex = 0
            AppManager.dismissProgressDialog(this)
            finishRefreshSafely()
            adapter.setList(markAdSlots(list))
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this@Wallpaper4ChargeActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyHint()
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(markAdSlots(list))
        }
        if (list.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            page += 1
        }
    }

    private fun reloadFirstPage() {
        page = 1
        loadData()
    }

    override fun isImmersive() = false
}
