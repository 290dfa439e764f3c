/*
 * Binds each page of the dynamic-wallpaper make detail screen. Each page shows the wallpaper image
 * over a zoomed player view with no controls, and wires the decorate, charge and set-wallpaper
 * buttons. Tapping the root shows or hides the floating panel, and the panel's shown state is kept
 * in itemView.tag. Each bound holder is stored in positionCache's holder map under its layout
 * position, and refreshItemAt looks it up there later.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.BoundItem
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.WallPaperVideoController

/**
 * 动态壁纸制作详情页 adapter
 */
class Detail4DynamicMakeAdapter(
    activity: AppCompatActivity,
    s: String?,
    positionCache: WallPaperVideoController
) :
    BaseDetailAdapter(activity, 0, s, R.layout.layout_wallpaper_detail_4_dynamic_make) {

    /**
     * This is shared with the caller. bindViewHolder writes its holder map, keyed by layout
     * position, and refreshItemAt reads it.
     */
    var positionCache: WallPaperVideoController

    private fun bindPlaceholder(holder: BaseViewHolder, bean: WallPaperBean) {
    }

    /**
     * Every bind starts with the panel shown and tag set to true, even on a recycled holder whose
     * panel was hidden.
     */
    private fun bindMedia1(holder: BaseViewHolder, bean: WallPaperBean) {
        showFloat(holder, bean)
        bindPlaceholder(holder, bean)

        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // This turns off the player's own playback controls.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false

        // This is set visible on every bind, whatever state the recycled view had, before the
        // image is loaded into it.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        val loadContext = getLoadContext()
        ImageLoader3.with(loadContext)
            .load(bean.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }



    private fun showFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        // True marks the panel as shown, and the flRoot click reads this back to pick the toggle
        // direction.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun hideFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }


    /**
     * Listeners are set again on every bind, so on a recycled holder the lambdas capture the
     * current bean.
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {

        holder.itemView.findViewById<ConstraintLayout>(R.id.clDecorate).setOnClickListener {

            bindDecorateAction(holder, bean)
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.clCharge).setOnClickListener {

            bindLikeAction(holder, bean)
        }
        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener {

            bridgeShowAdWithFlag(holder, bean)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {

            // For example, with tag true a tap hides the panel and sets tag to false, and the next
            // tap shows it again.
            if (holder.itemView.tag == true) {
                hideFloat(holder, bean)
            } else {
                showFloat(holder, bean)
            }
        }


    }


    /**
     * bindMedia1 runs first, so the tag is true before any listener can read it.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: WallPaperBean) {
        bindMedia1(holder, item)
        bindClickListeners(holder, item)
        val boundItem = BoundItem(holder, item)
        positionCache.getHolderMap().put(holder.layoutPosition, boundItem)
    }


    /**
     * This finds the holder bound at index and runs bindPlaceholder on it again. A missing entry
     * returns early and any exception is swallowed, so the call does nothing for positions that
     * were never bound.
     */
    override fun refreshItemAt(index: Int) {
        try {
            val get = positionCache.getHolderMap().get(index) ?: return
            bindPlaceholder(get.holder, get.bean)
        } catch (e: Exception) {
        }
    }

    init {
        // This assigns the constructor parameter to the property, which is declared without an
        // initializer.
        this.positionCache = positionCache
    }
}
