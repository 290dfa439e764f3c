/*
 * Binds each page of the guest detail screen. Each page shows the wallpaper image over a zoomed
 * player view with no controls. Tapping the root shows or hides an overlay group, and the group's
 * shown state is kept in itemView.tag. The set-wallpaper step is overridden to open the privacy
 * dialog. Bound holders are stored in positionCache under their layout position.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.BoundItem
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.WallPaperVideoController

class Detail4GuestAdapter(activity: AppCompatActivity, positionCache: WallPaperVideoController) :
    BaseDetailAdapter(
        activity,
        0,
        StringDecoder.decode("SkRQREU="),
        R.layout.layout_wallpaper_detail_4_guest
    ) {

    var positionCache: WallPaperVideoController

    /**
     * This ignores item and isImage, so every set request on this screen opens the privacy dialog
     * instead.
     */
    override fun bindSetWallpaperAction(
        holder: BaseViewHolder,
        item: WallPaperBean,
        isImage: Boolean,
    ) {
        AppManager.instance.showPrivacyDialog(activity)
    }

    /**
     * bindMedia runs first, so the tag is true before the root click listener can read it.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: WallPaperBean) {
        bindMedia(holder, item)
        bindClickListeners(holder, item)
        val boundItem = BoundItem(holder, item)
        positionCache.getHolderMap().put(holder.layoutPosition, boundItem)
    }

    /**
     * The button id here is tvSetWallpaper, not the setWallpaper id used by the make layout.
     */
    private fun bindClickListeners(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {

            bridgeShowAdWithFlag(holder, item)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A tag of true means the group is shown, so this tap hides it, and any other tag
            // value shows it.
            if (holder.itemView.tag == true) {
                hideGroup(holder, item)
            } else {
                showGroup(holder, item)

            }
        }
    }


    /**
     * The group is shown on every bind, so a recycled holder always comes back with its overlay
     * visible.
     */
    private fun bindMedia(holder: BaseViewHolder, item: WallPaperBean) {
        showGroup(holder, item)

        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false

        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        val loadContext = getLoadContext()
        ImageLoader3.with(loadContext)
            .load(item.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }


    private fun showGroup(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.tag = true
        // A ConstraintLayout Group applies this visibility to every view it references at once.
        holder.itemView.findViewById<Group>(R.id.group).visibility = View.VISIBLE
    }

    private fun hideGroup(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.findViewById<Group>(R.id.group).visibility = View.GONE
    }

    init {
        // This assigns the constructor parameter to the property, which is declared without an
        // initializer.
        this.positionCache = positionCache
    }
}
