/*
 * Binds each dynamic wallpaper detail page: a video surface with a still cover image, a floating
 * panel of author, collect, tag and action controls, and a LockView overlay. Every convert call
 * records the holder and its bean in dataSource.holderMap. Mode switches, lock refreshes and
 * single-item refreshes later walk that map, so they reach only pages that have been bound. COMMON
 * mode shows the floating panel, while TEXT_LOCK hides it and shows the LockView. The adapter
 * registers on EventBus when constructed and unregisters only in onDestroy, so RefreshEvent2
 * delivery continues until onDestroy runs.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BoundItem
import unnamed.DialogHelper
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.RefreshEvent2
import unnamed.StringDecoder
import unnamed.WallPaperVideoController

class Detail4DynamicAdapter(
    activity: AppCompatActivity,
    fromPageAlt: String?,
    dataSource: WallPaperVideoController
) : BaseDetailAdapter(activity, 0, fromPageAlt, R.layout.layout_wallpaper_detail_4_dynamic) {

    /**
     * refreshLocks, refreshItem, convert and setAdapterModeAlt all go through this reference's
     * holderMap, so reassigning it changes which pages they reach.
     */
    var dataSource = dataSource

    init {
        // Registration happens at construction, so a RefreshEvent2 can arrive before any convert
        // call; refreshLocks then touches only what holderMap already holds.
        EventBus.getDefault().register(this)
    }


    private fun bindModeState(holder: BaseViewHolder, item: WallPaperBean) {

        // Any mode other than COMMON hides the panel and forces the LockView visible, while the
        // COMMON branch leaves the LockView's visibility as the view already had it.
        if (adapterMode == AdapterMode.COMMON) {
            showFloat(holder, item)
        } else {
            hideFloat(holder)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
        }

        // Details and lock state are rebound on every convert because holders are recycled and
        // would otherwise show the previous wallpaper's data.
        bindDetails(holder, item)
        bindLock(holder, item)
        //默认状态
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        //显示首帧
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader3.with(context)
            .load(item.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))

    }

    /**
     * Pushes activity, bean and fromPage into the LockView before refreshUi, so the refresh sees
     * this item's data.
     */
    private fun bindLock(holder: BaseViewHolder, item: WallPaperBean) {

        holder.itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity)
            .setWallPaperBean(item)
            .setFromPage(fromPage)
            .refreshUi()

    }


    private fun showFloat(holder: BaseViewHolder, item: WallPaperBean) {
        // The tag doubles as the panel-visible flag read by the flRoot click handler; in this
        // adapter only showFloat and hideFloat set it.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        // The VIP tag is rebound whenever the panel is shown, including through the flRoot toggle.
        bindVipTag(holder, item)
    }

    private fun hideFloat(holder: BaseViewHolder) {
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    /**VIp标志*/
    private fun bindVipTag(holder: BaseViewHolder, item: WallPaperBean) {
        if (item.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.VISIBLE
            // Outside IaaMode, or when getVipProduct returns null, the tag keeps whatever text it
            // already had.
            if (AppManager.instance.isIaaMode()) {
                val vipProduct = PayManager.instance.getVipProduct()
                vipProduct?.let {
                    holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).text =
                        StringDecoder.decode("wo6Q") + vipProduct.showAmount
                }
                }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.GONE
        }
    }

    private fun bindDetails(holder: BaseViewHolder, item: WallPaperBean) {
        //头像
        loadImage(
            context,
            holder.itemView.findViewById(R.id.imgAuthor),
            item.author?.headUrl
        )
        //收藏
        updateCollectIcon(
            holder.itemView.findViewById(R.id.ivCollect),
            item.collectStatus
        )
        //数量
        setCountTextAlt(
            holder.itemView.findViewById(R.id.tvCollect), item.collectNum
        )
        // The author line is a decoded prefix joined to designer; if designer were null, Kotlin's
        // string plus would append the word null.
        holder.itemView.findViewById<TextView>(R.id.tv_author).text =
            StringDecoder.decode("bQ==") + item.designer
        //标签
        showTagList(
            holder.itemView.findViewById(R.id.rcvDetailTag),
            item.tags
        )
        //描述
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
    }

    private fun bindIntegralEntrance(holder: BaseViewHolder) {
        DialogHelper.show(holder.itemView.findViewById(R.id.moveIntegralEntrance))
    }

    private fun bindClicks(holder: BaseViewHolder, item: WallPaperBean) {

        //点击头像
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener {
            // A property of another class can't be smart-cast after a null check, hence the !!
            // following the explicit check.
            if (item.author == null) return@setOnClickListener else AuthorUserInfoActivity.start(
            activity,
            item.author!!
        )
        }

        //下载
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            // Download, decorate, charge and set-wallpaper all delegate to base-adapter actions
            // with the same holder and bean.
            bindDownloadAction(holder, item)
        }

        //装饰
        holder.itemView.findViewById<ImageView>(R.id.ivDecorate).setOnClickListener {
            bindDecorateAction(holder, item)
        }

        //充电
        holder.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            bindChargeAction(holder, item)
        }

        //设置壁纸
        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener {
            bridgeShowAdWithFlag(holder, item)
        }

        // toggles the floating detail panel
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // Comparing with == true treats a null tag as hidden, so the first tap on a page that
            // was never shown or hidden opens the panel.
            if (holder.itemView.tag == true) {
                hideFloat(holder)
            } else {
                showFloat(holder, item)
            }
        }

        //收藏
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // isValid rejects a second tap on the same view within 1000 ms, so rapid taps can't
            // toggle collect twice.
            if (DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000)) {
                bindCollectAction(item)
            }
        }
        //多分类
        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass).setOnClickListener {
            //页面元素点击埋点
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.getParams(
                    page_id = StringDecoder.decode("yJK00IuMBR8B"),
                    page_name = StringDecoder.decode("xZ6T0bKx3ZCE"),
                    page_module_no = StringDecoder.decode("xbaf0ruc0ryT0pKs1o+P"),
                    page_module_name = StringDecoder.decode("yrOM0raP"),
                    element_no = item.id.toString(),
                    source = pageSource,
                    jump_type = StringDecoder.decode("yLud0bG1")
                )
            )
            // The tracking event is sent before the screen opens, so the click is recorded even if
            // start fails.
            MulticlassWallpaperAct.start(activity, item)
        }
        //文字锁屏
        holder.itemView.findViewById<ImageView>(R.id.ivTextLock).setOnClickListener {
            //页面元素点击埋点
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.getParams(
                    page_id = StringDecoder.decode("yJK00IuMBR8B"),
                    page_name = StringDecoder.decode("xZ6T0bKx3ZCE"),
                    page_module_no = StringDecoder.decode("y6ey0pyj3aWw"),
                    page_module_name = StringDecoder.decode("yrOM0raP"),
                    element_no = item.id.toString(),
                    source = pageSource,
                    jump_type = StringDecoder.decode("yLud0bG1")
                )
            )

            //业务功能点击埋点
            EventTracker2.trackEvent(
                StringDecoder.decode("WVRNQ25YW1Ja"),
                EventTracker2.getParams(
                    page_id = StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                    page_name = StringDecoder.decode("y6ey0pyj3aWw356L17ay2JWB"),
                    page_module_name = StringDecoder.decode("y6qo0rS9"),
                    element_no = item.id.toString(),
                    source = TextLockManager.getPageTitle(fromPage)
                )
            )

            // Two tracking events fire before the switch; switching mode then hides every bound
            // page's panel and shows its lock.
            setAdapterModeAlt(AdapterMode.TEXT_LOCK)
        }
    }



    fun refreshLocks() {
        // Only holders recorded by convert are refreshed; pages never bound are untouched.
        dataSource.holderMap.values.forEach {
            it.holder.itemView.findViewById<LockView>(R.id.lockView).refreshUi()
        }
    }

    /**
     * MAIN delivery is required because refreshLocks touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        refreshLocks()
    }

    override fun refreshItem(index: Int) {
        // Any exception is swallowed, so a stale or missing holder makes this a silent no-op
        // rather than a crash.
        try {
            dataSource.holderMap.get(index)?.let {
                // Only details (avatar, collect state and count, author, tags, description) are
                // rebound; mode, lock and click listeners stay as they were.
                bindDetails(it.holder, it.bean)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the bus would keep a reference to the adapter, and through it the activity
        // and views.
        EventBus.getDefault().unregister(this)
    }

    override fun convert(helper: BaseViewHolder, item: WallPaperBean) {
        bindModeState(helper, item)
        bindClicks(helper, item)
        // Listeners are reattached on every bind so their closures capture the current item rather
        // than a recycled one.
        bindIntegralEntrance(helper)
        //保存动态view
        dataSource.holderMap.put(helper.layoutPosition, BoundItem(helper, item))
    }

    override fun setAdapterModeAlt(mode: AdapterMode) {
        super.setAdapterModeAlt(mode)
        // Applies the mode to every page already in holderMap at once; pages bound later get it
        // through bindModeState's adapterMode check.
        when (mode) {
            AdapterMode.COMMON -> dataSource.holderMap.values.forEach {
                showFloat(it.holder, it.bean)
                // Unlike bindModeState, COMMON here hides the LockView explicitly, undoing a prior
                // TEXT_LOCK.
                it.holder.itemView.findViewById<LockView>(R.id.lockView).visibility =
                    View.GONE
            }
            AdapterMode.TEXT_LOCK -> dataSource.holderMap.values.forEach {
                hideFloat(it.holder)
                it.holder.itemView.findViewById<LockView>(R.id.lockView).apply {
                    visibility = View.VISIBLE
                    refreshUi()
                }
            }
            else -> {}
        }
    }

}
