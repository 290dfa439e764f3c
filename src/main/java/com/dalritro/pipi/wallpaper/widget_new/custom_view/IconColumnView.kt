/*
 * Shows a column count between minus and plus buttons and steps it by one within the bound bean's
 * min and max, reporting each accepted change. bindIconColumnNum replaces the bean and the count.
 * Each click then updates the count, the text and the bean together before notifying the listener.
 * Views are looked up once and cached by id.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

/**
 * 自定义图标列数调整视图
 */
class IconColumnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    // 列数改变监听器
    private var listener: NumChangeListener? = null
    fun setListener(listener: NumChangeListener?) { this.listener = listener }

    // 缓存
    private val viewCache = mutableMapOf<Int, View>()

    // 当前图标列
    var iconColumnNum = IconColumnNumBean()

    // 当前数量
    var curNum = 4

    // 初始化
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_icon_column, this)

        // Before any bind, this shows the default bean's count, while curNum starts at 4 on its
        // own; bindIconColumnNum brings both in line.
        refreshNumText()

        initClickListeners()
        initPlaceholder()
    }

    // 刷新数量文本
    private fun refreshNumText() {
        findCachedView<TextView>(R.id.tvNum).text = iconColumnNum.curNum.toString()
    }

    // 初始化点击事件
    private fun initClickListeners() {

        // 减
        findCachedView<TextView>(R.id.tvSub).setOnClickListener {
            var target = curNum
            target--
            if (target < iconColumnNum.min) {
                // Example: with min 1 and curNum 1, target 0 is rejected, so nothing changes and
                // no callback fires.
                return@setOnClickListener
            }

            curNum = target
            findCachedView<TextView>(R.id.tvNum).text = curNum.toString()
            // The bean is written before the callback so the listener sees the new count.
            iconColumnNum.curNum = curNum
            listener?.onNumChanged(iconColumnNum)
        }

        // 加
        findCachedView<TextView>(R.id.tvAdd).setOnClickListener {
            var target = curNum
            target++
            if (target > iconColumnNum.max) {
                return@setOnClickListener
            }

            curNum = target
            findCachedView<TextView>(R.id.tvNum).text = curNum.toString()

            iconColumnNum.curNum = curNum
            listener?.onNumChanged(iconColumnNum)
        }
    }

    // 刷新
    fun bindIconColumnNum(b: IconColumnNumBean) {

        Tag.infoTag(StringDecoder.decode("y7+Q0aWC0bmB0Kup1L2g1JuN2YCWCw0=") + b)

        // The caller's bean is kept by reference, so later clicks change that same object.
        iconColumnNum = b
        curNum = iconColumnNum.curNum

        findCachedView<TextView>(R.id.tvNum).text = curNum.toString()
    }

    private fun initPlaceholder() {}

    // 改变监听
    interface NumChangeListener {
        fun onNumChanged(b: IconColumnNumBean)
    }

    private inline fun <reified T : View> findCachedView(id: Int): T {
        // The first lookup for an id is stored, and later calls reuse it until clearViewCache.
        return viewCache.getOrPut(id) { this.findViewById<T>(id) } as T
    }

    // 清除缓存
    fun clearViewCache() {
        viewCache.clear()
    }
}
