package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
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
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallPaperListView
import unnamed.WallPaperStatusEvent

class WallPaperList44KActivity: BaseActivity() , WallPaperListView {
    lateinit var wallPaperListAdapter: WallPaperListAdapter
    lateinit var presenter               : HomePresenter
    var sourceTag: String = "" // 来源
    var firstLoad: Boolean = true
    var wallPaperList = arrayListOf<WallPaperBean>()

    var page = 1
    var pageSize = 10

    override fun isLightStatusBar() = false
    override fun getLayoutId() = R.layout.layout_act_wall_paper_list_for_4k

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))

        findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.listWallPaperListAct).adapter       = wallPaperListAdapter
    }

    override fun initData() {
        super.initData()
        EventTracker2.track(StringDecoder.decode(""),
            EventTracker2.action(StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode("")))
        sourceTag = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        wallPaperListAdapter = WallPaperListAdapter(this, wallPaperList, false)
        wallPaperListAdapter.loadMoreModule.loadMoreView = AdRequest(this, getDefaultSource())
        wallPaperListAdapter.loadMoreModule.preLoadNumber = pageSize

        presenter = HomePresenter(this)
        presenter.takeView(this)

        EventBus.getDefault().register(this)
    }

    override fun setListeners() {
        super.setListeners()
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener { resetAndLoad() }

        wallPaperListAdapter.setOnItemClickListener { adapter, _, position ->
            EventTracker2.track(StringDecoder.decode(""),
                EventTracker2.action(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")))
            val wallPaperList = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.showDetail(this,
                                       DetailArgs(wallPaperList, position),
                                       pageTag = PageTag.UNKNOWN)
            WallPaperModuleHelper.jumpWallPaperListReturn(4, wallPaperList[position].id)
        }
        wallPaperListAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        findViewById<RecyclerView>(R.id.listWallPaperListAct).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    //找到最后准确显示的item位置
                    EventTracker2.track(StringDecoder.decode(""),
                        EventTracker2.action(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            actionType = StringDecoder.decode("")))
                    val rv = findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager
                    val lastPosition = (rv as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    if(lastPosition == rv.getItemCount() - 1 &&
                        wallPaperListAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End){
                        EventTracker2.track(StringDecoder.decode(""),
                            EventTracker2.action(StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")))
                    }
                }
            }
        })
    }

    private fun resetAndLoad() {
        page = 1
        loadData()
    }

    override fun loadData() {
        super.loadData()
        if(page == 1 && firstLoad) {
            AppManager.showProgressDialog(activity = this)
            firstLoad = false
        }
        presenter.getWallPapers(page, pageSize, 0) // 走下接口
    }

    override fun showWallPapers(newWallPaperList: ArrayList<WallPaperBean>) {
        if (page == 1) {
            AppManager.dismissProgressDialog(this)
            stopRefreshing()
            wallPaperListAdapter.setList(newWallPaperList)
            if (newWallPaperList.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
                wallPaperListAdapter.setEmptyView(emptyView)
            }
        } else wallPaperListAdapter.addData(newWallPaperList)

        if (newWallPaperList.size >= pageSize && sourceTag != StringDecoder.decode("")) {
            wallPaperListAdapter.loadMoreModule.loadMoreComplete()
            page += 1
        }
        else wallPaperListAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun getEmptyText() = StringDecoder.decode("")

    private fun getDefaultSource() = StringDecoder.decode("")

    override fun onLoadFailed(code: Int) {
        AppManager.dismissProgressDialog(this)
        try {
            stopRefreshing()
            wallPaperListAdapter.loadMoreModule.loadMoreComplete()
        }catch (e: Exception){}
        if (page == 1) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            wallPaperListAdapter.setEmptyView(emptyView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val wallPaperList = wallPaperListAdapter.data as ArrayList<WallPaperBean>
        for (wallPaper in wallPaperList) {
            if (wallPaper.id == event.getWallPaperId()) {
                when {
                    event.isCollected() -> {
                        wallPaper.collectNum += 1
                        wallPaper.collectStatus = true
                    }
                    event.isLiked() -> {
                        wallPaper.likeNum += 1
                        wallPaper.likeStatus = true
                    }
                    event.isCancelCollected() -> {
                        wallPaper.collectNum -= 1
                        wallPaper.collectStatus = false
                    }
                    event.isCancelLiked() -> {
                        wallPaper.likeNum -= 1
                        wallPaper.likeStatus = false
                    }
                }
                Tag.infoTag(StringDecoder.decode("") + wallPaper)
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun stopRefreshing() {
        try { findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh() } catch (e: Exception) {}
    }
}
