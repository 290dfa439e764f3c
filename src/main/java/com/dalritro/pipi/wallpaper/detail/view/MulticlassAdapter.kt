/*
 * Binds wallpapers in a category grid: placeholder items show only the add layout, and the rest
 * load their resized image into the cover. Each bind logs, stores the holder and item in holderMap
 * under its layout position, and wires the close button to report that position through the
 * callback given to setCloseCallback.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.BoundItem
import unnamed.Callback2
import unnamed.ImageLoader3
import unnamed.StringDecoder
import java.util.HashMap

/**
 *  分类页适配器
 */
class MulticlassAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_multiclass_adapter_list) {

    /** 已刷新的Item对象 */
    var holderMap = HashMap<Int, BoundItem>()

    /** 关闭按钮点击时的回调 */
    private var clickCallback : Callback2<Int>? = null

    /** 壁纸进行转换 */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        // Logs decoded text with the layout position and the wallpaper name.
        Tag.infoTag(Tag.DEFAULT, StringDecoder.decode("y7iS35C40qSB0byD1q+z1LyD16eHCw0=") + holder.layoutPosition + StringDecoder.decode("DREV0pK104uJ0qGg1pKHCw==") + item.wallpaperName)

        // 占位对象只显示添加布局
        val clAdd: ViewGroup = holder.itemView.findViewById<ConstraintLayout>(R.id.clAdd)
        // For placeholders the cover load is skipped and only clAdd's visibility changes.
        if(item.isOccupy) {
            clAdd.visibility = View.VISIBLE
        }else {
            clAdd.visibility = View.GONE
            ImageLoader3.with(context).load(item.reSizeImg).intoView(holder.itemView.findViewById<ImageView>(R.id.imgCover))
        }

        // 记录当前位置绑定的Item
        holderMap[holder.layoutPosition] = BoundItem(holder, item)

        // 按钮事件
        holder.itemView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            Tag.infoTag(Tag.DEFAULT, StringDecoder.decode("yrOM0raP0Iu30rmN2KyT17i92KOZEA0RRVhCDhQR") + holder.layoutPosition)
            // The position is read at click time, not bind time; nothing happens if no callback is
            // set.
            clickCallback?.call(holder.layoutPosition)
        }
    }

    /**
     * Holds one callback; a later call replaces the earlier one.
     */
    fun setCloseCallback(callback: Callback2<Int>) {
        clickCallback = callback
    }
}
