/*
 * Binds each AvatarBean into a card that shows its preview image, loaded as a bitmap with a gray
 * placeholder; a null preview is loaded as an empty string. cornerMode selects the card radius,
 * and setCornerMode rebinds every row.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter

class AvatarListAdapter : BaseQuickAdapter<AvatarBean, BaseViewHolder>(R.layout.item_list_avatar_personalized),
    LoadMoreAdapter {
    private var cornerMode = 0

    fun setCornerMode(mode: Int) {
        cornerMode = mode
        notifyDataSetChanged()
    }

    fun getCornerMode() = cornerMode

    override fun convert(holder: BaseViewHolder, item: AvatarBean) {
        // Mode 0 gives a 12dp radius; any other value, such as 1, gives 178dp.
        holder.itemView.findViewById<CardView>(R.id.cdAvatar).radius =
            if (cornerMode == 0) getDimensionPixelSize2(context, R.dimen.pipi_dp_12) else getDimensionPixelSize2(
                context,
                R.dimen.pipi_dp_178
            )
        ImageLoader3.with(context).asBitmap()
            .load(item.previewImage ?: "")
            .placeholder(R.color.textGray)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivAvatar))
    }
}
