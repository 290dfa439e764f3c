/*
 * Shows a widget's quick-start apps as a grid of icons. Each cell's size comes from
 * QuickStartWidgetHelper, based on the host context, the widget and widgetSize. Cells also get
 * uniform padding, a corner radius scaled from cornerRadius and an optional selection highlight.
 * The public properties only store their values, so a caller who changes them must refresh the
 * adapter to see the change.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CornerLayout
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.ItemRecord
import unnamed.WidgetHelper

class QuickStartGridListAdapter(
    var hostContext: Context,
    var widget: ItemRecord,
) : BaseQuickAdapter<QuickStartAppBean, BaseViewHolder>(R.layout.item_widget_quick_start_grid_list) {

    /**
     * Starts as the type code that QuickStartWidgetHelper derives from the widget, and is passed
     * back to it when icon sizes are calculated.
     */
    var widgetSize: Int = QuickStartWidgetHelper.getTypeCode(widget)
        set(value) {
            field = value
        }

    /**
     * Has an effect only while selectionEnabled is true.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
        }

    var selectionEnabled: Boolean = false

    /**
     * Applied as the same padding on all four sides of each cell's root layout.
     */
    var padding: Int = 20
        set(value) {
            field = value
        }

    var cornerRadius: Int = 0
        set(value) {
            field = value
        }

    override fun convert(holder: BaseViewHolder, item: QuickStartAppBean) {

        // Use the helper method to calculate icon size
        val iconSize = QuickStartWidgetHelper.calculateIconSize(hostContext, widget, widgetSize)
        val params = holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView)
            .layoutParams as RelativeLayout.LayoutParams
        holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView)
            .setPadding(padding, padding, padding, padding)
        // The cell is made square, with width and height both set to the calculated icon size.
        params.height = iconSize
        params.width = iconSize
        holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView)
            .setLayoutParams(params)

        // Load icon
        loadIcon(holder.itemView.findViewById<ImageView>(R.id.imgIcon), item)

        // Update selection state
        if (selectionEnabled) {
            holder.itemView.findViewById<CornerLayout>(R.id.cornerView)
                .isSelected = holder.layoutPosition == selectedPosition
        } else {
            holder.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected = false
        }
        // The stored radius is multiplied by 5, so a cornerRadius of 4 gives a radius of 20.
        holder.itemView.findViewById<CornerLayout>(R.id.cornerView)
            .setRadius(cornerRadius * 5)
    }

    /**
     * Sources are tried in order: file path, then in-memory bitmap, then resource id, then the
     * installed app's icon. The first available source wins.
     */
    private fun loadIcon(imgIcon: ImageView, item: QuickStartAppBean) {
        if (!TextUtils.isEmpty(item.fileUrl)) {
            WidgetHelper.setImageFromPath(item.fileUrl, imgIcon)
            return
        }
        if (item.bitmap != null) {
            imgIcon.setImageBitmap(item.bitmap)
            return
        }
        if (item.resId != 0) {
            imgIcon.setImageResource(item.resId)
            return
        }

        // If no icon bitmap comes back either, the ImageView keeps whatever image it already held.
        val iconBitmap = WidgetHelper.loadAppIconBitmap(context, item)
        if (iconBitmap != null) {
            imgIcon.setImageBitmap(iconBitmap)
        }
    }

}
