/*
 * Shows one category's avatars in a three-column grid, fetching them page by page through
 * HomePresenter.loadFilteredWallpapers and feeding them to AvatarListAdapter. The page counter is
 * shared state: pull-to-refresh and lazyLoad reset it to 1, load-more leaves it alone, and
 * fetchData uses it to choose between replacing and appending data, advancing it only after a full
 * page. The fragment registers with its listener from view creation until view destruction.
 * Tapping an item opens AvatarDownloadDialog, whose callback passes the download on to the
 * listener, while scroll-idle and end-of-list moments are sent to EventTracker2.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_avatar_personalized_list.*
import unnamed.AvatarListListener
import unnamed.AvatarListView
import unnamed.EventTracker2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringDecoder
import unnamed.Callback2

/**
 * 头像分类列表Fragment
 * 
 * 设计思路：
 * 1. 使用RecyclerView展示头像列表
 * 2. 支持分页加载和下拉刷新
 * 3. 支持点击头像显示下载弹窗
 */
class AvatarListFragment : BaseFragment(), AvatarListView {

    private val presenter = HomePresenter()
    private val adapter = AvatarListAdapter()
    
    /**
     * Next page to request. It starts at 1, is reset by lazyLoad and is advanced only inside
     * fetchData's success callback.
     */
    private var page = 1
    /**
     * Serves both as the request size and as the test for whether more pages exist: a response of
     * 10 keeps load-more open, while 9 or fewer ends it.
     */
    private var pageSize = 10
    /**
     * Must be set before loading, because fetchData returns without a request while it is null;
     * its name also fills the tracking content, falling back to an empty string.
     */
    var category: CategoryBean? = null
    var listener: AvatarListListener? = null
    override fun setCornerMode(cornerMode: Int) {
        adapter.setCornerMode(cornerMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Tag.log(StringDecoder.decode("bEdUQ1BGeFhCQ3dfUFJaVFpAERwXXkNyR1JQQFFnWFJG"))
        // Paired with unregisterListView in onDestroyView, so the listener only holds this
        // fragment while it has a view.
        listener?.registerListView(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Tag.log(StringDecoder.decode("bEdUQ1BGeFhCQ3dfUFJaVFpAERwXXkN1UERFRltIZ15UWg=="))
        listener?.unregisterListView(this)
    }

    override fun initData() {
        super.initData()
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJWB0rK70buu37KQ"),
                StringDecoder.decode("yLmi35Cc3ZCE"),
                action = StringDecoder.decode("y6qo0rS9"),
                content = category?.name ?: ""
            )
        )
    }

    /**
     * 界面加载
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // Resetting before the fetch makes fetchData take the page == 1 branch, so the adapter's
        // data is replaced and the refresh header is finished.
        page = 1
        fetchData()
    }

    /**
     * 界面初始化
     */
    override fun initView() {
        super.initView()
        srlAvatar.setRefreshHeader(ClassicsHeader(requireContext()))
        rvAvatar.layoutManager = GridLayoutManager(context, 3)
        rvAvatar.adapter = adapter
        // 添加滚动监听器来追踪滑动事件
        rvAvatar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                
                // 追踪停止滑动事件
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动事件
                    EventTracker2.track(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.buildEvent(
                            StringDecoder.decode("yJWB0rK70buu37KQ"),
                            StringDecoder.decode("yLmi35Cc3ZCE"),
                            action = StringDecoder.decode("y4qk0ruc"),
                            content = category?.name ?: ""
                        )
                    )
                    
                    // 检测是否到达列表底部
                    val layoutManager = rvAvatar.layoutManager as GridLayoutManager
                    // Example: with 25 rows, reaching fully visible position 24 counts as the
                    // bottom, but the event below fires only if load-more has already ended.
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    
                    // Both conditions must hold, so the event marks the end of the whole category
                    // rather than the end of the currently loaded page.
                    if (lastVisibleItemPosition == totalItemCount - 1 && 
                        adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        // 到达底部事件
                        EventTracker2.track(
                            StringDecoder.decode("WlBZW0FVRFRD"),
                            EventTracker2.buildEvent(
                                StringDecoder.decode("yJWB0rK70buu37KQ"),
                                StringDecoder.decode("yLmi35Cc3ZCE"),
                                StringDecoder.decode("y4qk0ruc0bmB0ou4"),
                                StringDecoder.decode("xbaf0ruc3JaX0r68"),
                                category?.name ?: ""
                            )
                        )
                    }
                }
            }
        })
        // The corner mode is read from the listener once at view setup, with 0 when no listener is
        // attached; later changes arrive through setCornerMode.
        adapter.setCornerMode(listener?.getCornerMode() ?: 0)
    }

    /**
     * 事件监听
     */
    override fun initListener() {
        super.initListener()
        // Refresh goes through lazyLoad, so it always restarts from page 1.
        srlAvatar.setOnRefreshListener { onRefresh(it) }
        adapter.setOnItemClickListener { adapter, _, position -> onItemClick(adapter, position) }
        // Load-more calls fetchData without touching page, so it requests the page that the last
        // full response advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
    }

    private fun onLoadMore() {
        fetchData()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        lazyLoad()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // A null item, or one that is not an AvatarBean, ends the click without a dialog.
        val avatarBean = adapter.getItem(position) as? AvatarBean ?: return
        val eventHelper = EventHelper().apply {
            bean = avatarBean
            actionType = 14
            beanType = StringDecoder.decode("yJWB0rK7")
            fromPage = StringDecoder.decode("yJWB0rK7")
            objectId = category?.name ?: ""
        }
        // The dialog receives the grid's current corner mode. Its callback ignores the Boolean and
        // calls showDownload whatever the result is.
        AvatarDownloadDialog.show(requireContext(), avatarBean, eventHelper, this.adapter.getCornerMode(),
            object : Callback2<Boolean> {
                override fun call(result: Boolean) {
                    listener?.showDownload(requireActivity(), avatarBean, eventHelper)
                }
            })
    }

    private fun fetchData() {
        // Without a category no request is made, and the refresh or load-more indicator keeps its
        // current state.
        val categoryBean = category ?: return
        presenter.loadFilteredWallpapers(
            page,
            pageSize,
            StringDecoder.decode("Gg=="),
            categoryBean.code ?: "",
            onFiltered = {},
            onSuccess = { list ->
                val avatarList = ArrayList<AvatarBean>()
                // 转换数据
                avatarList.addAll(list.filterIsInstance<AvatarBean>())
                if (page == 1) {
                    srlAvatar.finishRefresh()
                    adapter.setNewData(avatarList)
                } else {
                    adapter.addData(avatarList)
                }
                
                // 更新加载状态
                if (avatarList.size >= pageSize) {
                    adapter.loadMoreModule.loadMoreComplete()
                    page++
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_avatar_personalized_list
}
