package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.widget.WidgetListAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 主题的图标（type 0）或小组件（type 1）设置弹窗
 */
class ThemeSetIconAndWidgetDialog @JvmOverloads constructor(
    context: Context,
    private val themeBean: ThemeBean?,
    private val type: Int = 0
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val list = RecyclerView(context)
        // Type 1 shows the widget list; any other value shows icons in four columns. A null theme
        // or list leaves it empty.
        if (type == 1) {
            list.layoutManager = LinearLayoutManager(context)
            val adapter = WidgetListAdapter(theme = themeBean)
            list.adapter = adapter
            themeBean?.widgets?.let { adapter.setNewData(it) }
        } else {
            list.layoutManager = GridLayoutManager(context, 4)
            val adapter = IconListAdapter()
            list.adapter = adapter
            themeBean?.apps?.let { adapter.setNewData(it) }
        }
        addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }
}
