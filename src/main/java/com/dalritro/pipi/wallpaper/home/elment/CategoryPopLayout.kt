package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.OnSelectListener

/**
 * 分类浮层：平铺显示全部分类，点中一个后通知监听并收起；点空白处收起
 */
class CategoryPopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val grid = GridLayout(context)
    private var listener: OnSelectListener? = null
    private var selected = 0

    init {
        // The layer starts hidden; callers make it visible.
        visibility = View.GONE
        // A black dim at alpha 0x99, about 60 percent.
        setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        grid.columnCount = COLUMNS
        grid.setBackgroundColor(Color.WHITE)
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Tapping the dimmed area hides the layer without notifying the listener.
        setOnClickListener { visibility = View.GONE }
    }

    fun setTabs(categories: List<CategoryBean>) {
        grid.removeAllViews()
        categories.forEachIndexed { index, category ->
            val item = TextView(context)
            item.text = category.name ?: ""
            item.gravity = Gravity.CENTER
            // 8 dp of padding, for example 16 px at density 2.
            val pad = (8 * resources.displayMetrics.density).toInt()
            item.setPadding(pad, pad, pad, pad)
            item.setOnClickListener {
                // The order is: highlight, hide, then notify, so the listener sees the layer
                // already closed.
                selectPosition(index)
                visibility = View.GONE
                listener?.onSelect(index)
            }
            val params = GridLayout.LayoutParams()
            // A width of 0 with weight 1 splits each row into COLUMNS equal columns.
            params.width = 0
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            grid.addView(item, params)
        }
        // The previous selection is reapplied after a rebuild. If it exceeds the new count,
        // nothing is highlighted.
        selectPosition(selected)
    }

    /** 标出选中的分类，返回自身以便接着设置显示 */
    fun selectPosition(position: Int): CategoryPopLayout {
        selected = position
        // An out-of-range position leaves every item grey.
        for (i in 0 until grid.childCount) {
            (grid.getChildAt(i) as? TextView)?.setTextColor(if (i == position) Color.BLACK else Color.GRAY)
        }
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    companion object {
        private const val COLUMNS = 4
    }
}
