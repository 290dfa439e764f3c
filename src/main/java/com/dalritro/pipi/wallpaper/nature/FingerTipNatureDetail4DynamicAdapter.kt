/*
 * Backs a wallpaper detail list for dynamic (video) wallpapers: each bind fills an item's views,
 * wires its buttons and records the holder with its bean in dataSource.holderMap under the layout
 * position. Later refreshes for collect state, lock views and mode switches work only through that
 * map, so they reach only holders that have been bound. The adapter registers with EventBus when
 * built and unregisters in onRelease, and RefreshEvent2 triggers a redraw of every recorded lock
 * view. Whether the floating controls are shown is kept in the item view's tag as true or false.
 */
package com.dalritro.pipi.wallpaper.nature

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
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BoundItem
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.RefreshEvent2
import unnamed.StringDecoder
import unnamed.WallPaperVideoController

class FingerTipNatureDetail4DynamicAdapter(
    activity: AppCompatActivity, fromPage: String?,
    var dataSource: WallPaperVideoController,
) : BaseDetailAdapter(activity, 0, fromPage, R.layout.fingertip_layout_wallpaper_detail_4_dynamic) {

    init {
        // EventBus keeps a reference to this adapter from construction until onRelease unregisters
        // it, so onRelease has to run once the adapter is no longer used.
        EventBus.getDefault().register(this)
    }
    override fun onBindItem(holder: BaseViewHolder, item: WallPaperBean) {
        holder.bindItemContent(item)
        holder.bindClickListeners(item)
        // A later bind at the same position replaces the earlier entry, so refreshes act on the
        // holder most recently bound there.
        dataSource.holderMap[holder.layoutPosition] = BoundItem(holder, item)
    }

    /**
     * 绑定所有点击事件
     */
    private fun BaseViewHolder.bindClickListeners(bean: WallPaperBean) {
        itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener { onDownloadClick(bean) }
        itemView.findViewById<ImageView>(R.id.ivDecorate).setOnClickListener { onDecorateClick(bean) }
        itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener { onChargeClick(bean) }
        itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener { onSetWallpaperClick(bean) }
        itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener { onRootClick(bean) }
        itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener { onCollectClick(bean) }
        itemView.findViewById<ImageView>(R.id.ivMulticlass).setOnClickListener { onMulticlassClick(bean) }
    }

    /**
     * 绑定条目内容
     */
    private fun BaseViewHolder.bindItemContent(bean: WallPaperBean) {
        // COMMON shows the floating controls; every other mode hides them and shows the lock view
        // instead, matching what setAdapterModeAlt does for holders already bound.
        if (adapterMode == AdapterMode.COMMON) {
            showFloatLayout(bean)
        } else {
            hideFloatLayout()
            itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
        }
        bindCollectState(bean)
        bindLockView(bean)
        // The player view fills its bounds by zooming and shows no playback controls, while
        // ivDetail is made visible and loaded with the wallpaper image on every bind.
        itemView.findViewById<StyledPlayerView>(R.id.surfaceView).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
        }
        itemView.findViewById<ImageView>(R.id.ivDetail).apply {
            visibility = View.VISIBLE
            ImageLoader3.with(requireContext()).load(bean.wallpaperImg).into(this)
        }
    }



    override fun refreshItem(position: Int) {
        try {
            // If no holder was recorded for the position, the !! throws and the empty catch
            // swallows it, so refreshing an unbound position does nothing.
            val item = dataSource.holderMap[position]!!
            item.holder.bindCollectState(item.bean)
        } catch (e: Exception) {
        }
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Covers only holders in holderMap; each LockView rereads its state through refreshUi.
     */
    fun refreshAllLocks() {
        dataSource.holderMap.values.forEach {
            val lockView = it.holder.itemView.findViewById<LockView>(R.id.lockView)
            lockView.refreshUi()
        }
    }
    private fun BaseViewHolder.bindLockView(bean: WallPaperBean) {
        itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity).setWallPaperBean(bean).setFromPage(fromPage).refreshUi()
    }

    /**
     * Icon, count and name are all read again from the bean, so calling this after the bean
     * changes updates all three.
     */
    private fun BaseViewHolder.bindCollectState(bean: WallPaperBean) {
        updateCollectIcon(
            itemView.findViewById(R.id.ivCollect),
            bean.collectStatus
        )
        itemView.findViewById<TextView>(R.id.tvCollect).setCountTextAlt(bean.collectNum)
        itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName

    }
    private fun BaseViewHolder.showFloatLayout(bean: WallPaperBean) {
        // The tag records the float state for onRootClick; hideFloatLayout stores false the same
        // way.
        itemView.setTag(true)
        itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }
    private fun BaseViewHolder.hideFloatLayout() {
        itemView.setTag(false)
        itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    private fun BaseViewHolder.onRootClick(bean: WallPaperBean) {
        // Only a tag equal to true hides the layout; false or null shows it, so each tap flips the
        // state.
        if (itemView.getTag() == true) {
            hideFloatLayout()
        } else {
            showFloatLayout(bean)
        }
    }

    private fun BaseViewHolder.onDownloadClick(bean: WallPaperBean) {
        bindDownloadAction(this, bean)
    }

    private fun BaseViewHolder.onSetWallpaperClick(bean: WallPaperBean) {
        isAdShow(bean)
    }

    private fun BaseViewHolder.onChargeClick(bean: WallPaperBean) {
        bindLikeAction(bean)
    }

    private fun BaseViewHolder.onDecorateClick(bean: WallPaperBean) {
        bindDecorateAction(bean)
    }

    private fun BaseViewHolder.onCollectClick(bean: WallPaperBean) {
        // Taps on the collect icon within 1000 ms of the last accepted one are ignored, so a quick
        // double tap does not toggle collection twice.
        if (!DebouncingUtils.isValid(itemView.findViewById(R.id.ivCollect), 1000)) {
            return
        }
        bindCollectAction(bean)
    }

    /**
     * Records an analytics event with the wallpaper id and source page, then opens the multiclass
     * screen for this bean.
     */
    private fun onMulticlassClick(bean: WallPaperBean) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("xZ6T0bKx3ZCE"),
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+P"),
                StringDecoder.decode("yrOM0raP"),
                contentId = bean.id.toString(),
                eventFromPage = fromPageInfo,
                eventState = StringDecoder.decode("yLud0bG1")
            )
        )
        MulticlassWallpaperAct.start(activity, bean)
    }

    /**
     * Delivered on the main thread, because refreshAllLocks touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        refreshAllLocks()
    }
    override fun setAdapterModeAlt(mode: AdapterMode) {
        super.setAdapterModeAlt(mode)
        // Applies the new mode only to holders already recorded; items bound later get it from the
        // adapterMode check in bindItemContent. Modes other than these two change nothing here
        // beyond the super call.
        when (mode) {
            AdapterMode.COMMON -> {
                dataSource.holderMap.values.forEach {
                    it.holder.showFloatLayout(it.bean)
                    it.holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
                }
            }
            AdapterMode.TEXT_LOCK -> {
                dataSource.holderMap.values.forEach {
                    it.holder.hideFloatLayout()
                    val lockView = it.holder.itemView.findViewById<LockView>(R.id.lockView)
                    lockView.visibility = View.VISIBLE
                    lockView.refreshUi()
                }
            }
            else -> {
            }
        }
    }
}
