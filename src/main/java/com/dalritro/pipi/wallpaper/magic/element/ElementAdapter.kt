/*
 * Binds ElementBean items into list rows, showing each icon and marking at most one row as
 * selected. The icon comes from a cached file when one exists, named from the temp directory,
 * materialNo and a decoded suffix; otherwise it is loaded from imgUrl. Selection is a single index
 * compared against each row's layout position.
 */
package com.dalritro.pipi.wallpaper.magic.element

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File
import unnamed.ImageLoader3
import unnamed.StringDecoder

class ElementAdapter : BaseQuickAdapter<ElementBean, BaseViewHolder>(R.layout.item_element_list) {

    // 选中条目的下标
    private var selectedPosition = 0

    //设置缓存地址
    private var materialCacheDir = WallPaperModuleHelper.instance.tempDirPath

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Every row is rebound, because the previously selected row must also be restyled and its
        // index is not kept.
        notifyDataSetChanged()
    }

    /**
     * Stores the index without redrawing, so the caller is responsible for refreshing the rows.
     */
    fun setSelectedPositionSilently(position: Int) {
        this.selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: ElementBean) {
        //使用缓存图片
        val sb = StringBuffer(materialCacheDir)
            .append(item.materialNo).append(StringDecoder.decode("A0ZQVUE="))
        // The cache is checked on every bind, so a file that appears later is used the next time
        // the row is shown.
        val file = File(sb.toString())
        if (file.exists()) {
            ImageLoader3.with(context)
                .load(file)
                .into(holder.itemView.findViewById(R.id.elementIcon))
        } else {
            //没有缓存时，直接下载图片
            ImageLoader3.with(context)
                .load(item.imgUrl)
                .into(holder.itemView.findViewById(R.id.elementIcon))
        }

        val layoutPosition = holder.layoutPosition
        // With selectedPosition 2, the row at layout position 2 shows the confirm mark and the
        // first background, and every other row hides the mark and gets the second background.
        // Both branches set both views because rows are recycled and would otherwise keep stale
        // styling.
        if (selectedPosition == layoutPosition) {
            holder.itemView.findViewById<ImageView?>(R.id.elementConfirm)
                ?.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView?>(R.id.elementBackground)
                ?.background = context.getDrawable(R.drawable.bg_ff000000_c8_s1)
        } else {
            holder.itemView.findViewById<ImageView?>(R.id.elementConfirm)
                ?.visibility = View.GONE
            holder.itemView.findViewById<ImageView?>(R.id.elementBackground)
                ?.background = context.getDrawable(R.drawable.bg_b3ffffff_c8)
        }
    }
}
