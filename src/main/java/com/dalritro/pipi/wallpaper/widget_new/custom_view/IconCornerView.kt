/*
 * Shows a corner value between minus and plus buttons and steps it by one inside the bound
 * IconCorner's min and max, reporting each accepted step. bindIconCorner sets the object and the
 * starting value. Each click then writes the new value to the field, the text and the object
 * before calling the listener. Views found by id are cached.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 自定义IconCornerView视图
 */
class IconCornerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    // 改变监听
    private var listener: CornerChangeListener? = null
    fun setListener(listener: CornerChangeListener?) { this.listener = listener }

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View>()

    // 当前IconCorner
    var iconCorner = EditConfig.IconCorner()

    // 当前圆角
    var curCorner = 10

    // 初始化
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_icon_corner, this)

        // Until bindIconCorner runs, the text comes from the default IconCorner, while curCorner
        // starts at 10 by itself.
        refreshCornerText()

        initClickListeners()
    }

    // 刷新圆角文本
    private fun refreshCornerText() {
        findCachedView<TextView>(R.id.tvCorner).text = iconCorner.corner.toString()
    }

    // 初始化点击事件
    private fun initClickListeners() {

        // 减
        findCachedView<TextView>(R.id.tvSub).setOnClickListener {
            var target = curCorner
            target--
            if (target < iconCorner.min) {
                return@setOnClickListener
            }

            curCorner = target
            findCachedView<TextView>(R.id.tvCorner).text = curCorner.toString()
            iconCorner.corner = curCorner
            listener?.onCornerChanged(iconCorner)
        }

        // 加
        findCachedView<TextView>(R.id.tvAdd).setOnClickListener {
            var target = curCorner
            target++
            if (target > iconCorner.max) {
                // Example: with max 20 and curCorner 20, target 21 is rejected, so the click is
                // ignored and no callback fires.
                return@setOnClickListener
            }

            curCorner = target
            findCachedView<TextView>(R.id.tvCorner).text = curCorner.toString()

            // The listener gets the same mutated object, not a copy.
            iconCorner.corner = curCorner
            listener?.onCornerChanged(iconCorner)
        }
    }

    // 绑定IconCorner
    fun bindIconCorner(ic: EditConfig.IconCorner) {

        // The object is stored by reference, so later clicks change the caller's IconCorner.
        iconCorner = ic
        curCorner = iconCorner.corner

        findCachedView<TextView>(R.id.tvCorner).text = curCorner.toString()
    }

    // 圆角改变监听
    interface CornerChangeListener {
        fun onCornerChanged(ic: EditConfig.IconCorner)
    }

    private inline fun <reified T : View> findCachedView(id: Int): T {
        // The cast trusts the requested type for the id, so asking for the wrong view type fails
        // at the call.
        return viewCache.getOrPut(id) { this.findViewById<T>(id) } as T
    }

    // 清除缓存
    fun clearViewCache() {
        // Cleared views are looked up again on their next use.
        viewCache.clear()
    }
}
