/*
 * Runs a paged list of landing previews in which only the selected row is live, and moves one
 * shared GL view and one shared element-group adapter into that row. selectPosition clears the old
 * row, gives the strip the group adapter and starts a LandingPreviewLoader that reports back
 * through onLoadReady or onLoadFailed. onLoadReady moves the GL view into the row and loads the
 * first element group. When that load finishes, renderHolder binds session data, attaches the
 * renderer, enables the set-wallpaper button and shows the strip. Callbacks match results to rows
 * by item id and by holders recorded at bind time.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.app.Activity
import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import unnamed.ActivityProvider
import unnamed.AppConfig
import unnamed.DeviceInfo
import unnamed.DownloadResultCallback
import unnamed.EventParams
import unnamed.EventReporter
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.LandingElementLoader
import unnamed.LandingPreviewLoader
import unnamed.LandingRenderer
import unnamed.LandingSessionManager
import unnamed.LandingWallpaperHelper
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

/**
 * 落地页专题adapter
 */
class LandingPreviewAdapter
    : BaseQuickAdapter<LandingBean, BaseViewHolder>(R.layout.item_landing_preview_list),
    LoadMoreAdapter, DownloadResultCallback {

    // Maps each adapter position at bind time to its holder so that async callbacks can reach the
    // selected row's views; entries are overwritten on rebind and never removed.
    private val holderMap = HashMap<Int, BaseViewHolder>()

    // Stays null until the first successful render, when attachRenderer creates it.
    private var renderer: LandingRenderer? = null
    // One GLSurfaceView for the whole list, moved into whichever row is selected.
    private var glSurfaceView: GLSurfaceView? = null
    // Is -1 until the first selectPosition; getItem() with no argument only works once a position
    // has been selected.
    private var selectedPosition = -1
    // Shared by all rows; only the selected row's strip holds it, and clearHolderViews detaches it
    // again.
    private val elementGroupAdapter = ElementGroupAdapter()

    override fun convert(holder: BaseViewHolder, item: LandingBean) {
        // 保存holder，用于renderer回调用
        holderMap[holder.layoutPosition] = holder
        // Resets every bound row to its idle state, so recycled holders never keep a live preview.
        bindLandingItem(holder, item)

        // Creating the GL view on first bind means it exists before any load callback tries to add
        // it; later calls return at once.
        ensureGlSurface()
    }

    // Acts only on the selected row's overlay; if no holder is recorded for that position, nothing
    // changes.
    private fun setLoadingVisible(visible: Boolean) {
        holderMap.get(selectedPosition)?.itemView?.findViewById<ConstraintLayout?>(R.id.landingPreviewLoading)
            ?.visibility = if (visible) {
            View.VISIBLE
        } else View.GONE
    }

    fun getItem(): LandingBean {
        return getItem(selectedPosition)
    }

    override fun onLoadFailed(id: Int) {
        // Drops stale results, e.g. the user moved from item 5 to item 6 before item 5 finished
        // loading.
        if (getItem().id != id) return
        setLoadingVisible(false)
        Toast.makeText(context, StringDecoder.decode("yYm+34yJ0ZWA34WI"), Toast.LENGTH_SHORT).show()
    }

    override fun onLoadReady(id: Int) {
        val item = getItem()
        if (item.id != id) return
        // Resets the highlight to index 0 so it matches the group loaded automatically below.
        elementGroupAdapter.selectedPosition = 0
        elementGroupAdapter.setElementGroups(item.elementGroup)

        // 渲染器已创建时，把GL视图重新加到当前条目
        renderer?.let {
            (glSurfaceView?.parent as? ViewGroup)?.removeView(glSurfaceView)
            // The removal above is required because Android throws when a view that still has a
            // parent is added again; the GL view then moves into the selected row's preview frame.
            holderMap[selectedPosition]?.itemView?.findViewById<FrameLayout>(R.id.landingPreviewView)
                ?.addView(glSurfaceView)
        }

        // Only the first group loads here, and it animates the preview image away; with no groups,
        // nothing renders and the set-wallpaper button stays disabled.
        if (item.elementGroup.isNotEmpty()) loadElementGroup(
            item.id,
            item.elementGroup[0],
            true
        )
    }

    // Sends the analytics event and the report on every call, even when the position is already
    // selected, before the early return below.
    fun selectPosition(position: Int) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("y6eF3ra50buq0pKs1o+P2ZuS17Ky2IyE"),
                null,
                StringDecoder.decode("y6qo0rS9"),
                null,
                getItem(position).id.toString(),
                0, null, ActivityProvider.resolve(activity).info
            )
        )
        EventReporter.report(
            EventParams(
                getItem(position).id.toString(),
                DeviceInfo.deviceId,
                AppConfig.version
            ).also { params ->
                params.setCategoryCode(category?.code ?: "")
                params.setFirstDayFlag(AppManager.firstDayFlag.toString())
                params.setUserSex(AppManager.userSex.toString())
            })
        // From here on, only a real change of position resets the rows and starts a load.
        if (position == selectedPosition) return

        // Must run before selectedPosition changes, because it clears the row at the old position.
        clearHolderViews()
        selectedPosition = position
        holderMap[selectedPosition]?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.adapter=elementGroupAdapter
        // Starts a new loader on each selection, with this adapter as its callback; results for
        // other ids are ignored.
        LandingPreviewLoader(this).load(getItem(selectedPosition))
    }

    /**
     * 初始化glSurface
     */
    private fun ensureGlSurface() {
        if (glSurfaceView != null) return
        glSurfaceView = GLSurfaceView(context)
        // The client version must be set before setRenderer, which GLSurfaceView requires.
        glSurfaceView!!.setEGLContextClientVersion(2)
    }

    /**
     * 首次创建渲染器并挂载GL视图，已创建时暂停再恢复
     */
    private fun attachRenderer() {
        // GLSurfaceView accepts setRenderer only once, so later renders keep the same renderer and
        // only cycle onPause and onResume.
        if (renderer == null) {
            renderer = LandingRenderer(context)
            glSurfaceView!!.setRenderer(renderer)
            holderMap[selectedPosition]?.itemView?.findViewById<FrameLayout>(R.id.landingPreviewView)
                ?.let {
                    it.addView(glSurfaceView)
                }
        } else {
            glSurfaceView?.onPause()
            glSurfaceView?.onResume()
        }
    }

    // Must be set through setActivityFor before the set-wallpaper click, which dereferences it
    // with !!.
    private var activity: Activity? = null
    // Supplies the category code for the report sent in selectPosition.
    var category: CategoryBean? = null

    fun setActivityFor(activity: Activity) {
        this.activity = activity
    }

    init {
        elementGroupAdapter.setItemClickListener { _, _, position ->
            // 不可重复点击
            if (elementGroupAdapter.selectedPosition == position) return@setItemClickListener

            // Updated before the load so that renderHolder and the wallpaper click read the new
            // index.
            elementGroupAdapter.selectedPosition = position
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6eF3ra50buq0pKs1o+P2ZuS17Ky2IyE"),
                    StringDecoder.decode("yLS20IWU"),
                    StringDecoder.decode("yLmy0byW"),
                    null,
                    null,
                    0, null, ActivityProvider.resolve(activity).info
                )
            )
            // Passes false, so switching groups does not replay the preview-image animation.
            loadElementGroup(
                getItem().id,
                elementGroupAdapter.elementGroups[position],
                false
            )
        }
    }

    // Shows the overlay, then builds a new LandingElementLoader for each call; the callback keeps
    // the animation flag for renderHolder.
    private fun loadElementGroup(
        id: Int,
        elementGroupBean: LandingElementGroupBean,
        animation: Boolean
    ) {
        setLoadingVisible(true)
        LandingElementLoader(id, object : DownloadResultCallback {
            override fun onLoadFailed(id: Int) {
                // Same staleness check as the adapter's own callbacks, based on the currently
                // selected item.
                if (getItem().id != id) return
                setLoadingVisible(false)
                Toast.makeText(
                    context,
                    StringDecoder.decode("yLS20IWU0Im634yQ1JGG2YCR3o272YKG3Le40r+Y1LKHyJ+20rS304WR"),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onLoadReady(id: Int) {
                if (getItem().id != id) return
                setLoadingVisible(false)
                // Renders only if a holder is still recorded for the selected position.
                holderMap[selectedPosition]?.let {
                    renderHolder(it, animation)
                }
            }
        }).loadElements(elementGroupBean)
    }

    // The work changes views, so it runs through postToMain, and it reads the selected item and
    // group when it runs, not when the load started.
    private fun renderHolder(holder: BaseViewHolder, animation: Boolean) {
        postToMain {
            LandingSessionManager.bindBeanKey(buildBeanKey(getItem()))
            LandingSessionManager.bindElementGroup(getItem().elementGroup[elementGroupAdapter.selectedPosition])
            attachRenderer()
            // Enabling the button only here keeps clicks blocked until a group has rendered.
            holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).isEnabled = true
            holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)?.visibility =
                View.VISIBLE
            if (animation) {
                // Hides the static preview image with a 1200 argument so the GL view beneath shows
                // through.
                AnimationUtils.animate(
                    holder.itemView.findViewById(R.id.landingPreviewImageView),
                    AnimationUtils.AnimationState.STATE_HIDDEN, 1200
                )
            }
        }
    }

    // For id 42 this gives "42" when make is false, and "42" plus a decoded suffix when make is
    // true.
    private fun buildBeanKey(bean: LandingBean): String {
        return "${bean.id}" + if (bean.make) StringDecoder.decode("ckRGUkNrWVBaUg==") else ""
    }

    private fun bindLandingItem(holder: BaseViewHolder, item: LandingBean) {
        ImageLoader3.with(context)
            .load(item.previewImage)
            .into(holder.itemView.findViewById<ImageView>(R.id.landingPreviewImageView))
        // Only a value of exactly 1 shows the label; both branches set visibility because holders
        // are recycled.
        if (item.vipFeatures == 1) {
            holder.itemView.findViewById<ImageView>(R.id.landingPreviewVipLabel).visibility =
                View.VISIBLE
        } else holder.itemView.findViewById<ImageView>(R.id.landingPreviewVipLabel).visibility =
            View.GONE
        // INVISIBLE keeps the strip's space; renderHolder shows it once a group has rendered.
        holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup).visibility =
            View.INVISIBLE
        holder.itemView.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)
            .layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Picks the button background from AppManager's natural-status setting.
        val res = if (AppManager.isNaturalStatusOn()) {
            R.drawable.bg_theme_c35_nature
        } else {
            R.drawable.bg_common_button_c35
        }
        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper)
            .setBackgroundResource(res)

        // Stays disabled until renderHolder enables it.
        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper).isEnabled = false
        holder.itemView.findViewById<BoomTextView>(R.id.landingSetWallpaper)
            .setOnClickListener {
                // Reads elementGroupAdapter.selectedPosition at click time, so the event and the
                // helper use the group shown now.
                EventTracker2.trackEvent(
                    StringDecoder.decode("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJK00IuMBR8B"),
                        StringDecoder.decode("y6eF3ra50buq0pKs1o+P2ZuS17Ky2IyE"),
                        StringDecoder.decode("xZ+L0Iya0ZKw0IuV"),
                        StringDecoder.decode("yrOM0raP"),
                        null,
                        item.id.toString() + StringDecoder.decode("DR4V") + item.elementGroup[elementGroupAdapter.selectedPosition].groupCode,
                        0, null, ActivityProvider.resolve(activity).info
                    )
                )
                EventReporter.report(EventParams(
                    item.id.toString(),
                    DeviceInfo.deviceId,
                    AppConfig.channel
                ).also { params ->
                    params.setCategoryCode(LandingPreviewActivity.pendingList?.code ?: "")
                    params.setFirstDayFlag(AppManager.firstDayFlag.toString())
                    params.setUserSex(AppManager.userSex.toString())
                })
                // The session starts before LandingWallpaperHelper handles the click.
                LandingSessionManager.startSession(context)
                LandingWallpaperHelper.onLandingClick(
                    activity!!,
                    item,
                    item.elementGroup[elementGroupAdapter.selectedPosition],
                    holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)
                )
            }
    }

    /**
     * 清除holder的子view
     */
    private fun clearHolderViews() {
        // Nothing has been attached yet before the first selection.
        if (selectedPosition == -1) return
        val holder = holderMap[selectedPosition]
        holder?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)
            ?.let {
                it.adapter = null
            }
        // Removing the children detaches the shared GL view from the old row, so onLoadReady can
        // add it to the new one.
        holder?.itemView?.findViewById<FrameLayout>(R.id.landingPreviewView)
            ?.let {
                it.removeAllViews()
            }
        holder?.itemView?.findViewById<ImageView>(R.id.landingPreviewImageView)
            ?.let {
                it.visibility = View.VISIBLE
            }
        holder?.itemView?.findViewById<ConstraintLayout>(R.id.landingPreviewLoading)
            ?.let {
                it.visibility = View.VISIBLE
            }
        holder?.itemView?.findViewById<RecyclerView>(R.id.landingPreviewElementGroup)
            ?.let {
                it.visibility = View.INVISIBLE
            }
    }

    fun getDetailVideoContainer(): ViewGroup {
        // Throws NullPointerException if the selected row has no recorded holder or no such frame,
        // e.g. before any selection.
        return holderMap[selectedPosition]?.itemView?.findViewById<FrameLayout>(R.id.flDetailVideoAd)!!
    }

}
