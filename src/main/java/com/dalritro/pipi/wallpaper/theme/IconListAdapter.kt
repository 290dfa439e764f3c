/*
 * Binds AppInfoBean items like the download list, but lets only items with enable2Set be chosen.
 * Enabled rows show the select mark, draw it from the bean and toggle select on click at full
 * opacity. Other rows hide the mark, turn off clicks and draw at 0.4 alpha. Selection lives in the
 * beans, so it survives rebinding as views are recycled.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.ImageLoader3
import unnamed.StringDecoder

class IconListAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {

    private fun updateSelectIcon(helper: BaseViewHolder, item: AppInfoBean) {
        helper.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(if (item.select) R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no)
    }

    override fun convert(helper: BaseViewHolder, item: AppInfoBean) {
        Tag.infoTag(StringDecoder.decode("RFJaWdinite/kt6RqxUX") + item.url)
        // A null url skips the load and leaves the image view untouched.
        item.url?.let {
            ImageLoader3.with(context).load(it).into(helper.itemView.findViewById(R.id.imgIcon))
        }
        helper.itemView.findViewById<TextView>(R.id.tvLabel).text = item.label
        // Both branches set mark visibility, clickability and alpha, so a recycled view takes this
        // item's look rather than the previous one's.
        helper.itemView.rootView.apply {
            if (item.enable2Set) {
                helper.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
                updateSelectIcon(helper, item)
                setOnClickListener {
                    // Reads the flag before flipping it: a false flag draws yes and becomes true.
                    val curSelect = item.select
                    helper.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(if (!curSelect) R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no)
                    item.select = !curSelect
                }
                isClickable = true
                alpha = 1f
            } else {
                // Items that cannot be set are shown dimmed and are not selectable
                helper.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.GONE
                isClickable = false
                alpha = 0.4f
            }
        }
    }
}
