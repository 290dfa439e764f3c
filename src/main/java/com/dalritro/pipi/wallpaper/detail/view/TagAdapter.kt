/*
 * Shows a list of tag strings, one text row for each.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

/**
 * 标签列表适配器
 */
class TagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag_list_wallpaper) {

    /** 转换操作 */
    override fun convert(holder: BaseViewHolder, item: String) {
        // The item layout's root must itself be a TextView, or this cast throws.
        val text = holder.itemView as TextView
        text.text = item
    }
}
