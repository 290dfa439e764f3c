/*
 * Binds one static wallpaper detail page per holder. bindMedia shows the float overlay, fills the
 * collect fields and sets the player view to zoom mode with no controller. It then loads the
 * wallpaper bitmap into ivDetail asynchronously. bindClickListeners wires set-wallpaper, download
 * and collect, each debounced to 1000 ms, plus a root tap that toggles the overlay. The overlay
 * state lives in itemView.tag. boundMediaItems lets a late bitmap callback detect that its holder
 * has since been rebound. Each bind also registers the holder and its item in dataSource.holderMap
 * under the layout position.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.WeakHashMap
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.BitmapTarget
import unnamed.BoundItem
import unnamed.ImageLoader3
import unnamed.Transition
import unnamed.WallPaperVideoController

/**
 * 指尖详情 静态壁纸详情adapter
 */
class FingerTipDetail4StaticAdapter(
    activity: AppCompatActivity,
    pageId: String?,
    kk: WallPaperVideoController
) : BaseDetailAdapter(
    activity, 1, pageId, R.layout.fingertip_layout_wallpaper_detail_4_static
) {
    /**
     * Holds the controller passed as the third constructor argument. Only its holderMap is used
     * here, and it is written on every bind.
     */
    var dataSource = kk

    // 记录每个holder当前绑定的条目
    private val boundMediaItems = WeakHashMap<BaseViewHolder, WallPaperBean>()

    /**
     * Media is bound before the listeners. The holderMap entry is keyed by layoutPosition, so a
     * later bind at the same position replaces the earlier entry.
     */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        bindMedia(holder, item)
        bindClickListeners(holder, item)
        // 记录当前位置绑定的条目
        dataSource.holderMap.put(holder.layoutPosition, BoundItem(holder, item))
    }

    /**
     * Position changes cause no work in this adapter.
     */
    override fun onPositionChanged(position: Int) {}

    private fun bindMedia(holder: BaseViewHolder, item: WallPaperBean) {
        // The overlay is made visible on every bind, so a hidden state left on a recycled holder
        // does not carry over to the new item.
        showFloat(holder, item)
        bindCollect(holder, item)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The item is recorded before the load starts so that the callback can check whether the
        // holder still shows this item.
        boundMediaItems[holder] = item
        ImageLoader3.with((getHostActivity())).asBitmap().load(item.wallpaperImg).into(object : BitmapTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // This is a reference check. For example, a holder bound to A is rebound to B
                // before A's bitmap arrives; the map now holds B, so A's bitmap is dropped instead
                // of overwriting B's image.
                if (boundMediaItems[holder] !== item) return
                holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(resource)
                loadFirstBigImage(holder.itemView.findViewById(R.id.ivDetail), item)
            }

            // Nothing is reset when the load is cleared, so ivDetail keeps whatever bitmap it last
            // received.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun bindCollect(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setCollectStatus(item.collectStatus)
        holder.itemView.findViewById<TextView>(R.id.tvCollect).setCountTextAlt(item.collectNum)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
    }

    private fun bindClickListeners(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            // DebouncingUtils ignores a second tap on the same view within 1000 ms, so repeated
            // taps trigger the ad flow only once.
            if (!DebouncingUtils.isValid(it, 1000)) return@setOnClickListener // 防止频繁点击
            bridgeShowAdWithFlag(holder, item)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivDownload), 1000)) return@setOnClickListener // 防止频繁点击
            bindDownloadAction(holder, item)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A tag of true means the overlay is showing. Any other value, including false or
            // null, makes the tap show the overlay.
            if (holder.itemView.tag == true) {
                hideFloat(holder, item)
            } else {
                showFloat(holder, item)
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000)) return@setOnClickListener // 防止频繁点击
            bindCollectAction(item)
        }
    }

    private fun showFloat(holder: BaseViewHolder, item: WallPaperBean) {
        // The tag must match the visibility set below, because the root click handler reads only
        // the tag to decide whether to hide or show.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun hideFloat(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        holder.itemView.tag = false
    }
}
