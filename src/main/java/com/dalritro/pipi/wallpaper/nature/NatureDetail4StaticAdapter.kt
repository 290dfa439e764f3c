/*
 * Binds each page of a static wallpaper detail list. It loads the wallpaper bitmap into the page,
 * wires a set-wallpaper button and a tap-to-toggle overlay, and records the holder and bean in the
 * controller's holderMap, keyed by layout position. rebindItem later looks a position up in that
 * map to refresh that page. The item view's tag holds a Boolean for whether the overlay is shown.
 * The image view's keyed tag holds the bean, so a late bitmap load can tell whether the view has
 * since been rebound.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.BitmapTarget
import unnamed.BoundItem
import unnamed.ImageLoader3
import unnamed.Transition
import unnamed.WallPaperVideoController

class NatureDetail4StaticAdapter(
    activity: AppCompatActivity,
    category: String?,
    var controller: WallPaperVideoController,
) : BaseDetailAdapter(
    activity,
    1, category,
    R.layout.layout_wallpaper_detail_4_static_nature
) {

    override fun rebindItem(position: Int) {
        try {
            // A position with no entry gives null, so the !! throws and the catch swallows it, and
            // the call then does nothing.
            val item = controller.holderMap[position]
            refreshItem(item!!.holder, item.bean)
        } catch (e: Exception) {
        }
    }

    private fun refreshItem(holder: BaseViewHolder, bean: WallPaperBean?) {
    }

    private fun showFloatView(holder: BaseViewHolder, bean: WallPaperBean?) {
        // toggleFloatView reads this true tag as meaning the overlay is shown, so the tag is set
        // together with the visibility to keep the two in step.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility =
            View.VISIBLE
    }

    private fun hideFloatView(holder: BaseViewHolder, bean: WallPaperBean?) {
        val clFloat = holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat)
        clFloat.visibility = View.GONE
        holder.itemView.tag = false
    }

    override fun bindWallpaperItem(holder: BaseViewHolder, bean: WallPaperBean) {
        bindWallpaperImage(holder, bean)
        bindClickListeners(holder, bean)
        // The key is layoutPosition, so a later bind at the same position replaces the entry that
        // rebindItem reads.
        controller.holderMap[holder.layoutPosition] = BoundItem(holder, bean)
    }

    private fun bindWallpaperImage(holder: BaseViewHolder, bean: WallPaperBean) {
        // Every bind starts with the overlay visible and the tag true, whatever state a recycled
        // view was left in.
        showFloatView(holder, bean)
        refreshItem(holder, bean)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // Tagging the view with this bean lets the async callback below tell whether the view was
        // rebound to another bean before the bitmap arrived.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)
        ImageLoader3.with(context)
            .asBitmap()
            .load(bean.wallpaperImg)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // This is an identity check. If a recycled holder now shows a different bean,
                    // the stale bitmap is dropped and not displayed.
                    if (holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                            .getTag(R.id.ivDetail) !== bean
                    ) return
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                        .setImageBitmap(resource)
                    loadFirstBigImage(holder.itemView.findViewById(R.id.ivDetail), bean)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<LinearLayout>(R.id.setWallpaper)
            .setOnClickListener { v -> onSetWallpaperClick(holder, bean, v) }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot)
            .setOnClickListener { v -> toggleFloatView(holder, bean, v) }
    }

    // ==================== Click handlers ====================

    private fun onSetWallpaperClick(
        holder: BaseViewHolder,
        bean: WallPaperBean,
        view: View?,
    ) {
        // A click on the same view within 1000 ms of the last accepted click is ignored, so a
        // double tap triggers only one call.
        if (!DebouncingUtils.isValid(view, 1000)) return
        bridgeShowAdWithFlag(holder, bean)
    }

    private fun toggleFloatView(
        holder: BaseViewHolder,
        bean: WallPaperBean,
        view: View?,
    ) {
        // Any tag other than true counts as hidden, so the tap then shows the overlay.
        if (holder.itemView.tag == true) {
            hideFloatView(holder, bean)
        } else {
            showFloatView(holder, bean)
        }
    }
}
