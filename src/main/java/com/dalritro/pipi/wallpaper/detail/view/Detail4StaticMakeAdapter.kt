/*
 * Binds one static wallpaper detail page: it shows the set-wallpaper button, loads the wallpaper
 * as a bitmap into the detail image view, and lets a tap on the root toggle that button. The item
 * view's tag records whether the button is shown, and showSetWallpaperButton and
 * hideSetWallpaperButton keep that tag and the button's visibility in step. Each bind also stores
 * the holder and item in the controller's holderMap under the holder's layout position.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.BitmapTarget
import unnamed.BoundItem
import unnamed.ImageLoader3
import unnamed.ImageTransition
import unnamed.WallPaperVideoController

/**
 * 详情页 静态详情内容适配器
 */
class Detail4StaticMakeAdapter(activity: AppCompatActivity, typeName: String?, var objectView: WallPaperVideoController) : BaseDetailAdapter(activity, 1, typeName, R.layout.layout_wallpaper_detail_4_static_make){

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {

        // Resetting to shown on every bind keeps a recycled view from carrying over the hidden
        // state of the page it showed before.
        showSetWallpaperButton(holder, item)

        with(holder.itemView.findViewById<ImageView>(R.id.ivDetail)) {
            visibility = View.VISIBLE
            // Tagging the image view with its item lets the async callback tell whether this view
            // has since been bound to another item.
            setTag(R.id.ivDetail, item)
            ImageLoader3.with(this@Detail4StaticMakeAdapter.context)
                .asBitmap()
                .load(item.wallpaperImg)
                .into(object : BitmapTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                        // Identity check: if the holder was rebound to a different item before the
                        // bitmap arrived, the stale bitmap is dropped.
                        if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== item) return
                        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(resource)

                        // Runs only after the bitmap has been applied to the view of the item that
                        // is still bound.
                        loadFirstBigImage(holder.itemView.findViewById(R.id.ivDetail), item)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            // A tap within 1000 ms of the last accepted tap on this view is ignored, so a burst of
            // taps starts the flow only once.
            if(!DebouncingUtils.isValid(it, 1000L)){
                return@setOnClickListener
            }

            bridgeShowAdWithFlag(holder, item)
        }
        // The tag flips on each tap, e.g. true hides the button and sets false, and the next tap
        // shows it again.
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // 如果顶部设置壁纸栏为显示状态，则此时是隐藏状态
            if (holder.itemView.tag == true) {
                hideSetWallpaperButton(holder, item)
            } else {
                showSetWallpaperButton(holder, item)
            }
        }

        // A later bind at the same position replaces this entry.
        objectView.holderMap[holder.layoutPosition] = BoundItem(holder, item)
    }

    private fun showSetWallpaperButton(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).visibility = View.VISIBLE
    }

    private fun hideSetWallpaperButton(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).visibility = View.GONE
    }

}
