/*
 * Fills one row of the app-picking list from a CustomizeQuickBean: the app's icon and name, a row
 * background that differs between selected and unselected items, and a header label holding
 * pingYin that appears only on rows flagged with firstPingYin.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class CustomizeQuickAppChooseAdapter : BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_customize_quick_choose_app_list) {
    override fun convert(holder: BaseViewHolder, item: CustomizeQuickBean) {
        holder.itemView.findViewById<ImageView>(R.id.chooseAppListIcon).setImageDrawable(item.appIcon)
        holder.itemView.findViewById<TextView>(R.id.chooseAppListName).text = item.appName
        // Both branches set a color so that a reused holder never keeps the previous row's
        // selection background.
        if (item.beenSelected) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(Color.parseColor(StringDecoder.decode("DndzcwlwDHUJ")))
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(Color.parseColor(StringDecoder.decode("DndzcXdycnd3")))
        }
        if (item.firstPingYin) {
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).text = item.pingYin
        } else {
            // Hiding and clearing the header keeps a recycled row from showing another item's
            // label.
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).text = ""
        }
    }
}
