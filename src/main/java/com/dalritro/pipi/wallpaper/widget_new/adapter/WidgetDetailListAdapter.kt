/*
 * Binds each BaseEditProvider into a card whose layout is chosen by the item's record category.
 * convert first sets the card's side margins, then attaches and prepares the provider, builds its
 * view, and moves that view into the WidgetScaleLayout container. The first and last cards get an
 * outer margin of half the screen width left after subtracting a per-category dimension. All other
 * gaps are pipi_dp_20. The provider refreshes each time the container reports a window visibility
 * change.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.BaseEditProvider
import unnamed.StringDecoder

class WidgetDetailListAdapter :
    BaseQuickAdapter<BaseEditProvider, BaseViewHolder>(0, null) {


    // viewType 即 getDefItemViewType 返回的布局 id
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The layout id from getDefItemViewType is passed straight on as the view type, so each
        // category inflates its own layout.
        return super.createBaseViewHolder(parent, viewType)
    }

    // 设置条目外边距
    private fun setItemMargins(holder: BaseViewHolder, view: CardView, item: BaseEditProvider) {
        val layoutParams = view.layoutParams
        // setMargins needs margin params; without them the card keeps whatever spacing it already
        // has.
        if (layoutParams !is ViewGroup.MarginLayoutParams) return //直接返回
        // The when checks cases in order, so with a single item, position 0 takes the first
        // branch: a computed left margin and only a 20dp right margin.
        when (holder.layoutPosition) {
            0 -> { // 如果是第一个item
                val leftMargin = calculateSideMargin(item)
                val rightMargin = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20)
                layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
            }

            data.size - 1 -> { // 如果是最后一个item
                val leftMargin = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20)
                val rightMargin = calculateSideMargin(item)
                layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
            }

            else -> {
                val leftMargin = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20)
                val rightMargin = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20)
                layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
            }
        }
        // Assigning layoutParams back triggers a new layout, so the changed margins are applied.
        view.layoutParams = layoutParams
    }

    // 计算两侧边距
    private fun calculateSideMargin(item: BaseEditProvider): Int {
        // For example, on a 1080 px screen where pipi_dp_274 resolves to 822 px, the margin is
        // (1080 - 822) / 2 = 129 px. Integer division drops the odd pixel.
        return when (item.record.category) {
            StringDecoder.decode("QFRRXkRZ") -> {
                (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_274)) / 2
            }

            StringDecoder.decode("QVBHUFQ=") -> {
                (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_276)) / 2
            }

            else -> {
                (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_130)) / 2
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Uses the same two category strings as calculateSideMargin, so each layout gets the
        // margin of the matching branch; any other category falls back to the 22 layout.
        return when (data[position].record.category) {
            StringDecoder.decode("QFRRXkRZ") -> R.layout.item_widget_detail_list_42
            StringDecoder.decode("QVBHUFQ=") -> R.layout.item_widget_detail_list_44
            else -> R.layout.item_widget_detail_list_22
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseEditProvider) {
        val cdRootView = holder.itemView.findViewById<CardView>(R.id.cdRootView)
        // Margins are reset on every bind because a reused holder may move between the first,
        // middle and last positions.
        setItemMargins(holder, cdRootView, item)
        val container =
            holder.itemView.findViewById<WidgetScaleLayout>(dev.utils.R.id.container)
        // attach, prepare and createView run in this order on every bind, so a new view is built
        // each time a holder is bound.
        item.attach(context, container)
        item.prepare(context)
        val view = item.createView()
        container.setCategory(item.record.category)
        // Clears the view left by the item this holder showed before.
        container.removeAllViews()
        // addView throws for a child that still has a parent, so any earlier parent is emptied
        // first.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeAllViews()
        }
        container.addView(view)
        container.setOnWindowVisibilityChangedListener(object :
            WidgetScaleLayout.OnWindowVisibilityChangedListener {
            override fun onWindowVisibilityChanged(visibility: Int) {
                // Refreshes with the container's context rather than the adapter's.
                item.refresh(container.context)
            }
        })
    }
}
