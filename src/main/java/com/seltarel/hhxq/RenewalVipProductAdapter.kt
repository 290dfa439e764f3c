/*
 * Renders each VIP product row, but only for products whose type is 0; rows of any other type pass
 * through convert without being bound. A row's look depends on whether its layout position equals
 * the adapter's selected index. The selected row gets bold text, one decoded text color and a
 * colored 2dp border. Other rows get normal text, a different decoded color and a white border on
 * the white fill. The chosen color and typeface apply to both price texts and the name text.
 */
package com.seltarel.hhxq

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.databinding.PlanetItemVipListNatureBinding
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.DensityUtils
import unnamed.StringDecoder

class RenewalVipProductAdapter : BaseVipProductAdapter(R.layout.planet_item_vip_list_nature) {

    private fun bindItemView(holder: BaseViewHolder, bean: VipProductBean) {
        val style: Int
        val drawable: Drawable
        // The selection check uses the holder's current layoutPosition, and every later styling
        // choice in this method derives from the resulting style value.
        style = if (getSelectedIndex() == holder.layoutPosition) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
        val binding = PlanetItemVipListNatureBinding.bind(holder.itemView)
        binding.tvVipListItemTime.text = bean.showGoodsName.toString()
        binding.tvVipListItemPrice.text = bean.showAmount.toString()
        val color = Color.parseColor(StringDecoder.decode(if (style != Typeface.NORMAL) "DgB2BnIFdw==" else "DgYDAAcDAg=="))
        val typeface = Typeface.defaultFromStyle(style)
        val drawableCreator = DrawableCreator.Builder()
        // The 12dp radius and the 2dp stroke below are converted to pixels with the item's
        // context, so they scale with screen density.
        drawableCreator.setCornersRadius(DensityUtils.dp2px(12, binding.itemLayout.context))
        drawableCreator.setSolidColor(Color.WHITE)
        // An unselected row gets a white stroke on a white fill, so its border does not show.
        drawableCreator.setStrokeColor(if (style != Typeface.NORMAL) Color.parseColor(StringDecoder.decode("DgMFBQAGBQ==")) else Color.WHITE)
        drawableCreator.setStrokeWidth(DensityUtils.dp2px(2, binding.itemLayout.context))
        drawable = drawableCreator.build()
        binding.tvPre1.setTextColor(color)
        binding.tvPre1.setTypeface(typeface)
        binding.tvVipListItemPrice.setTextColor(color)
        binding.tvVipListItemPrice.setTypeface(typeface)
        binding.tvVipListItemTime.setTextColor(color)
        binding.tvVipListItemTime.setTypeface(typeface)
        binding.itemLayout.setBackground(drawable)
    }

    override fun convert(holder: BaseViewHolder, bean: VipProductBean) {
        // Only type 0 is bound here.
        if (bean.type == 0) {
            bindItemView(holder, bean)
        }
    }
}
