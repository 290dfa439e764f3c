/*
 * Binds each recommended wallpaper or theme into a preview card whose height, button label, badges
 * and opacity depend on the adapter's mode string. For each row, convert sizes the preview first,
 * then updateItemViews sets the play button, label, cover image and badges. Because rows are
 * recycled, each bind resets the preview alpha and both badges before the mode branches turn them
 * back on.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import unnamed.ImageLoader3
import unnamed.StringDecoder

/**
 * 设置成功后的推荐列表适配器
 */
class SetSuccessRecommendListAdapter(mode: String) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_set_success_recommend_list) {

    /**
     * 模式
     */
    var mode: String = mode

    override fun convert(holder: BaseViewHolder, item: BaseBean) {
        // 设置预览高度
        adjustPreviewHeight(holder, item)
        // 更新View状态
        updateItemViews(holder, item)
    }

    /**
     * 调整预览高度
     */
    private fun adjustPreviewHeight(holder: BaseViewHolder, item: BaseBean) {
        // Only one mode value gives the 347 dimen height; every other mode, including unknown
        // ones, falls to the 287 dimen.
        holder.itemView.findViewById<ImageView>(R.id.imgPreView).layoutParams.height =
            if (mode == StringDecoder.decode("Hg=="))
                context.resources.getDimension(R.dimen.pipi_dp_347)
                    .toInt() else context.resources.getDimension(R.dimen.pipi_dp_287).toInt()
    }


    /**
     * 更新Item的View状态
     */
    private fun updateItemViews(holder: BaseViewHolder, item: BaseBean) {
        // 播放按钮
        holder.itemView.findViewById<ImageView>(R.id.imgPlay).visibility =
            if (AppManager.shouldShowAgreement()) View.GONE else View.VISIBLE
        // 设置按钮
        val tvSetView = holder.itemView.findViewById<TextView>(R.id.tvSet)
        // Four known modes each get their own label; any other mode string, such as an empty one,
        // shows the default text.
        tvSetView.text = when (mode) {
            StringDecoder.decode("HQ==") -> StringDecoder.decode("xZ+L0Iya0ZKw0IuV")
            StringDecoder.decode("HA==") -> StringDecoder.decode("xZ+L0Iya0qe20py62KG2")
            StringDecoder.decode("Hw==") -> StringDecoder.decode("xZ+L0Iya06uf37OJ")
            StringDecoder.decode("Hg==") -> StringDecoder.decode("xZ+L0Iya0ImK3pO1")
            else -> StringDecoder.decode("yrOM0raP3J+P0IyD")
        }
        // 图片封面
        when (item) {
            is WallPaperBean -> {
                // Wallpapers load their resized image and themes their cover image, while other
                // BaseBean types load nothing here.
                ImageLoader3.with(context).load(item.reSizeImg)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
            }
            is ThemeBean -> {
                ImageLoader3.with(context).load(item.coverImg)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
            }
        }
        // These resets run on every bind so that a reused holder doesn't keep the dimmed alpha or
        // a badge from the last item it showed.
        holder.itemView.findViewById<ImageView>(R.id.imgPreView).alpha = 1f
        // 微信标识
        holder.itemView.findViewById<ImageView>(R.id.imgWechat).visibility = View.GONE
        // 锁标识
        holder.itemView.findViewById<ImageView>(R.id.imgTextLock).visibility = View.GONE

        // 设置微信标识
        if (mode == StringDecoder.decode("Hw==")) {
            // In this mode the WeChat badge appears and the preview drops to 60% opacity,
            // overriding the 1f reset above.
            holder.itemView.findViewById<ImageView>(R.id.imgWechat).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imgPreView).alpha = 0.6f
        } else if (mode == StringDecoder.decode("HA==")) {
            // The lock badge shows only in this mode, and the preview stays at full opacity.
            holder.itemView.findViewById<ImageView>(R.id.imgTextLock).visibility = View.VISIBLE
        }
    }
}
