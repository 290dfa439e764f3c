/*
 * Lists a user's widget records, choosing a row layout for each item from its item code and from
 * the category the adapter was built with. The layout id doubles as the view type, so one adapter
 * can show a "watch more" entry next to widget previews. For preview rows, convert sets the name
 * and builds a live view through the edit provider from WidgetViewFactory inside a
 * WidgetScaleLayout. It also shows or hides the delete and install controls according to a flag
 * the caller sets.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetViewFactory

/**
 * The layout id 0 passed to the base class goes unused, because getDefItemViewType supplies a real
 * layout for each row.
 */
class MyWidgetAdapter(private val category: String) :
    BaseQuickAdapter<ItemRecord, BaseViewHolder>(0) {

    private var actionsHidden = false

    // The view type is the layout id returned by getDefItemViewType
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.createBaseViewHolder(parent, viewType)
    }

    /**
     * Does not redraw the rows; the new visibility appears only after the rows are bound again.
     */
    fun setActionsHidden(hidden: Boolean) {
        actionsHidden = hidden
    }

    fun isActionsHidden(): Boolean {
        return actionsHidden
    }

    /**
     * The item code check comes first, so a matching item gets the "watch more" layout whatever
     * the category. Otherwise the category chooses between the middle, max and min layouts, with
     * min as the default.
     */
    override fun getDefItemViewType(position: Int): Int {
        val data = data[position]
        return if (data.itemCode == StringDecoder.decode("QF5HUg==")) {
            R.layout.widget2_item_my_watch_more_adapter
        } else if (category == StringDecoder.decode("QFRRXkRZ")) {
            R.layout.widget2_item_my_middle_adapter
        } else if (category == StringDecoder.decode("QVBHUFQ=")) {
            R.layout.widget2_item_my_max_adapter
        } else {
            R.layout.widget2_item_my_min_adapter
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemRecord) {
        // The "watch more" layout has no name, preview or action views to bind.
        if (holder.itemViewType == R.layout.widget2_item_my_watch_more_adapter) {
            return
        }

        val tvName = holder.itemView.findViewById<TextView>(com.seltarel.hhxq.R.id.tvName)
        tvName.text = item.itemName

        val containerView = holder.itemView.findViewById<WidgetScaleLayout>(R.id.wsContainer)
        containerView.setCategory(item.category)
        // Forcing interception lets the scaled preview in the list take no touches of its own.
        containerView.setForceInterceptTouchEvent(true)

        val viewProvider = WidgetViewFactory.createEditProvider(item)

        // Holders are recycled, so a view left by a previous item must be cleared before this
        // item's preview is added.
        containerView.removeAllViews()

        if (viewProvider != null) {
            // The provider is attached to the container, then prepared, and only then asked to
            // create its view.
            viewProvider.attach(holder.itemView.getContext(), containerView)
            viewProvider.prepare(holder.itemView.getContext())
            containerView.addView(viewProvider.createView())
        } else {
            // When no provider exists, an empty View is added so the container does not keep stale
            // or blank content from recycling.
            val imageView = View(context)
            containerView.addView(imageView)
        }

        val ivDelete = holder.itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvInstallation = holder.itemView.findViewById<TextView>(R.id.tvInstallation)

        if (actionsHidden) {
            ivDelete.visibility = View.GONE
            tvInstallation.visibility = View.GONE
        } else {
            ivDelete.visibility = View.VISIBLE
            tvInstallation.visibility = View.VISIBLE
        }
    }
}
