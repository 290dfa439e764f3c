/*
 * Renders each VIP product row with its name, its price, an optional struck-through original price
 * and a selected or unselected style. convert runs on every bind and compares the row's layout
 * position with getSelectedIndex() to pick the style. The selection itself is held outside this
 * class, so a changed selection shows only after the affected rows are bound again.
 */
package com.dalritro.pipi.wallpaper.vip

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import unnamed.StringDecoder

class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_list) {
    override fun convert(holder: BaseViewHolder, item: VipProductBean) {
        holder.itemView.apply {
            // layoutPosition is the row's current place in the list; it is used below to decide
            // whether this row is the selected one.
            val position = holder.layoutPosition
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemTime).text = item.showGoodsName.toString()
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice).text = item.showAmount.toString()

            //删除线
            findViewById<TextView>(R.id.tvOriginPrice).apply {
                val originAmountDoc = item.originAmountDoc
                if (!TextUtils.isEmpty(originAmountDoc)) {
                    visibility = View.VISIBLE
                    // SpanUtils is bound to this text view, so create() writes the struck-through
                    // original price into it; a null or empty value takes the else branch instead.
                    val utils = SpanUtils.with(this)
                    utils
                            .append(originAmountDoc!!)
                            .setStrikethrough()
                            .create()
                } else {
                    // Rows are recycled, so the text is cleared and the view hidden to keep a
                    // previous product's original price from showing.
                    visibility = View.GONE
                    text = ""
                }
            }

            // Example: if getSelectedIndex() returns 2, only the row at position 2 gets the tag,
            // the highlight colour and the selected background; every other row takes the
            // unselected branch.
            if (getSelectedIndex() == position) {
                val showDoc = item.showDoc
                if (!TextUtils.isEmpty(showDoc)) {
                    holder.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvTag).text = showDoc
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
                }
                findViewById<TextView>(R.id.tvPre1)
                        .setTextColor(Color.parseColor(StringDecoder.decode("DndwAXQCcQ==")))
                findViewById<TextView>(R.id.tvVipListItemPrice)
                        .setTextColor(Color.parseColor(StringDecoder.decode("DndwAXQCcQ==")))
                findViewById<ConstraintLayout>(R.id.root)
                        .setBackgroundResource(R.drawable.bg_vip_product_select)
            } else {
                // Unselected rows always hide the tag, even when showDoc is set, and they reset
                // both text colours and the background, which undoes earlier selected styling on a
                // recycled view.
                holder.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
                findViewById<TextView>(R.id.tvPre1)
                        .setTextColor(Color.parseColor(StringDecoder.decode("DgF2B3IEdw==")))
                findViewById<TextView>(R.id.tvVipListItemPrice)
                        .setTextColor(Color.parseColor(StringDecoder.decode("DgF2B3IEdw==")))
                findViewById<ConstraintLayout>(R.id.root)
                        .setBackgroundResource(R.drawable.bg_vip_product_unselect)

            }
        }
    }
}
