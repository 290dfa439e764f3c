/*
 * Shows wallpaper previews in the text-lock main list, loading each item's wallpaperImg into the
 * row's preview image, and implements LoadMoreAdapter so paging can be attached.
 */
package com.dalritro.pipi.wallpaper.lock.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.item_text_lock_main_list.view.*
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.LoadMoreModule

class TextLockMainAdapter : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>(),
    LoadMoreAdapter {

    init {
        // Type 0 is the only layout registered, so every row this adapter inflates uses the
        // text-lock preview layout.
        addItemType(0, R.layout.item_text_lock_main_list)
    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        ImageLoader3.with(context).load(bean.wallpaperImg).into(holder.itemView.previewMinImage)
    }

    /**
     * Returns exactly what the parent implementation builds, typed as LoadMoreModule.
     */
    override fun createDraggableModule(adapter: BaseQuickAdapter<*, *>): LoadMoreModule {
        return super.createDraggableModule(adapter)
    }
}
