/*
 * Binds each dynamic wallpaper detail page by showing the preview image, configuring the player
 * surface and wiring the set-wallpaper, apply-skin and panel-toggle clicks. Each bound page is
 * recorded in the WallPaperVideoController's holderMap under its layout position, which
 * refreshItemAt reads back. The floating control panel's visibility is mirrored in itemView.tag as
 * a Boolean, so a click on the root can flip it. Setting the wallpaper either calls
 * bridgeShowAdWithFlag at once or first asks for read/write permission, depending on
 * AppManager.shouldShowPromotion().
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_dynamic_nature.view.*

import unnamed.BoundItem
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.WallPaperVideoController

class NatureDetail4DynamicAdapter(
    activity: AppCompatActivity,
    action: String?,
    provider: WallPaperVideoController,
) : BaseDetailAdapter(activity, 0, action, R.layout.layout_wallpaper_detail_4_dynamic_nature) {

    /**
     * Declared as var, so the controller can be replaced after construction; convertItem writes
     * each bound page into its holderMap.
     */
    var dataProvider: WallPaperVideoController = provider
    /**
     * 隐藏浮层控制面板。
     */
    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // A tag of false records the panel as hidden for onFloatToggleClicked.
        holder.itemView.tag = false
        holder.itemView.clFloat.visibility = View.GONE
    }

    /**
     * 显示浮层控制面板。
     */
    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.clFloat.visibility = View.VISIBLE
    }

    private fun resetFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
    }

    /**
     * 绑定详情页点击事件，集中处理交互逻辑。
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.setWallpaper.setOnClickListener {
            onSetWallpaperClicked(this, holder, bean, it)
        }
        holder.itemView.flRoot.setOnClickListener {
            onFloatToggleClicked(holder, this, bean, it)
        }
        holder.itemView.tvApplySkin.setOnClickListener {
            handleApplySkinClick(this, holder, bean, it)
        }
    }

    /**
     * 绑定内容展示逻辑，包含播放器和预览图的更新。
     */
    private fun bindPreviewContent(holder: BaseViewHolder, bean: WallPaperBean) {
        // Each bind starts with the panel visible and the tag set to true, so a recycled holder
        // never keeps the hidden state of an earlier item.
        showFloatPanel(holder, bean)
        resetFloatPanel(holder, bean)
        // Zoom mode fills the view and keeps the aspect ratio, cropping the overflow; turning the
        // controller off hides the player's built-in playback controls.
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
        holder.itemView.ivDetail.visibility = View.VISIBLE
        ImageLoader3.with(context).load(bean.wallpaperImg).into(holder.itemView.ivDetail)
    }

    override fun refreshItemAt(position: Int) {
        try {
            // The !! throws for a position that has not been bound; the exception is swallowed, so
            // such a position is ignored.
            val data = dataProvider.holderMap[position]!!
            resetFloatPanel(data.holder, data.bean)
        } catch (_: Exception) {
        }
    }

    override fun convertItem(holder: BaseViewHolder, bean: WallPaperBean) {
        bindPreviewContent(holder, bean)
        bindClickListeners(holder, bean)
        // Keyed by layoutPosition, so a later bind at the same position replaces the earlier
        // entry.
        dataProvider.holderMap.put(holder.layoutPosition, BoundItem(holder, bean))
    }

    companion object {
        /**
         * 设置壁纸的点击处理。
         */
        private fun onSetWallpaperClicked(
            self: NatureDetail4DynamicAdapter,
            holder: BaseViewHolder,
            bean: WallPaperBean,
            view: View,
        ) {
            // When no promotion is due, the wallpaper action proceeds at once without asking for
            // permission.
            if (!AppManager.shouldShowPromotion()) {
                self.bridgeShowAdWithFlag(holder, bean)
                return
            }
            //权限申请
            PermissionHelper.requestReadWritePermission(
                self.activity,
                object : PermissionHelper.PermissionCallback {
                    override fun onRefused() {
                        // On refusal only a short toast is shown and the action stops.
                        ToastUtils.showShort(StringDecoder.decode("xZ6C0rS80r+504ul1Jiv1Lac16y02LShGRfWoJzVi7nUjrDSjYnTrrXVj7rFjIjTibrcn4/QjIPUv6jZt4k="))
                    }

                    override fun onGranted() {
                        self.bridgeShowAdWithFlag(holder, bean)
                    }
                })
        }

        /**
         * 显隐控制面板的点击回调封装。
         */
        private fun onFloatToggleClicked(
            holder: BaseViewHolder,
            self: NatureDetail4DynamicAdapter,
            bean: WallPaperBean,
            view: View,
        ) {
            // The tag is compared with true, so a null tag counts as hidden and the click shows
            // the panel.
            if (holder.itemView.tag == true) {
                self.hideFloatPanel(holder, bean)
            } else {
                self.showFloatPanel(holder, bean)
            }
        }

        /**
         * 应用皮肤的点击回调封装。
         */
        private fun handleApplySkinClick(
            self: NatureDetail4DynamicAdapter,
            holder: BaseViewHolder,
            bean: WallPaperBean,
            view: View,
        ) {
            // Delegates the apply-skin action to bindDecorateAction with this page's holder and
            // bean.
            self.bindDecorateAction(holder, bean)
        }
    }
}
