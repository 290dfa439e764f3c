package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.pipi.wallpaper.base.DeviceInformation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.yao.guang.pack.view.RoundImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppHolder
import unnamed.Callback2
import unnamed.ChannelInfo
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.HomeTabView
import unnamed.ItemDecoration
import unnamed.MakeFlowHelper
import unnamed.RecyclerViewHelper
import unnamed.RequestCodes
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent

class NatureHomeItemFragment : BaseFragment(), HomeTabView {

    var scrollY = 0
    var scrollDistance = 0
    var category: CategoryBean? = null

    var rootHeight = 0

    lateinit var adapter: BaseQuickAdapter<WallPaperBean, BaseViewHolder>

    var mediaType = 0
    lateinit var presenter: HomePresenter
    var listHelper = ListDataHelper()
    private var wallPapers = ArrayList<WallPaperBean>()

    var pageIndex = 1
    var pageSize = 26

    /**
     * 分包列数控制
     * @return Int
     */
    private fun resolveSpanCount(): Int {
        when (AppHolder.getActivityChannel()) {
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
            StringDecoder.decode("") -> return 2
        }
        return 3
    }

    fun withCategory(category: CategoryBean?): NatureHomeItemFragment {
        this.category = category
        return this
    }

    fun withMediaType(mediaType: Int): NatureHomeItemFragment {
        this.mediaType = mediaType
        return this
    }

    override fun initViews() {
        super.initViews()
        adapter = NatureWallPaperListC2Adapter(requireActivity(), wallPapers)
        adapter.loadMoreModule.setLoadMoreView(ItemDecoration(requireContext()))
        adapter.loadMoreModule.preLoadNumber = pageSize

        presenter = HomePresenter(this)

        view?.findViewById<ConstraintLayout>(R.id.rootView)?.let {
            it.post(Runnable {
                rootHeight = view?.findViewById<ConstraintLayout>(R.id.rootView)?.height ?: 0
            })

        }
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
            .setRefreshHeader(ClassicsHeader(context))
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).layoutManager =
            GridLayoutManager(context, resolveSpanCount())
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).adapter = adapter

        addHeader()
    }

    override fun bindListeners() {
        super.bindListeners()

        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
            .setOnRefreshListener {
                pageIndex = 1
                loadWallPapers()
            }

        RecyclerViewHelper.attach(requireView().findViewById<RecyclerView>(R.id.listHomeTab))

        requireView().findViewById<RecyclerView>(R.id.listHomeTab).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                scrollDistance += dy
                if (scrollY > rootHeight * 2) {
                    view?.findViewById<ImageView>(R.id.imgHomeListTop)?.visibility =
                        View.VISIBLE
                } else {
                    view?.findViewById<ImageView>(R.id.imgHomeListTop)?.visibility =
                        View.GONE
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener {
            scrollY = 0
            requireView().findViewById<RecyclerView>(R.id.listHomeTab)
                .scrollToPosition(0)
            view?.findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE

        }
    }

    override fun bindAdapterListeners() {
        super.bindAdapterListeners()
        adapter.setOnItemClickListener { adapter, view, position ->
            itemClickEvent(
                adapter,
                view, position
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadWallPapers() }
    }

    override fun onVisible() {
        super.onVisible()
        if (pageIndex == 1) {
            loadWallPapers()
        }
    }

    private fun loadWallPapers() {
        category?.let {
            presenter.loadHomeItems(it.id, pageIndex, pageSize, mediaType, category?.name)
        }
    }

    private fun requestMakePermission() {
        val context = requireActivity()
        PermissionHelper.requestReadWritePermission(context, object :
            PermissionHelper.PermissionCallback {
            override fun onGranted() {
                val callback = object : Callback2<MakeFlowHelper.MakeFlowResult> {
                    override fun call(result: MakeFlowHelper.MakeFlowResult) {
                        launchMakeActivities(
                            result.mediaType,
                            result.activityClass,
                            result.mediaList
                        )
                    }
                }
                when (mediaType) {
                    0 -> {
                        val title5 = StringDecoder.decode("")
                        MakeFlowHelper.startFlow(title5, requireActivity(), MakeVideoActivity::class.java, callback)
                    }
                    1 -> {
                        val title4 = StringDecoder.decode("")
                        MakeFlowHelper.startFlowForPicture(title4, requireActivity(), MakePictureActivity::class.java, callback)
                    }
                }
            }

            override fun onRefused() {}
        })
    }

    private fun launchMakeActivities(
        mediaType: Int,
        activityClass: Class<*>,
        mediaList: ArrayList<LocalMedia>
    ) {
        val ctx = activity
        val mediaType2 = mediaType
        val act = activityClass
        val videos = mediaList

        when (mediaType2) {
            RequestCodes.VIDEO_REQUEST -> {
                videos.forEach {
                    val wpData = MakeWallpaperParameters()
                    wpData.id = it.id.toString()
                    wpData.path = it.path
                    wpData.name =
                        buildFileName(it.id, it.mimeType)
                    wpData.size = it.size
                    wpData.mimeType = it.mimeType
                    val mkVideo = Intent(ctx, act)
                    mkVideo.putExtra(StringDecoder.decode(""), wpData)
                    startActivity(mkVideo)
                }
            }
            RequestCodes.PICTURE_REQUEST -> {
                videos.forEach {
                    val wpData = MakeWallpaperParameters()
                    wpData.id = it.id.toString()
                    wpData.path = it.path
                    wpData.name =
                        buildFileName(it.id, it.mimeType)
                    wpData.size = it.size
                    wpData.mimeType = it.mimeType
                    val mkVideo = Intent(ctx, act)
                    mkVideo.putExtra(StringDecoder.decode(""), wpData)
                    startActivity(mkVideo)
                }
            }
        }
    }



    private fun buildFileName(id: Long, mimeType: String): String {
        val fileSuffix = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType)
        val device = DeviceInformation.getDeviceId()
        val sb = StringBuffer()
            .append("${id}_")
            .append(device)
            .append(StringDecoder.decode("")).append(System.currentTimeMillis())
            .append(StringDecoder.decode("")).append(fileSuffix)
        return sb.toString()
    }

    override fun onDayRecommend(info: HomeDayRecommendInfo) {}
    override fun performHomeTabListData(lst: ArrayList<WallPaperBean>) {
        if (pageIndex == 1) {
            finishRefreshing()

            listHelper.reset()
            adapter.setNewData(listHelper.buildItems(lst) { wallPaperBean, listAdType ->
                listHelper.bindItem(wallPaperBean, listAdType)
            })

            if (lst.isEmpty()) {
                try {
                    var emptyHeadView =
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyHeadView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                        .text = StringDecoder.decode("")
                    adapter.setEmptyView(emptyHeadView)

                } catch (e: Exception) {}
            }
        } else {
            adapter.addData(listHelper.buildItems(lst) { wallPaperBean, listAdType ->
                listHelper.bindItem(wallPaperBean, listAdType)
            })
        }

        //不足一页时结束加载更多
        if (lst.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun buildItemPage(wallPapers: ArrayList<WallPaperBean>, index: Int): DetailArgs {
        val pWallPaper = wallPapers[index]

        //过滤数据到临时集合
        var tempWallPapers = ArrayList<WallPaperBean>()

        wallPapers.forEach {
            when (it.type) {
                0, 1, 2 -> {
                    tempWallPapers.add(it)
                }
            }
        }

        //找到该图的Index
        var pIndex = 0
        tempWallPapers.forEachIndexed { index, wallPaperBean ->
            if (wallPaperBean.id == pWallPaper.id) {
                pIndex = index
            }
        }

        return DetailArgs(tempWallPapers, pIndex)
    }

    /**
     * 条目点击方法
     * @param adapter BaseQuickAdapter<*, *>
     * @param view View
     * @param position Int
     */
    private fun itemClickEvent(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //防止快速重复点击
        if (!DebouncingUtils.isValid(view, 1000)) {
            return
        }
        val wallPapers = adapter.data as ArrayList<WallPaperBean>
        when (wallPapers[position].type) {
            0, 1, 2 -> {
                val assetPage = buildItemPage(wallPapers, position)

                //条目点击事件
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(if (mediaType != 0) "" else ""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        category?.name ?: ""
                    )
                )

                DetailPresenter.start(
                    requireContext(),
                    assetPage,
                    pageTag = PageTag.MAIN, category = category, mediaType = mediaType
                )

                WallPaperModuleHelper.uploadSetSuccessStats(4, wallPapers[position].id)
            }
            6 -> {
                val uLabel = wallPapers[position]

                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        uLabel.tagName.toString(),
                        categoryName = if (mediaType == 0) {
                            StringDecoder.decode("")
                        } else if (mediaType == 1) {
                            StringDecoder.decode("")
                        } else {
                            ""
                        }
                    )
                )

                val intent = Intent(requireContext(), WallPaperListByTagActivity::class.java)
                intent.putExtra(StringDecoder.decode("WVBHUFRAa11YREVyRVRQbl1Q"), uLabel.id)
                intent.putExtra(StringDecoder.decode("WVBHUFRAa11YREVyRVRQblpVXFQ="), uLabel.tagName)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_tab_nature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun finishRefreshing() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
                .finishRefresh()
        } catch (e: Exception) {
        }
    }

    fun onLoadMoreRequested(page: Int) {
        try {

            finishRefreshing()

            adapter.loadMoreModule.loadMoreComplete()
        } catch (ex: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ce: WallPaperStatusEvent) {
        val wallpapers = adapter.data as ArrayList<WallPaperBean>

        for (wallPaper in wallpapers) {
            if (wallPaper.id == ce.wallpaperId) {
                if (ce.isCollectAdd) {
                    wallPaper.collectNum += 1
                    wallPaper.collectStatus = true
                } else if (ce.isLikeAdd) {
                    wallPaper.likeNum += 1
                    wallPaper.likeStatus = true

                } else if (ce.isCollectCancel) {
                    wallPaper.collectNum -= 1
                    wallPaper.collectStatus = false

                } else if (ce.isLikeCancel) {
                    wallPaper.likeNum -= 1
                    wallPaper.likeStatus = false

                }
                Tag.printLog(StringDecoder.decode("") + wallPaper)
                break
            }
        }
    }

    private fun addHeader() {
        if ( ChannelInfo.channelId  == StringDecoder.decode("")) {
            if (category?.name == StringDecoder.decode("")) {
                val headView = LayoutInflater.from(requireContext()).inflate(R.layout.nature_header_home_list, null)
                headView.findViewById<RoundImageView>(R.id.imgHeader).setOnClickListener(View.OnClickListener {
                    requestMakePermission()
                })
                adapter.addHeaderView(headView)
            }
        }

    }
}
