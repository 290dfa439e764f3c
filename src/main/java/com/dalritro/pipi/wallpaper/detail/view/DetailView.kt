package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GuideSetChargeAnim4VideoCommunityDialog
import com.dalritro.pipi.wallpaper.base.custom.GuideSetChargeAnimDialog
import com.dalritro.pipi.wallpaper.base.custom.GuideSetMultiWallpaperDialog
import com.dalritro.pipi.wallpaper.base.custom.GuideSetTextLockDialog
import com.dalritro.pipi.wallpaper.base.custom.PreView4CouplingDialog
import com.dalritro.pipi.wallpaper.bootstrap.AttributionNewbieBootstrapDialog
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.nature.FingerTipDetail4StaticAdapter
import com.dalritro.pipi.wallpaper.nature.FingerTipNatureDetail4DynamicAdapter
import com.dalritro.pipi.wallpaper.nature.NatureDetail4DynamicAdapter
import com.dalritro.pipi.wallpaper.nature.NatureDetail4StaticAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityProvider
import unnamed.AdClosedEvent
import unnamed.AdDisplayState
import unnamed.AdEvent3
import unnamed.AdEvent3Alt
import unnamed.AdLoadListener
import unnamed.DetailItemCallback
import unnamed.AdLoader
import unnamed.AdViewParams
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.ChannelManager
import unnamed.DialogFactory
import unnamed.DialogShowEvent
import unnamed.DialogShowEvent2
import unnamed.DialogShowEvent3
import unnamed.EventTracker
import unnamed.ExposureRecord
import unnamed.ExposureReporter
import unnamed.ExposureScenes
import unnamed.ExposureTypes
import unnamed.PopupDialogs
import unnamed.RefreshEvent
import unnamed.RouteServiceProvider
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallPaperVideoController
import java.util.ArrayList

class DetailView : BaseView {
    private lateinit var activity: AppCompatActivity
    private var wallpaperType = 0
    private var currentPosition = 0
    private var slideCount = 0
    private var presenter: DetailPresenter? = null
    private var startedOnce = false
    private var sessionId = ""
    lateinit var detailAdapter: BaseDetailAdapter
    private var dataHolder = WallPaperVideoController()
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /** 归因弹窗消息处理（延迟执行，等列表数据就绪） */
    private val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val attributionType = msg.obj as Int
            showAttributionDialog(attributionType)
        }
    }

    // ==================== BaseView ====================

    override fun attach(activity: AppCompatActivity) {
        EventBus.getDefault().register(this)
        sessionId = StringDecoder.decode("") + System.currentTimeMillis()
        this.activity = activity
        initAdapter()
        bindViews()
    }

    override fun onStart() {
        WallPaperModuleHelper.addViewer(sessionId)
        if (detailAdapter.getAdapterMode() == AdapterMode.COMMON) {
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    action = StringDecoder.decode(""), categoryName = presenter?.getCategory()?.name ?: "",
                    source = ActivityProvider.getPageTag(activity).getInfo(), contentType = StringDecoder.decode(if (wallpaperType == 0) "" else "")))
        }
        initDetailList()
        if (startedOnce) {
            if (!AdDisplayState.isAdShowing() && !PreView4CouplingDialog.isShown()) {
                dataHolder.play()
            }
        } else {
            startedOnce = true
        }
    }

    override fun onResume() {
    }

    override fun onStop() {
        dataHolder.pause()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        dataHolder.release()
        messageHandler.removeCallbacksAndMessages(null)
        detailAdapter.onDestroy()
    }

    override fun setPresenter(io: BasePresenter) {
        this.presenter = io as DetailPresenter
    }

    // ==================== 公开方法 Getter/Setter ====================

    fun getCurrentPosition(): Int = currentPosition

    fun setCurrentPosition(pos: Int) { this.currentPosition = pos }

    fun getWallpaperType(): Int = wallpaperType

    fun setWallpaperType(type: Int) { this.wallpaperType = type }

    fun getSlideCount(): Int = slideCount

    fun setSlideCount(count: Int) { this.slideCount = count }

    fun hasStartedOnce(): Boolean = startedOnce

    fun setStartedOnce(started: Boolean) { this.startedOnce = started }

    fun getDataHolder(): WallPaperVideoController = dataHolder

    fun setDataHolder(holder: WallPaperVideoController) { this.dataHolder = holder }

    // ==================== 公开方法 操作 ====================

    /** 重新加载数据（用于刷新列表） */
    fun reloadData() {
        presenter?.release()
        detailAdapter.onDestroy()
        dataHolder.setContext(activity)
        dataHolder.setRefer(ActivityProvider.getPageTag(activity).getInfo())
        dataHolder.holderMap.clear()
        val newDataList = ArrayList<WallPaperBean>()
        val detailArgs = presenter?.getDetailArgs()
        val wallpaperList = detailArgs?.wallPaperList
        wallpaperType = presenter?.getWallpaperType() ?: 0
        Tag.infoTag(StringDecoder.decode("") + wallpaperList)
        val newPosition = detailArgs?.position
        newDataList.addAll(wallpaperList ?: ArrayList())
        detailAdapter = createAdapter()
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).adapter = detailAdapter
        dataHolder.bindAdapter(detailAdapter)
        detailAdapter.setItems(newDataList)
        currentPosition = newPosition ?: 0
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).scrollToPosition(currentPosition)
        detailAdapter.setLastClickTime(System.currentTimeMillis())
        dataHolder.scheduleShow(currentPosition)
        setupScrollListener()
    }

    // ==================== 初始化 ====================

    /** 加载并展示插屏广告 */
    private fun loadInsertAd() {
        val adCode = if (wallpaperType == 0) StringDecoder.decode("") else StringDecoder.decode("")
        val adSource = StringDecoder.decode("")
        val v = AdLoader.Builder(adCode, adSource, AdType.INSERT).withListener(object : AdLoadListener {
            override fun onAdClosed(ad: AdLoader) {
                dataHolder.resumeAfterAd()
            }

            override fun onAdFailed(ad: AdLoader) {
                dataHolder.resumeAfterAd()
            }

            override fun onAdLoaded(ad: AdLoader) {
                dataHolder.pauseForAd()
                ad.show(activity)
            }

            override fun onAdShowFailed(ad: AdLoader) {
                dataHolder.resumeAfterAd()
            }

            override fun onAdClicked(ad: AdLoader) {}

            override fun onAdShown(ad: AdLoader) {}
        }).build()
        v.load(activity)
    }

    /** 初始化列表与适配器 */
    private fun initAdapter() {
        dataHolder.setContext(activity)
        dataHolder.setRefer(ActivityProvider.getPageTag(activity).getInfo())
        val newDataList = ArrayList<WallPaperBean>()
        val detailArgs = presenter?.getDetailArgs()
        val wallpaperList = detailArgs?.wallPaperList
        wallpaperType = presenter?.getWallpaperType() ?: 0
        Tag.infoTag(StringDecoder.decode("") + wallpaperList)
        val newPosition = detailArgs?.position
        newDataList.addAll(wallpaperList ?: ArrayList())
        detailAdapter = createAdapter()
        dataHolder.bindAdapter(detailAdapter)

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager = linearLayoutManager
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).adapter = detailAdapter

        val pageSnap: SnapHelper = PagerSnapHelper()
        pageSnap.attachToRecyclerView(activity.findViewById<RecyclerView>(R.id.detailRecyclerView))
        detailAdapter.setItems(newDataList)
        currentPosition = newPosition ?: 0
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).scrollToPosition(currentPosition)
        detailAdapter.setLastClickTime(System.currentTimeMillis())
        dataHolder.scheduleShow(currentPosition)

        // "多壁纸"引导（条件弹窗）
        if (isNotTextLockScene()) {
            showMultiWallpaperGuide()
        }

        // 充电动画设置场景进入时弹出引导
        if (presenter?.getTargetScene() == DetailPresenter.TargetScene.SET_CHARGE_ANIM) {
            showChargeAnimGuide()
        }
    }

    // ==================== 按钮与滚动 ====================

    private fun bindViews() {
        activity.findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        setupScrollListener()
    }

    /** 配置 RecyclerView 滑动监听器（init 和 reloadData 共用） */
    private fun setupScrollListener() {
        scrollListener?.let { activity.findViewById<RecyclerView>(R.id.detailRecyclerView).removeOnScrollListener(it) }
        if (detailAdapter.getItems().size > 1) {
            activity.findViewById<RecyclerView>(R.id.detailRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    (detailAdapter as? DetailItemCallback)?.onScrollStateChanged(recyclerView, newState)
                    if (newState == 0) {
                        val layoutParams = activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutParams.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleItemPosition == -1) return
                        detailAdapter.setLastClickTime(System.currentTimeMillis())
                        currentPosition = firstVisibleItemPosition
                        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                                action = StringDecoder.decode(""),
                                source = ActivityProvider.getPageTag(activity).getInfo(), contentType = StringDecoder.decode(if (getWallpaperType() == 0) "" else "")))
                        initDetailList()

                        // 上报滑动壁纸
                        if (firstVisibleItemPosition in 0 until detailAdapter.getItems().size) {
                            val wallPaperBean = detailAdapter.getItems()[firstVisibleItemPosition] as WallPaperBean
                            WallPaperModuleHelper.uploadSetStats(4, wallPaperBean.id)
                        }
                        Tag.infoTag(StringDecoder.decode("") + firstVisibleItemPosition)
                        dataHolder.scheduleShow(firstVisibleItemPosition)
                        if (slideCount >= (AdManager.getAdConfig()?.wallpaperDetailSlideInterval ?: Int.MAX_VALUE)) {
                            slideCount = 0
                            loadInsertAd()
                        } else {
                            slideCount++
                        }
                        val findLastVisibleItemPosition = layoutParams.findLastCompletelyVisibleItemPosition()
                        if (findLastVisibleItemPosition == layoutParams.itemCount - 1) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    } else if (newState == 1) {
                        dataHolder.onDragStart()
                    }
                }
            }.also { scrollListener = it })
        } else {
            activity.findViewById<RecyclerView>(R.id.detailRecyclerView).clearOnScrollListeners()
        }
    }

    // ==================== 私有创建 ====================

    /** 将当前可见位置的壁纸交给适配器处理 */
    private fun updateCurrentBean() {
        val linearLayoutManager = detailAdapter.recyclerView.layoutManager as LinearLayoutManager
        val firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        (dataHolder.holderMap[firstPosition])?.bean?.also { detailAdapter.setCurrentBean(it) }
    }

    private fun refreshCurrentItem() {
        val linearLayoutManager = detailAdapter.recyclerView.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val boundItem = dataHolder.holderMap[findFirstVisibleItemPosition]
        val holder = boundItem?.holder
        val bean = boundItem?.bean
        if (holder != null && bean != null) {
            detailAdapter.bindViewHolder(holder, bean)
        }
    }

    // ==================== 事件处理 ====================

    /** 当前会话且当前 Activity 位于栈顶时才处理事件 */
    private fun isTopActivity(): Boolean = isSameSession() && activity == BaseActivity.getTopActivity()

    /** 检查事件是否来自相同的会话（用于事件隔离） */
    private fun isSameSession(): Boolean = sessionId == WallPaperModuleHelper.getCachePath()

    /** 处理壁纸收藏/点赞状态变化 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cd: WallPaperStatusEvent) {
        var index = -1
        for ((i, boundItem) in dataHolder.holderMap) {
            if (boundItem == null) continue
            val bean = boundItem.bean
            if (bean.id == cd.getId()) {
                index = i
                if (cd.isCollected()) {
                    bean.collectNum += 1
                    bean.collectStatus = true
                    ToastUtils.showShort(StringDecoder.decode(""))
                } else if (cd.isLiked()) {
                    bean.likeNum += 1
                    bean.likeStatus = true
                    ToastUtils.showShort(StringDecoder.decode(""))
                } else if (cd.isUncollected()) {
                    bean.collectNum--
                    bean.collectStatus = false
                    ToastUtils.showShort(StringDecoder.decode(""))
                } else if (cd.isUnliked()) {
                    bean.likeNum--
                    bean.likeStatus = false
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
                break
            }
        }
        detailAdapter.refreshItem(index)
    }

    /** 显示归因弹窗 */
    fun showAttributionDialog(attributionType: Int = 0) {
        if (dataHolder.holderMap.size <= 0) {
            // 数据尚未就绪，延迟 500ms 后重试
            val message = messageHandler.obtainMessage(4096, attributionType)
            messageHandler.sendMessageDelayed(message, 500)
        } else {
            (dataHolder.holderMap[0])?.also {
                val holder = it.holder
                val bean = it.bean
                AttributionNewbieBootstrapDialog.show(activity, bean.id, object : AttributionNewbieBootstrapDialog.DialogListener {
                    override fun onWallpaperSet() {
                        detailAdapter.bridgeShowAd(holder, bean)
                    }

                    override fun onSkinSet() {
                        detailAdapter.applySkin(holder, bean)
                    }
                }, attributionType)
            }
        }
    }

    private fun toSetSuccessScene(wallpaperType: Int): SetSuccessScene {
        return if (wallpaperType == 1) SetSuccessScene.STATIC_WALLPAPER else SetSuccessScene.DYNAMIC_WALLPAPER
    }

    private fun onCloseClick(view: View) {
        // 关闭时上报
        val currentBean = try {
            val firstVisibleItemPosition = (activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < detailAdapter.getItems().size)
                detailAdapter.getItems()[firstVisibleItemPosition] as WallPaperBean
            else null
        } catch (e: Exception) {
            null
        }
        val pageTag = ActivityProvider.getPageTag(activity)
        if (pageTag != PageTag.TEXT_LOCK_LIST_VIEW && detailAdapter.getAdapterMode() != AdapterMode.COMMON) {
            // 文字锁屏模式下关闭只退回普通模式，不退出页面
            if (detailAdapter.getAdapterMode() == AdapterMode.TEXT_LOCK && detailAdapter is Detail4DynamicAdapter) {
                reportSetTextLock(currentBean)
                detailAdapter.setAdapterModeAlt(AdapterMode.COMMON)
            }
            return
        }
        if (pageTag == PageTag.TEXT_LOCK_LIST_VIEW) {
            reportSetTextLock(currentBean)
        } else {
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    contentId = currentBean?.id.toString()))
        }
        exitDetail()
    }

    private fun exitDetail() {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        activity.onBackPressed()
    }

    // ==================== Event Bus ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(sb: RefreshEvent) {
        if (!isTopActivity()) return
        if (sb.isRefresh()) {
            val wallPaperBean = try {
                val layoutParams = detailAdapter.recyclerView.layoutManager as LinearLayoutManager
                val currentPos = layoutParams.findFirstCompletelyVisibleItemPosition()
                if (currentPos in 0 until detailAdapter.getItems().size) detailAdapter.getItems()[currentPos] as WallPaperBean else null
            } catch (e: Exception) {
                null
            }
            Tag.infoTag(StringDecoder.decode("") + wallPaperBean?.toString())
            if (wallPaperBean == null) return
            val helper = WallPaperModuleHelper
            if (helper.isDetain()) {
                helper.setDetain(false)
                helper.downloadAndSet(activity, wallPaperBean, 1, null)
            } else if (sb.getSetType() == 2) {
                helper.setSuccessAction(activity, SetSuccessScene.COUPING_WALLPAPER, wallPaperBean, ActivityProvider.getPageTag(activity))
            } else {
                helper.setSuccessAction(activity, toSetSuccessScene(getWallpaperType()), wallPaperBean, ActivityProvider.getPageTag(activity))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(lc: AdEvent3) {
        if (!isTopActivity()) return
        try {
            val wallPaperBean = lc.getBean()
            val type = lc.getType()
            val firstVisibleItemPosition = (detailAdapter.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < detailAdapter.getItems().size) {
                val currentBean = detailAdapter.getItems()[firstVisibleItemPosition] as WallPaperBean
                if (wallPaperBean.id == currentBean.id) {
                    Tag.infoTag(StringDecoder.decode("") + wallPaperBean.designer)
                    dataHolder.scheduleShow(firstVisibleItemPosition)
                }
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(kc: AdClosedEvent) {
        if (!isTopActivity()) return
        dataHolder.scheduleShow(currentPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(yc: DialogShowEvent) {
        if (!isTopActivity()) return
        dataHolder.pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ub: AdEvent3Alt) {
        if (!isTopActivity()) return
        val adCode = if (ub.getType() == 1) StringDecoder.decode("") else if (ub.getType() == 2) AdTag.AD_22017.getAdCode() else StringDecoder.decode("")
        val builder = AdLoader.Builder(adCode, StringDecoder.decode(""), AdType.INSERT).enableCloseView()
        val adViewParams = AdViewParams()
        adViewParams.setCloseView(activity.findViewById<FrameLayout>(R.id.flCloseSetCallDialogAd))
        val adLoader = builder.withAdParams(adViewParams).build()
        adLoader.load(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mc: DialogShowEvent2) {
        if (!isTopActivity()) return
        PopupDialogs.DialogBuilder(activity)
                .setDialogFactory(DialogFactory())
                .setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                .create(GuideSetChargeAnimDialog(activity, object : GuideSetChargeAnimDialog.ChargeAnimCallback {
                    override fun onStateChanged(state: Int) {
                        if (state == 0) {
                            EventBus.getDefault().post(AdEvent3Alt(1))
                        }
                    }

                    override fun onFinished() {
                        refreshCurrentItem()
                    }
                })).show()
    }

    /** 打开文字锁屏引导弹窗 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(nc: DialogShowEvent3) {
        if (!isTopActivity()) return
        PopupDialogs.DialogBuilder(activity)
                .setDialogFactory(DialogFactory())
                .setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                .create(GuideSetTextLockDialog(activity, object : GuideSetTextLockDialog.TextLockCallback {
                    override fun onStateChanged(state: Int) {
                        if (state == 0) {
                            EventBus.getDefault().post(AdEvent3Alt())
                        }
                    }

                    override fun onFinished() {
                        // 切换为文字锁屏模式
                        if (detailAdapter is Detail4DynamicAdapter) {
                            detailAdapter.setAdapterModeAlt(AdapterMode.TEXT_LOCK)
                        }
                    }
                })).show()
    }

    /** 设置文字锁屏上报 */
    private fun reportSetTextLock(bean: WallPaperBean?) {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                contentId = bean?.id.toString()))
    }

    /** 记录浏览，并在列表布局后上报当前壁纸曝光 */
    private fun initDetailList() {
        WallPaperModuleHelper.incrementLaunchCount()
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView)?.post { reportExposure() }
    }

    /** 上报当前可见壁纸的曝光 */
    private fun reportExposure() {
        try {
            val firstVisibleItemPosition = (activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < detailAdapter.getItems().size) {
                val wallPaperBean = detailAdapter.getItems()[firstVisibleItemPosition] as WallPaperBean
                if (detailAdapter.getAdapterMode() == AdapterMode.COMMON) {
                    EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                            DetailPresenter.getSelectedCategory()?.name ?: "", wallPaperBean.id.toString(),
                            source = ActivityProvider.getPageTag(activity).getInfo(), contentType = StringDecoder.decode(if (wallpaperType == 0) "" else "")))
                    val record = ExposureRecord(wallPaperBean.id.toString(),
                            if (wallpaperType == 0) ExposureTypes.dynamicWallpaper() else ExposureTypes.staticWallpaper(),
                            ExposureScenes.detailPage())
                    record.setCategoryId(DetailPresenter.getSelectedCategory()?.id.toString())
                    record.setUserGroup(AppManager.getUserGroup().toString())
                    record.setUserLevel(AppManager.getUserLevel().toString())
                    ExposureReporter.report(record)
                } else if (detailAdapter.getAdapterMode() == AdapterMode.TEXT_LOCK) {
                    EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                            action = StringDecoder.decode(""), contentId = wallPaperBean.id.toString(),
                            source = TextLockManager.getPageTitle(ActivityProvider.getPageTag(activity).getInfo())))
                }
            }
        } catch (e: Exception) {
        }
    }

    /** 创建适配器 */
    fun createAdapter(): BaseDetailAdapter {
        val pageTag = ActivityProvider.getPageTag(activity)
        return when (pageTag) {
            PageTag.GUEST -> Detail4GuestAdapter(activity, dataHolder)
            PageTag.CHARGE_ANIM -> Detail4ChargeAdapter(activity, dataHolder)
            PageTag.MAKE_FOR_MINE -> {
                if (wallpaperType == 1) Detail4StaticMakeAdapter(activity, pageTag.getInfo(), dataHolder)
                else Detail4DynamicMakeAdapter(activity, pageTag.getInfo(), dataHolder)
            }

            else -> {
                if (wallpaperType == 1) {
                    // 壁纸详情页静态壁纸
                    if (AppManager.isIaaMode()) {
                        when (ChannelManager.getChannelId()) {
                            StringDecoder.decode("") -> FingerTipDetail4StaticAdapter(activity, pageTag.getInfo(), dataHolder)
                            else -> NatureDetail4StaticAdapter(activity, pageTag.getInfo(), dataHolder)
                        }
                    } else {
                        Detail4StaticAdapter(activity, pageTag.getInfo(), dataHolder)
                    }
                } else {
                    // 壁纸详情页动态壁纸
                    if (AppManager.isIaaMode()) {
                        when (ChannelManager.getChannelId()) {
                            StringDecoder.decode("") -> FingerTipNatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)

                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)

                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)

                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            StringDecoder.decode("") -> RouteServiceProvider.getNatureHelper()?.getDynamicAdapter(activity, pageTag.getInfo(), dataHolder) ?: NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                            else -> NatureDetail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder)
                        }
                    } else {
                        Detail4DynamicAdapter(activity, pageTag.getInfo(), dataHolder).also {
                            if (presenter?.getTargetScene() == DetailPresenter.TargetScene.SET_TEXT_LOCK) {
                                it.setAdapterModeAlt(AdapterMode.TEXT_LOCK)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 是否不为文字锁屏场景 */
    private fun isNotTextLockScene(): Boolean {
        return presenter?.getTargetScene() != DetailPresenter.TargetScene.SET_TEXT_LOCK
    }

    /** 条件弹窗引导：多壁纸功能 */
    private fun showMultiWallpaperGuide() {
        if (wallpaperType != 0) return

        val helper = WallPaperModuleHelper
        val hasSetBefore = helper.getSetCount(WallpaperEnumType.VideoWallpaper) > 0
        if (!hasSetBefore) return

        val launchCount = helper.getLaunchCount()
        if (launchCount <= 0) return

        if (GuideSetMultiWallpaperDialog.isGuideShown()) return
        if (AppManager.isIaaMode()) return

        GuideSetMultiWallpaperDialog.show(activity) {
            updateCurrentBean()
        }
    }

    /** 充电动画引导对话框 */
    private fun showChargeAnimGuide() {
        PopupDialogs.DialogBuilder(activity)
            .setDialogFactory(DialogFactory())
            .setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            .create(GuideSetChargeAnim4VideoCommunityDialog(activity, object : GuideSetChargeAnim4VideoCommunityDialog.ChargeCallback {
                override fun onStep(state: Int) {
                }

                override fun onConfirm() {
                    refreshCurrentItem()
                }
            }))
            .show()
    }
}
