package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.fragment_wall_paper_list_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRequest
import unnamed.DetailArgs
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallpaperListPresenter
import unnamed.WallpaperListView2

class WallpaperList4MineFragment : BaseFragment(), WallpaperListView2 {
    var listType: String = ""
    var sourceType = 0
    var pageIndex = 1
    private var pageSize = 10

    lateinit var presenter: WallpaperListPresenter
    var dataList: ArrayList<WallPaperBean> = ArrayList()
    lateinit var wallpaperAdapter: WallPaperListAdapter

    fun withSourceType(type: Int): WallpaperList4MineFragment {
        sourceType = type
        return this
    }

    fun withListType(type: String): WallpaperList4MineFragment {
        listType = type
        return this
    }

    override fun refreshData() {
        pageIndex = 1
        this.loadData()
    }

    override fun initViews() {
        super.initViews()
        srlWallPaperList.run {
            setRefreshHeader(ClassicsHeader(requireContext()))
            rcvWallpaperListFrag.layoutManager = GridLayoutManager(requireContext(), 2)
            rcvWallpaperListFrag.adapter = wallpaperAdapter
        }
    }

    override fun initData() {
        super.initData()
        pageSize = if (listType == StringDecoder.decode("")) 50 else 10
        wallpaperAdapter = WallPaperListAdapter(requireActivity(), dataList, false, sourceType).apply {
            loadMoreModule.setLoadMoreView(AdRequest(requireContext(), getListTitle(listType)))
            loadMoreModule.setPreLoadNumber(pageSize)
        }
        presenter = WallpaperListPresenter(this)
        EventBus.getDefault().register(this)
    }

    override fun initListeners() {
        super.initListeners()
        srlWallPaperList.run {
            // 设置下拉刷新监听器
            setOnRefreshListener {
                refreshData()
            }
        }
        wallpaperAdapter.run {
            // 点击壁纸item的处理
            setOnItemClickListener { adapter, view, position ->
                val imgs = adapter.data as ArrayList<WallPaperBean>
                DetailPresenter.openDetail(requireContext(), DetailArgs(imgs, position), pageTag = PageTag.MINE, sourceType = sourceType)
                WallPaperModuleHelper.uploadSetStats(4, imgs[position].id)
            }
            // 加载更多
            loadMoreModule.setOnLoadMoreListener { this@WallpaperList4MineFragment.loadData() }
        }
    }

    override fun loadData() {
        super.loadData()
        presenter.fetchList(pageIndex, listType, pageSize, sourceType)
    }

    override fun onLoadFailed(errCode: Int) {
        try {
            finishRefreshLayout()
            wallpaperAdapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
        }

        // 添加空提示
        if (pageIndex == 1 && context != null) {
            val inflate = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            val tvEmpty = inflate.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
            tvEmpty.text = getEmptyText(listType)
            wallpaperAdapter.setEmptyView(inflate)
        }
    }

    override fun onDataLoaded(list: ArrayList<WallPaperBean>) {
        // 填充页面
        if (pageIndex == 1) {
            finishRefreshLayout()
            wallpaperAdapter.setList(list)

            // 添加空提示
            if (list.isEmpty() && context != null) {
                val inflate = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                val tvEmpty = inflate.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                tvEmpty.text = getEmptyText(listType)

                wallpaperAdapter.setEmptyView(inflate)
            }
        } else {
            // 页面加载的数据
            wallpaperAdapter.addData(list)
        }
        // 要判断一下还有没有下一页，如果没有，则是最后一页了，则显示最后一页的提示
        if (list.size >= pageSize && listType != StringDecoder.decode("")) {
            // 成功获取更多数据
            wallpaperAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            // 没有更多数据
            wallpaperAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    fun finishRefreshLayout() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val arr = wallpaperAdapter.data as ArrayList<WallPaperBean>
        arr.forEach { item ->
            if (item.id == event.id) {
                // 找到
                when {
                    event.isCollect -> {
                        // 收藏
                        item.collectNum = item.collectNum + 1
                        item.collectStatus = true
                    }
                    event.isLike -> {
                        // like
                        item.likeNum = item.likeNum + 1
                        item.likeStatus = true
                    }
                    event.isCancelCollect -> {
                        // 取消收藏
                        item.collectNum = item.collectNum - 1
                        item.collectStatus = false
                    }
                    event.isCancelLike -> {
                        // 取消like
                        item.likeNum = item.likeNum - 1
                        item.likeStatus = false
                    }
                }
                Tag.logInfo(StringDecoder.decode("") + item)
                return
            }
        }
    }

    private fun getListTitle(type: String): String {
        return if (type == StringDecoder.decode("")) StringDecoder.decode("") else StringDecoder.decode("")
    }

    private fun getEmptyText(type: String): String {
        return if (type == StringDecoder.decode("") || type == StringDecoder.decode("") || type == StringDecoder.decode("") || type == StringDecoder.decode("")) StringDecoder.decode("") else " "
    }

    override fun getLayoutId(): Int = R.layout.fragment_wall_paper_list_mine


}
