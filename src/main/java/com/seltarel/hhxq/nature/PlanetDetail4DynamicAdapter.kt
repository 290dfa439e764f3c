/*
 * Detail-page adapter that shows each wallpaper as a still image over a player view, with a lock
 * view and a floating panel. Every bound holder is stored with its bean in the shared controller's
 * holderMap, keyed by layout position. Rebinding, refresh events and mode changes later walk that
 * map rather than the adapter's data. The item view's tag records whether the floating panel is
 * shown. The instance registers with EventBus when created and unregisters in release().
 */
package com.seltarel.hhxq.nature

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BoundItem
import unnamed.GlideLoader
import unnamed.RefreshEvent2
import unnamed.WallPaperVideoController

/**
 * The holderMap inside itemRegistry is written by convert and read by bindPosition,
 * refreshLockViews and setAdapterModeAlt.
 */
class PlanetDetail4DynamicAdapter(
    activity: AppCompatActivity,
    fromPage: String?,
    var itemRegistry: WallPaperVideoController
) : BaseDetailAdapter(activity, 0, fromPage, R.layout.planet_layout_wallpaper_detail_4_dynamic) {

    init {
        // This instance receives RefreshEvent2 on the main thread until release() unregisters it.
        EventBus.getDefault().register(this)
    }

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // The tag is set together with visibility, so the root click listener knows to hide the
        // panel on the next tap.
        holder.itemView.setTag(true)
        holder.itemView.findViewById<View>(R.id.clFloat).visibility = View.VISIBLE
    }
    private val isTextLockMode: Boolean
        get() = getAdapterMode() === AdapterMode.TEXT_LOCK

    private fun hideFloatPanel(holder: BaseViewHolder) {
        holder.itemView.setTag(false)

        holder.itemView.findViewById<View>(R.id.clFloat).visibility = View.GONE
    }

    private fun bindLockView(holder: BaseViewHolder, bean: WallPaperBean) {
        holder
            .itemView
            .findViewById<LockView>(R.id.lockView)
            .setActivity(activity)
            .setWallPaperBean(bean)
            .setFromPage(from)
            .refreshUi()
    }

    /**
     * Resets an item to its lock state: panel hidden, lock view shown and refreshed, image shown
     * over a zoomed player without controls.
     */
    private fun bindDetailView(holder: BaseViewHolder, bean: WallPaperBean) {
        val surfaceView = holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.ivDetail)
        val lockView = holder.itemView.findViewById<LockView>(R.id.lockView)
        hideFloatPanel(holder)
        lockView.visibility = View.VISIBLE
        bindLockView(holder, bean)
        surfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        surfaceView.setUseController(false)
        imageView.visibility = View.VISIBLE
        GlideLoader.with(context).load(bean.wallpaperImg).into(imageView)
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        val ivCharge = holder.itemView.findViewById<View>(R.id.ivCharge)
        // findViewById may return null when this layout lacks an id, and the safe calls then skip
        // that listener.
        ivCharge?.setOnClickListener { bindLikeAction(bean) }
        val setWallpaper = holder.itemView.findViewById<View>(R.id.setWallpaper)
        setWallpaper?.setOnClickListener { bridgeShowRewardAd(holder, bean) }
        val flRoot = holder.itemView.findViewById<View>(R.id.flRoot)
        flRoot?.setOnClickListener {
            // the item view's tag tells whether the floating panel is shown
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder)
            } else {
                showFloatPanel(holder, bean)
            }
        }
        val ivMulticlass = holder.itemView.findViewById<View>(R.id.ivMulticlass)
        ivMulticlass?.setOnClickListener {
            MulticlassWallpaperAct.start(activity, bean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        refreshLockViews()
    }

    fun refreshLockViews() {
        // A recycled holder can be stored under several positions, so its lock view may be
        // refreshed more than once.
        itemRegistry.holderMap.values.forEach {
            it.holder.itemView.findViewById<LockView>(R.id.lockView).refreshUi()
        }
    }

    override fun bindPosition(position: Int) {
        try {
            // Positions that were never bound have no entry and are skipped.
            val boundItem = itemRegistry.holderMap[position]
            if (boundItem != null) {
                bindDetailView(boundItem.holder, boundItem.bean)
            }
        } catch (e: Exception) {
        }
    }

    override fun release() {
        super.release()
        EventBus.getDefault().unregister(this)
    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        bindDetailView(holder, bean)
        bindClickListeners(holder, bean)
        // The holder is recorded after binding, replacing any earlier entry for the same position.
        itemRegistry.holderMap[holder.layoutPosition] = BoundItem(holder, bean)
    }

    override fun setAdapterModeAlt(mode: AdapterMode) {
        super.setAdapterModeAlt(mode)
        itemRegistry.holderMap.values.forEach {
            val lockView = it.holder.itemView.findViewById<LockView>(R.id.lockView)

            // isTextLockMode is read after the super call, on each recorded holder. Text-lock mode
            // shows the refreshed lock view. Any other mode shows the panel and hides the lock
            // view.
            if (isTextLockMode) {
                hideFloatPanel(it.holder)
                lockView.visibility = View.VISIBLE
                lockView.refreshUi()

            } else {
                showFloatPanel(it.holder, it.bean)
                lockView.visibility = View.GONE
            }
        }
    }
}
