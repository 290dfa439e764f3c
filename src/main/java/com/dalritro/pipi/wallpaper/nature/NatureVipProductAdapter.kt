package com.dalritro.pipi.wallpaper.nature

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

class NatureVipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_list_nature) {
    private fun bindItem(holder: BaseViewHolder, item: VipProductBean) {
        val rootView = holder.itemView
        val pos = holder.layoutPosition
        holder.itemView.findViewById<TextView>(R.id.tvVipListItemTime).text = item.showGoodsName.toString()
        holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice).text = item.showAmount.toString()
        holder.itemView.findViewById<TextView>(R.id.tvDiscountDes).visibility = if (TextUtils.isEmpty(item.showDayAmountStr)) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tvDiscountDes).text = item.showDayAmountStr.toString()
        rootView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
        if (selectedIndex == pos) {
            if (selectedIndex == 0) {
                rootView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
            }
            rootView.findViewById<ConstraintLayout>(R.id.root).setBackgroundResource(R.drawable.bg_item_vip_product_select_nature)
            rootView.findViewById<TextView>(R.id.tvDiscountDes).setBackgroundResource(R.drawable.bg_item_vip_product_select_ext_nature)
        } else {
            rootView.findViewById<ConstraintLayout>(R.id.root).setBackgroundResource(R.drawable.bg_item_vip_product_unselect_nature)
            rootView.findViewById<TextView>(R.id.tvDiscountDes).setBackgroundResource(R.drawable.bg_item_vip_product_unselect_ext_nature)
        }
    }

    override fun bindProduct(holder: BaseViewHolder, item: VipProductBean) {
        if (item.type == 0) {
            bindItem(holder, item)
        }
    }

}
