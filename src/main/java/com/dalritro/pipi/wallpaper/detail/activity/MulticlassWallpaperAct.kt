package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GalleryLayoutManager
import com.dalritro.pipi.wallpaper.base.custom.HorizontalDecoration
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.MakeSure4UseMulticlassWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.elment.RecommendWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.view.MulticlassAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.R
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_multiclass_wallpaper.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.StringDecoder
import unnamed.ConfirmCallback
import unnamed.BoundItem
import unnamed.AdContainer
import unnamed.RefreshEvent
import unnamed.SetResultEvent
import unnamed.WallpaperCountEvent
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.Callback2
import unnamed.AdController
import unnamed.AdListener3
import unnamed.DialogFactory
import unnamed.MulticlassBean
import unnamed.PageTagHelper

class MulticlassWallpaperAct : BaseActivity() {

    companion object {

        var destroyCallback: () -> Unit = {}

        var currentPosition: Int = 0

        var beanExtraKey = StringDecoder.decode("")

        var listExtraKey = StringDecoder.decode("")

        fun canAdd(count: Int): Boolean {
            if (currentPosition + count > 10) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return false
            }
            return true
        }

        fun start(context: Context, wallPaperBean: WallPaperBean?, pageTag: PageTag = PageTag.UNKNOWN) {
            var bean = wallPaperBean
            val list = MulticlassWallpaperSetHelper.getMulticlassBean()?.wallPapers()
            // 已满 10 张时不再带入新壁纸
            if ((list ?: ArrayList<WallPaperBean>()).size >= 10) {
                ToastUtils.showShort(StringDecoder.decode(""))
                bean = null
            }
            val intent = Intent(context, MulticlassWallpaperAct::class.java)
            PageTagHelper.putPageTag(intent, pageTag)
            if (bean != null) {
                intent.putExtra(beanExtraKey, GsonUtils.toJson(bean))
            }
            context.startActivity(intent)
        }

        fun startWithList(context: Context, wallPaperList: ArrayList<WallPaperBean>, pageTag: PageTag = PageTag.VIDEO_COMMUNITY) {
            val intent = Intent(context, MulticlassWallpaperAct::class.java)
            PageTagHelper.putPageTag(intent, pageTag)
            intent.putExtra(listExtraKey, GsonUtils.toJson(wallPaperList))
            context.startActivity(intent)
        }
    }


    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.volume = 0f
        }
    }

    private var currentBoundItem: BoundItem? = null

    var selectedIndex: Int = 0

    var wallpapers: ArrayList<WallPaperBean> = arrayListOf()

    var multiclassAdapter: MulticlassAdapter = MulticlassAdapter()

    private var wallpaperChanged = false

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {

            try {
                val nk = msg.obj as BoundItem
                selectedIndex = msg.arg1
                bindTo(nk)
            } catch (_: Exception) {

            }
        }
    }

    private fun bindTo(nk: BoundItem) {
        // 1. 如果当前正在播放，先暂停
        if (exoPlayer.isPlaying) exoPlayer.pause()

        // 2. 将 Player 从旧 View 摘除，并重新显示封面
        currentBoundItem?.run {
            exoPlayer.clearVideoTextureView(viewHolder().itemView.findViewById(R.id.playerView))
            viewHolder().itemView.findViewById<ImageView>(R.id.imgCover).visibility = View.VISIBLE
        }

        currentBoundItem = nk

        // 3. 将 Player 绑给新 View
        exoPlayer.setVideoTextureView(nk.viewHolder().itemView.findViewById(R.id.playerView))

        //设置视频源
        resolveUri(nk.wallPaperBean())?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it))
            exoPlayer.prepare()
            exoPlayer.play()
        }
        //记录当前绑定的播放器
        currentBoundItem = nk
    }

    private fun onPreviewSelected(act: MulticlassWallpaperAct, event: RefreshEvent) {
        try {
            act.wallpaperChanged = true
            Tag.logWithTag(StringDecoder.decode("") + event)
            val wallPapers = event.wallPapers()
            // 末尾的占位项不计入数量
            val newCount = wallPapers.size + act.multiclassAdapter.data.size - 1
            if (newCount > 10) {
                return
            }
            val oldTailIndex = act.multiclassAdapter.data.size - 1
            act.multiclassAdapter.data.addAll(act.multiclassAdapter.data.size - 1, wallPapers)

            currentPosition = act.multiclassAdapter.data.size - 1
            act.multiclassAdapter.notifyDataSetChanged()
            act.rcvList.smoothScrollToPosition(oldTailIndex)
            EventBus.getDefault().post(WallpaperCountEvent(currentPosition))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun applyTextureTransform(playerView: TextureView, viewWidth: Float, viewHeight: Float, vw: Float, vh: Float) {
        // 等比缩放铺满 View（居中裁剪），超出部分裁掉
        try {
            val matrix = Matrix()

            val scaleX = viewWidth / vw
            val scaleY = viewHeight / vh
            // 先抵消 TextureView 默认的拉伸
            matrix.postScale(vw / viewWidth, vh / viewHeight)
            if (scaleX < scaleY) {
                matrix.preScale(scaleY, scaleY)
                // 水平居中
                matrix.postTranslate((viewWidth - vw * scaleY) / 2, 0f)
            } else {
                matrix.preScale(scaleX, scaleX)
                // 垂直居中
                matrix.postTranslate(0f, (viewHeight - vh * scaleX) / 2)
            }
            playerView.setTransform(matrix)
            playerView.postInvalidate()
        } catch (_: Exception) {
        }
    }


    /**
     * 接收选中的壁纸，插入到末尾占位项之前
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        runOnUiThread {
            onPreviewSelected(this, event)
        }
    }

    /**
     * 设置成功后展示设置成功页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SetResultEvent) {
        if (event.isSuccess()) {
            performSetAll()
        }
    }

    override fun getLayoutId() = R.layout.activity_multiclass_wallpaper

    override fun prepareData() {
        super.prepareData()
        EventBus.getDefault().register(this)
        if (pageTag() == PageTag.VIDEO_COMMUNITY) {
            loadWallpapersFromIntent()
        } else {
            loadWallpapersFromBeanIntent()
        }
    }

    override fun initData() {
        super.initData()
        multiclassAdapter.setList(wallpapers)
    }

    override fun onStart() {
        super.onStart()
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
    }

    private fun loadWallpapersFromBeanIntent() {
        wallpapers.clear()
        val bean = MulticlassWallpaperSetHelper.getMulticlassBean()
        if (bean != null) {
            bean.wallPapers()?.let {
                wallpapers.addAll(it)
            }
        }
        var wallPaperImage: WallPaperBean? = null
        try {
            wallPaperImage = GsonUtils.fromJson(this.intent.getStringExtra(beanExtraKey), WallPaperBean::class.java)
        } catch (_: Exception) {
        }
        currentPosition = wallpapers.size
        if (wallPaperImage != null) {
            wallpapers.add(wallPaperImage)
        }
        wallpapers.add(WallPaperBean().apply { isOccupy = true })
    }


    private fun loadWallpapersFromIntent() {
        wallpapers.clear()
        val listExtra = this.intent.getStringExtra(listExtraKey)
        var ar: ArrayList<WallPaperBean>? = null
        try {
            ar = GsonUtils.fromJson<ArrayList<WallPaperBean>>(listExtra, GsonUtils.getListType(WallPaperBean::class.java))
        } catch (_: Exception){
        }
        currentPosition = wallpapers.size
        if (ar != null) {
            wallpapers.addAll(ar)
        }
        wallpapers.add(WallPaperBean().apply { isOccupy = true })
    }

    private fun resolveUri(bean: WallPaperBean): Uri? {
        var uri: Uri? = null
        // 1. 本地缓存文件
        val cached = WallPaperModuleHelper.getWallpaperFilePath(this, bean)
        File(cached).takeIf { it.exists() }?.let {
            uri = Uri.fromFile(it)
        }
        if (uri == null) {
            val local = WallPaperModuleHelper.getLocalWallpaperPath(this, bean)
            File(local).takeIf { it.exists() }?.let {
                uri = Uri.fromFile(it)
            }
        }
        // 2. 远程地址（优先 videoUrl，再用 downloadUrl）
        if (uri == null) {
            val url = bean.videoUrl
            uri = if (!TextUtils.isEmpty(url)) {
                Uri.parse(url)
            } else {
                Uri.parse(bean.downloadUrl)
            }
        }
        return uri
    }

    private fun openWallpaperList(type: MulticlassWallpaperListAct.PostType) {
        val lastIndex = multiclassAdapter.data.size - 1
        val current = if (lastIndex < 0) 0 else lastIndex
        val intent = Intent(this, MulticlassWallpaperListAct::class.java)
        intent.putExtra(MulticlassWallpaperListAct.postTypeKey, type.code)
        intent.putExtra(StringDecoder.decode(""), current)
        startActivity(intent)

    }

    override fun initViews() {
        super.initViews()
        rcvList.layoutManager = GalleryLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcvList.addItemDecoration(HorizontalDecoration())
        PagerSnapHelper().attachToRecyclerView(rcvList)
        rcvList.adapter = multiclassAdapter

        rcvMultiModeList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcvMultiModeList.adapter = autoModeAdapter
        autoModeAdapter.setList(mutableListOf(AutoMode.DOUBLE_CLICK, AutoMode.ONE_HOUR, AutoMode.SIX_HOUR, AutoMode.TEN_HOUR))

        cbVoice.isCheck = !WallPaperModuleHelper.isSetTipEnabled()
        cbAutoMode.isCheck = MulticlassWallpaperSetHelper.isAutoEnabled()
        setRecyclerVisible(cbAutoMode.isCheck)

        // 默认定位到最后一张壁纸（末尾占位项之前），不足则为 0
        val defaultIndex = (wallpapers.size - 2).takeIf { it >= 0 } ?: 0

        rcvList.smoothScrollToPosition(defaultIndex)
    }

    override fun bindListeners() {
        super.bindListeners()
        // 课程按钮
        tvCourse.setOnClickListener {
            onCourseClicked(this, it)
        }
        // 收藏列表按钮
        imgCol.setOnClickListener {
            onCollectClicked(this, it)
        }
        // 下载列表按钮
        imgDown.setOnClickListener {
            onDownloadClicked(this, it)
        }
        // 历史记录按钮：打开历史列表页
        imgHistory.setOnClickListener {
            onHistoryClicked(this, it)
        }
        multiclassAdapter.setOnItemClickListener { adapter, view, position ->
            onAutoModeItemClick(adapter as MulticlassAdapter, view, position)
        }
        multiclassAdapter.setCloseCallback(object : Callback2<Int> {
            override fun call(t: Int) {
                selectedIndex = t
                // 条目变化后数量减一，并延迟播放该位置
                currentPosition = currentPosition - 1
                handler.postDelayed({
                    scrollToIndex(t)
                }, 500)
            }
        })
        //设置按钮
        tvSet.setOnClickListener {
            onSetClicked(this, it)
        }
        // 返回按钮
        imgBack.setOnClickListener {
            onBackClicked(this, it)
        }
        // 滚动停止后播放最后一个完全可见的条目
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (rcvList == null) {
                        return
                    }
                    val lm = rcvList.layoutManager as LinearLayoutManager
                    val pos = lm.findLastCompletelyVisibleItemPosition()
                    scrollToIndex(pos)
                }
            }
        })
        exoPlayer.addListener(object : Player.Listener {

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.logWithTag(StringDecoder.decode(""))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                // 按视频尺寸调整 TextureView 的变换
                currentBoundItem?.run {
                    val playerView = viewHolder()?.itemView?.findViewById<TextureView>(R.id.playerView)

                    if (playerView != null) {
                        applyTextureTransform(
                            playerView,
                            playerView.measuredWidth.toFloat(),
                            playerView.measuredHeight.toFloat(),
                            videoSize.width.toFloat(),
                            videoSize.height.toFloat()
                        )
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.logWithTag(StringDecoder.decode("") + error.errorCodeName)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    Tag.logWithTag(StringDecoder.decode(""))
                    currentBoundItem?.viewHolder()?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility = View.GONE
                }

            }
        })
        this.autoModeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(this, adapter, view, position)
        }
        cbVoice.setOnClickListener {
            onVoiceClicked(this, it)
        }
        cbAutoMode.setOnClickListener {
            onAutoModeClicked(this, it)
        }
    }

    private fun onCourseClicked(act: MulticlassWallpaperAct, view: View) {
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        // 打开课程弹窗
        CourseDialogLauncher.showAccessible(act)
    }

    private fun onCollectClicked(act: MulticlassWallpaperAct, view: View) {
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        act.openWallpaperList(MulticlassWallpaperListAct.PostType.COL)
    }

    private fun onDownloadClicked(act: MulticlassWallpaperAct, view: View) {
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        act.openWallpaperList(MulticlassWallpaperListAct.PostType.DOWNLOAD)
    }

    private fun onHistoryClicked(act: MulticlassWallpaperAct, view: View) {
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        act.openWallpaperList(MulticlassWallpaperListAct.PostType.HISTORY)
    }

    private fun onSetClicked(act: MulticlassWallpaperAct, view: View) {
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        act.onSetAllClicked()
    }

    private fun onBackClicked(act: MulticlassWallpaperAct, view: View) {
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        act.onBackPressed()
    }

    private fun onSetAllClicked() {
        if (nonOccupiedWallpapers().size < 2) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        execSet {
            onPlayerOpened()
        }
    }

    private fun nonOccupiedWallpapers(): ArrayList<WallPaperBean> {
        return multiclassAdapter.data.filter { !it.isOccupy }.toCollection(ArrayList())
    }

    private fun performSetAll() {
        wallpaperChanged = false
        WallPaperModuleHelper.showSetSuccess(
            this,
            SetSuccessScene.MULTICLASS_WALLPAPER, null, pageTag()
        )
    }

    private fun scrollToIndex(index: Int) {
        if (index >= 0 && index < multiclassAdapter.holderMap.size) {
            val boundItem = multiclassAdapter.holderMap[index]
            Tag.logWithTag(StringDecoder.decode("") + index + StringDecoder.decode("") + boundItem?.wallPaperBean()?.wallpaperName)
            handler.removeCallbacksAndMessages(null)
            // 延迟播放，避免快速滑动时频繁切换
            handler.sendMessageDelayed(handler.obtainMessage(4096, index, 0, boundItem), 500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 50005 && WallPaperModuleHelper.isVideoWallpaperActive(this)) {
            performSetAll()
        }
    }

    override fun onBackPressed() {
        if (wallpaperChanged) {
            MakeSure4UseMulticlassWallpaperDialog.show(this,
                {
                    super.onBackPressed()
                }, {
                    onSetAllClicked()
                })
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        exoPlayer.release()
        handler.removeCallbacksAndMessages(null)
        destroyCallback.invoke()
        destroyCallback = {}
    }


    var autoModeAdapter: AutoModeListAdapter = AutoModeListAdapter()

    private fun isAdAllowed() = !AdManager.canShowAd() || AppManager.isIapMode()

    private fun onPlayerOpened() {
        val list = nonOccupiedWallpapers()
        if (list.size < 2) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // 记录是否需要提示设置
        WallPaperModuleHelper.setSetTipEnabled(!cbVoice.isCheck)
        MulticlassWallpaperSetHelper.setAutoEnabled(cbAutoMode.isCheck)
        if (cbAutoMode.isCheck) {
            MulticlassWallpaperSetHelper.setAutoMode(autoModeAdapter.currentMode())
        }
        Tag.logWithTag(StringDecoder.decode(""))

        val bean = MulticlassBean()
        bean.setCurrentIndex(selectedIndex)
        bean.setWallpapers(list)
        MulticlassWallpaperSetHelper.setMulticlassWallpaper(this, bean)
    }

    private fun onVoiceClicked(act: MulticlassWallpaperAct, it: View) {
        act.wallpaperChanged = true
        val pressed = !act.cbVoice.isCheck
        //埋点
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (pressed) "" else "")
            )
        )
        act.cbVoice.isCheck = pressed
    }

    private fun onAutoModeClicked(act: MulticlassWallpaperAct, view: View) {
        act.wallpaperChanged = true
        var destination: String = ""
        try {
            destination = act.autoModeAdapter.data[act.autoModeAdapter.selectedPosition()].des
        } catch (_: Exception) {
        }
        val pressed = !act.cbAutoMode.isCheck
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (pressed) "" else ""),
                destination
            )
        )
        act.cbAutoMode.isCheck = pressed
        act.setRecyclerVisible(act.cbAutoMode.isCheck)
    }

    private fun setRecyclerVisible(visible: Boolean) {
        rcvMultiModeList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onItemSelected(act: MulticlassWallpaperAct, adapter: BaseQuickAdapter<*, *>, it: View, position: Int) {
        act.wallpaperChanged = true
        act.autoModeAdapter.setSelectedPosition(position)
        act.autoModeAdapter.notifyDataSetChanged()
    }

    private fun onAutoModeItemClick(adapter: MulticlassAdapter, it: View, position: Int) {
        // 点击末尾占位项时弹出推荐壁纸弹窗
        if (adapter.data[position].isOccupy) {
            //埋点
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

            DialogFactory.DialogBuilder(this).setCancelable(true).setContent(RecommendWallpaperDialog(this)).show()
        }
    }

    class AutoModeListAdapter : BaseQuickAdapter<AutoMode, BaseViewHolder>(R.layout.item_auto_change_mode_for_multi_wallpaper) {

        private var selectedPosition = 0

        fun selectedPosition(): Int = selectedPosition

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun currentMode(): AutoMode = data[selectedPosition]

        override fun convert(helper: BaseViewHolder, item: AutoMode) {
            val tvDes = helper.itemView.findViewById<TextView>(R.id.tvDes)
            tvDes.text = item.des
            if (helper.layoutPosition == selectedPosition) {
                tvDes.setBackgroundResource(R.drawable.bg_common_button_c24)
                tvDes.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                tvDes.setBackgroundResource(R.drawable.bg_f6f7f9_c24)
                tvDes.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    private fun execSet(action: () -> Unit) {
        if (isAdAllowed()) {
            action.invoke()
            return
        }

        val success = object : ConfirmCallback {
            override fun onConfirm() {
                AppManager.showPrivacyDialog(StringDecoder.decode(""), 1)
                val AD_44027Listener = AdController.Builder(AdTag.AD_44027)
                    .withBypassChecks()
                    .withAdView(AdContainer())
                    .withListener(object : AdListener3() {
                        override fun onAdClosed(controller: AdController) {
                            action.invoke()
                        }

                        override fun onAdShown(controller: AdController) {
                            action.invoke()
                        }

                        override fun onAdClicked(controller: AdController) {
                            AppManager.hidePrivacyDialog()
                        }

                        override fun onAdFailed(controller: AdController) {
                            AppManager.hidePrivacyDialog()
                            action.invoke()
                        }
                    })
                    .build()
                AD_44027Listener.load(this@MulticlassWallpaperAct)

            }
        }
        val eventBean = EventHelper()
        eventBean.bean = PetDetailAct.instance
        eventBean.actionType = FunctionScene.SET_MULTICLASS_WALLPAPER.code
        eventBean.setFromPage(StringDecoder.decode(""))
        WallPaperModuleHelper.showSinglePay(this, eventBean, success)
    }
}
