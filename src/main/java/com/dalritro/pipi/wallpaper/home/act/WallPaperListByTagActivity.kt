package com.dalritro.pipi.wallpaper.home.act

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.view.behavior.ContentBehavior
import com.dalritro.pipi.wallpaper.home.act.view.behavior.HeaderBehavior
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_tag.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import unnamed.AdRequest
import unnamed.BlurTransformation
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.ImageOptions2
import unnamed.ScrollBehavior
import unnamed.StatusListener
import unnamed.StringDecoder
import unnamed.TopicWallPaperListener
import unnamed.WallPaperStatusEvent
import kotlin.math.abs

/**
 * 壁纸列表界面
 */
class WallPaperListByTagActivity : BaseActivity(), TopicWallPaperListener, StatusListener {

    lateinit var adapter: WallPaperListAdapter
    lateinit var homePresenter: HomePresenter

    private val listDataHelper: ListDataHelper = ListDataHelper()
    //数据
    var wallpaperList = ArrayList<WallPaperBean>()
    //数据源 标签名称
    var tagName: String? = null
    //数据源 分页相关
    var page: Int = 1
    var pageSize: Int = 26
    var isFirstLoad = true
    //标签ID参数
    var tagId: Int = 0
    //点击时间
    var lastClickTime: Long = 0

    companion object {
        @JvmField
        val EXTRA_TAG_NAME: String = StringDecoder.decode("WVBHUFRAa11YREVyRVRQblpVXFQ=")
        @JvmField
        val EXTRA_TAG_ID: String = StringDecoder.decode("WVBHUFRAa11YREVyRVRQbl1Q")
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list_for_tag
    }

    override fun initView() {
        super.initView()
        //标题
        tvTitle.text = tagName
        //下拉刷新Header
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
        //列表
        listWallPaperListAct.layoutManager = GridLayoutManager(this, 2)
        listWallPaperListAct.adapter = adapter
        //区域滑动
        setupHeaderBehavior()
    }

    override fun initData() {
        super.initData()
        tagId = intent.getIntExtra(EXTRA_TAG_ID, -1)
        tagName = intent.getStringExtra(EXTRA_TAG_NAME)
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.createEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                value = tagName.toString()
            )
        )
        adapter = WallPaperListAdapter(this, wallpaperList, true, isSquare = true)
        adapter.setAdId(AdTag.AD_33025)
        adapter.setSecondAdId(AdTag.AD_33018)
        //上拉加载操作
        adapter.loadMoreModule.loadMoreView = AdRequest(this, statusText)
        //每一页数量
        adapter.loadMoreModule.preLoadNumber = pageSize
        //Presenter
        homePresenter = HomePresenter(this)
        //监听
        homePresenter.assignTopicListener(this)
        //EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * 区域滑动
     */
    private fun setupHeaderBehavior() {
        //禁用下拉刷新
        srlWallPaperList.setEnableRefresh(false)
        val layoutParams = findViewById<FrameLayout>(R.id.details_head).layoutParams
        val headerHeight = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        val headerBehavior = headerHeight as HeaderBehavior
        val layoutParams2 = findViewById<LinearLayout>(R.id.behavior_content).layoutParams
        val behaviorContent = (layoutParams2 as CoordinatorLayout.LayoutParams).behavior
        val contentBehavior = behaviorContent as ContentBehavior
        //192dp 标题高度
        val headerHeightInt = applicationContext.resources.getDimension(R.dimen.pipi_dp_192)
        headerBehavior.setHeaderOffset(-headerHeightInt.toInt())
        headerBehavior.setPinned(true)
        contentBehavior.setHeaderId(R.id.details_head)
        //ContentBehavior 的头部高度
        contentBehavior.setHeaderHeight(resources.getDimension(R.dimen.pipi_dp_80).toInt())

        headerBehavior.setStateListener(object : HeaderBehavior.HeaderStateListener() {

            override fun onCollapsed() {
                simple_title.setBackgroundColor(Color.TRANSPARENT)
                //隐藏标题
                tvTitle.visibility = View.GONE
                //隐藏Toolbar关注按钮
                simple_follow_state.visibility = View.GONE
                //允许刷新
                srlWallPaperList.setEnableRefresh(true)
            }

            override fun onExpanded() {
                //显示标题
                tvTitle.visibility = View.VISIBLE
                //显示Toolbar关注按钮
                simple_follow_state.visibility = View.VISIBLE
                //禁止刷新
                srlWallPaperList.setEnableRefresh(false)
            }

            override fun onStateChanged(isCollapsed: Boolean, xOffset: Int, yOffset: Int) {
                if (!isCollapsed) {
                    simple_title.setBackgroundColor(Color.TRANSPARENT)
                    //隐藏标题
                    tvTitle.visibility = View.GONE
                    //隐藏Toolbar关注按钮
                    simple_follow_state.visibility = View.GONE
                }
            }
        })
        headerBehavior.setScrollListener(object : ScrollBehavior.ErrorListener {
            override fun onReset() {
            }
            override fun onStart() {
            }

            override fun onScrolled(view: View?, depObj: View?, totalHeight: Float, deltaHeight: Float) {
                if (deltaHeight < 0) {
                    listWallPaperListAct.smoothScrollBy(0, abs(deltaHeight).toInt(), AccelerateDecelerateInterpolator())
                }
            }

            override fun onStop() {
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        //下拉刷新
        srlWallPaperList.setOnRefreshListener {
            resetPage()
        }
        //点击壁纸跳转详情
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data as ArrayList<WallPaperBean>
            //埋点
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.createEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    "$tagName"
                )
            )
            val args = DetailArgs(
                list,
                position
            )
            DetailPresenter.showDetail(
                this,
                args,
                pageTag = PageTag.SUBJECT_DETAIL_LIST
            )
            //上报点击
            WallPaperModuleHelper.reportClick(
                4, list[position].id
            )
        }
        //上拉加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        listWallPaperListAct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //0静止、1拖拽、2惯性滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //埋点
                    EventTracker2.track(
                        StringDecoder.decode(""),
                        EventTracker2.createEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            action = StringDecoder.decode(""),
                            value = tagName.toString()
                        )
                    )
                    val gridLayoutManager = listWallPaperListAct.layoutManager as GridLayoutManager
                    //滑到底部
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == gridLayoutManager.itemCount - 1) {
                        //没有更多数据
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            //埋点
                            EventTracker2.track(
                                StringDecoder.decode(""),
                                EventTracker2.createEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    "$tagName"
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        //首次加载
        if (page == 1 && isFirstLoad) {
            AppManager.checkAgreement(activity = this)
            isFirstLoad = false
        }
        homePresenter.loadTopic(tagId, page, pageSize, 0)
    }

    /**
     * 添加数据注入
     * @param data 数据
     */
    fun updateWallPaperList(data: ArrayList<WallPaperBean>) {
        //第一页
        if (page == 1) {
            //关闭加载进度弹窗
            AppManager.dismissProgressDialog(this)
            //关闭刷新提示
            finishRefresh3()
            listDataHelper.reset()
            val wallpaperList = listDataHelper.processList(data) { bean, type ->
                listDataHelper.addItem(bean, type)
            }
            //加入数据源
            adapter.setList(wallpaperList)
            //空数据提示
            if (wallpaperList.size == 0) {
                val emptyView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyText
                //设置空布局
                adapter.setEmptyView(emptyView)
            }
        } else {
            //追加数据
            adapter.addData(listDataHelper.processList(data) { bean, type -> listDataHelper.addItem(bean, type) })
        }
        //返回数量不少于一页时还有更多数据
        if (data.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onTopicClicked(bean: TopicWallPaperBean) {
        //更新最新数据
        bean.wallpaperList?.let {
            updateWallPaperList(it)
        }
        tvTitleName.text = bean.tagName
        //多少人关注
        follow_people.text = "${bean.concernCount}" + StringDecoder.decode("")
        details_info.text = bean.tagDes
        //关注状态
        updateFollowState(bean.alreadyConcern)
        //背景
        runOnUiThread {
            try {
                ImageLoader3.with(this).load(bean.bgImgUrl)
                    .apply(ImageOptions2.bitmapTransform(BlurTransformation(applicationContext, 25, 3)))
                    .into(paper_tag_background)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 重置分页刷新
     */
    private fun resetPage() {
        page = 1
        //刷新加载
        loadData()
    }

    /**
     * 关注状态变化
     */
    private fun updateFollowState(isFollow: Boolean) {
        runOnUiThread {
            if (isFollow) {
                detailed_follow_state.text = StringDecoder.decode("")
                detailed_follow_state.setBackgroundResource(R.drawable.bg_e6e6e6_c16)
                simple_follow_state.text = StringDecoder.decode("")
                simple_follow_state.setBackgroundResource(R.drawable.bg_e6e6e6_c16)
            } else {
                detailed_follow_state.text = StringDecoder.decode("")
                detailed_follow_state.setBackgroundResource(R.drawable.bg_fae14d_c16)
                simple_follow_state.text = StringDecoder.decode("")
                simple_follow_state.setBackgroundResource(R.drawable.bg_fae14d_c16)
            }
        }
    }

    /**
     * 关注点击事件
     * @param v 控件
     */
    @Throws(JSONException::class)
    fun concernClickEvent(v: View) {
        if (System.currentTimeMillis() - lastClickTime < 2000L && lastClickTime > 0L) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        lastClickTime = System.currentTimeMillis()
        val concerned = StringDecoder.decode("") == detailed_follow_state.text
        val actionType: Int = if (concerned) {
            2
        } else {
            1
        }
        homePresenter.loadUserStats(tagId, actionType)
    }

    private val emptyText: String get() = StringDecoder.decode("")

    private val statusText: String get() = StringDecoder.decode("")

    override fun onError(code: Int) {
        try {
            finishRefresh3()
            //结束加载更多
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
        }
        //第一页加载失败
        if (page == 1) {
            //关闭加载进度弹窗
            AppManager.dismissProgressDialog(this)
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyText
            //设置空布局
            adapter.setEmptyView(emptyView)
        }
    }

    /**
     * 关闭刷新提示
     */
    private fun finishRefresh3() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun notifyChanged() {
        //关注状态
        updateFollowState(StringDecoder.decode("") != detailed_follow_state.text)
    }

    //收藏、点赞状态变化时更新对应壁纸
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val list = adapter.data as List<*>
        for (index in list.indices) {
            val item = list[index] as WallPaperBean
            if (item.id == event.wallpaperId) {
                if (event.isCollect) {
                    item.collectNum = item.collectNum + 1
                    item.collectStatus = true
                } else if (event.isLike) {
                    item.likeNum = item.likeNum + 1
                    item.likeStatus = true
                } else if (event.isCancelCollect) {
                    item.collectNum = item.collectNum - 1
                    item.collectStatus = false
                } else if (event.isCancelLike) {
                    item.likeNum = item.likeNum - 1
                    item.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("") + item)
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
