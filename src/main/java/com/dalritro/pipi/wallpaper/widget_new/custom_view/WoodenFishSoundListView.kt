/*
 * Shows every WoodenFishSound name in a horizontal RecyclerView and tracks one highlighted item. A
 * tap moves the highlight, writes the tapped name into the EditConfig.WoodenFishSound object last
 * passed to setSelectedSound, then tells the listener. setSelectedSound works the other way,
 * moving the highlight to the matching name and keeping that object for later taps. The adapter
 * holds the highlighted position, and views in the inflated layout are cached by id.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 用于显示水平方向的木鱼声音列表的自定义视图。
 * 继承自 [ConstraintLayout]，作为一个复合视图来管理声音列表的显示和选择。
 *
 * @param context 上下文对象。
 * @param attrs 属性集，可用于自定义XML属性。
 */
class WoodenFishSoundListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * View的缓存容器
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Property initializers and the init block run in declaration order. viewCache above and this
     * adapter must therefore stay declared ahead of init, which uses both.
     */
    private val adapter: SoundItemAdapter = SoundItemAdapter()
    private var selectedSound: EditConfig.WoodenFishSound? = null // 当前选中的声音配置

    // 声音选择监听器，当用户选中一个声音时回调
    private var soundListener: SoundSelectionListener? = null

    /**
     * 获取声音选择的监听器。
     */
    fun getListener(): SoundSelectionListener? {
        return soundListener
    }

    /**
     * 设置声音选择的监听器。
     * @param listener 监听器实例，或 null 以清除监听器。
     */
    fun setListener(listener: SoundSelectionListener?) {
        this.soundListener = listener
    }

    /**
     * 声音选择事件监听器接口。
     * 当用户从列表中选择一个声音时，此接口的回调方法会被调用。
     */
    fun interface SoundSelectionListener {
        /**
         * 当声音被选中时调用。
         * @param soundName 被选中的声音的名称。
         */
        fun onSoundSelected(soundName: String)
    }

    /**
     * 构造函数，初始化布局和组件。
     *
     * @param context 上下文对象。
     * @param attrs 属性集。
     */
    init {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_woodenfish_sound_list, this)

        // 初始化 RecyclerView
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (findCachedView(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter

        // 初始化声音数据
        val woodenFishSoundList = WoodenFishSound.values().map { it.soundName }.toMutableList()
        // Items are the names in enum order, so a list position equals the index that
        // setSelectedSound computes from WoodenFishSound.values().
        adapter.setList(woodenFishSoundList)

        // 设置 RecyclerView 的点击事件监听器
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            val soundName = adapter.data[position]
            // Before any setSelectedSound call there is no object to update, so only the listener
            // hears of the change.
            selectedSound?.soundName = soundName // 更新配置对象中的选中项
            soundListener?.onSoundSelected(soundName) // 通知监听器用户选择了新声音
        }
    }

    /**
     * 设置当前选中的声音。
     *
     * @param sound 应该被选中的声音配置对象。
     */
    fun setSelectedSound(sound: EditConfig.WoodenFishSound) {
        // 根据传入的 sound 对象找到其在列表中的索引，并更新 Adapter 的状态
        val index = WoodenFishSound.values().indexOfFirst { it.soundName == sound.soundName }
        // An unknown name leaves the highlight where it was, but the object is still stored and
        // gets updated by later taps.
        if (index >= 0) {
            adapter.setSelectedPosition(index)
        }
        // 同时更新内部持有的配置对象引用
        selectedSound = sound
    }

    /**
     * 木鱼声音列表的 RecyclerView Adapter。
     * 负责将声音名称数据绑定到列表项视图上，并处理选中状态的显示。
     */
    inner class SoundItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_widget_detail_woodenfish_sound
        ) {

        /**
         * Starts at 0, so the first sound appears selected until another one is chosen.
         */
        private var selectedPosition = 0

        /**
         * 绑定数据到列表项视图。
         *
         * @param holder ViewHolder 实例。
         * @param item 当前项的数据（声音名称）。
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            // Compares against the holder's current adapter position, so a rebind after
            // setSelectedPosition restyles the row.
            val selected = holder.bindingAdapterPosition == selectedPosition

            val iconView = holder.getView<ImageView>(com.seltarel.hhxq.R.id.ivIcon)
            val nameView = holder.getView<TextView>(com.seltarel.hhxq.R.id.tvName)

            // 根据是否选中，改变视图的样式（选中状态使用反色）
            if (selected) {
                // Selected rows use a white icon and text, and other rows use black. Both branches
                // set every style, so a recycled row never keeps the previous item's colors.
                holder.itemView.isSelected = true
                iconView.setColorFilter(Color.WHITE)
                nameView.setTextColor(Color.WHITE)
            } else {
                holder.itemView.isSelected = false
                iconView.setColorFilter(Color.BLACK)
                nameView.setTextColor(Color.BLACK)
            }

            nameView.text = item
        }

        /**
         * 手动设置选中项的 position，并刷新视图。
         *
         * @param position 要设置为选中状态的项的 position。
         */
        fun setSelectedPosition(position: Int) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Only the old and new rows are rebound; choosing the same position rebinds that row
            // twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * 清除View的缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找缓存的View
     */
    fun findCachedView(resId: Int): View? {
        // Found views are stored by id, while missing ids are looked up again on each call until a
        // view appears.
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View?>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
