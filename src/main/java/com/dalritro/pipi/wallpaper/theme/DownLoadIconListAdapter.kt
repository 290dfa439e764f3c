/*
 * Binds AppInfoBean items to rows of item_set_icon_list_item, loading each url image, showing the
 * label and drawing a choose-yes or choose-no mark. Every row is selectable here; a click flips
 * the item's select flag and redraws the mark, so the chosen set is read back from the bean list.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.ImageLoader3
import unnamed.StringDecoder

class DownLoadIconListAdapter :
    BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {

    /**
     * Draws the mark from the stored flag: true gives the yes image, false the no image.
     */
    private fun updateSelectIcon(helper: BaseViewHolder, item: AppInfoBean) {
        helper.itemView.findViewById<ImageView>(R.id.imgSelect).setBackgroundResource(if (item.select)
            R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no)
    }

    override fun convert(helper: BaseViewHolder, item: AppInfoBean) {
        Tag.infoTag(StringDecoder.decode("RFJaWdinite/kt6RqxUX") + item.url)
        // A null url skips the load; the image view is not cleared here.
        item.url?.let {
            ImageLoader3.with(context).load(it).into(helper.itemView.findViewById(R.id.imgIcon))
        }
        helper.itemView.findViewById<TextView>(R.id.tvLabel).text = item.label
        updateSelectIcon(helper, item)
        helper.itemView.rootView.setOnClickListener {
            // The flag is read before toggling so the mark drawn matches the new value: false
            // draws yes and then stores true.
            val curSelect = item.select

            helper.itemView.findViewById<ImageView>(R.id.imgSelect)
                .setBackgroundResource(
                    if (!curSelect)
                        R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no
                )
            item.select = !curSelect
        }
    }
}
