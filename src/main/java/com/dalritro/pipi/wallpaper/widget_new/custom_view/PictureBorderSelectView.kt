/*
 * Shows a horizontal list of picture borders: a default entry first, then one entry per
 * PictureBorderEnum value. Tapping an item moves the selection mark, stores the chosen bean into
 * the EditConfig.PictureBorder given to setBorder, and notifies the listener. setBorder does the
 * reverse: it selects the entry whose borderName matches the border's current bean. Selection
 * state lives only in the inner adapter, which rebinds just the old and new rows on each change.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringDecoder

/**
 * 图片边框选择
 */
class PictureBorderSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var listener: OnBorderChangedListener? = null
    fun setListener(listener: OnBorderChangedListener?) { this.listener = listener }
    /**
     * The adapter is created as a property so that it already exists when init attaches it to the
     * RecyclerView.
     */
    private val adapter = PictureBorderAdapter()
    /**
     * This stays null until setBorder is called. Taps before then still move the mark and notify
     * the listener but store nothing.
     */
    private var border: EditConfig.PictureBorder? = null
    private val cachedViews = mutableMapOf<Int, View?>()

    init {
        // 加载当前布局的 XML 文件
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_picture_border, this)

        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewCached<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = manager
            adapter = this@PictureBorderSelectView.adapter
        }
        val data = PictureBorderEnum.entries.map {
            PictureBorderBean(
                borderName = it.borderName,
                recordName = it.recordName,
                resId = it.previewResId
            )
        }.toMutableList()
        // Prepending the default shifts every enum entry by one; for example, the first enum value
        // sits at position 1.
        data.addAll(0, listOf(PictureBorderBean.createDefault()))
        adapter.setNewData(data)
        // The order matters: the mark moves first, then the bean is stored, and only then is the
        // listener notified, so the listener sees the updated bean.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            border?.borderBean = adapter.data[position]
            listener?.onBorderChanged()
        }
    }

    fun setBorder(border: EditConfig.PictureBorder) {
        this.border = border
        val b = border.borderBean.borderName
        val index = adapter.data.indexOfFirst {
            it.borderName == b
        }
        // When no entry has a matching name, the current selection is left unchanged.
        if(index>=0){
            adapter.setSelectedPosition(index)
        }
    }

    interface OnBorderChangedListener{
        fun onBorderChanged()
    }

    inner class PictureBorderAdapter : BaseQuickAdapter<PictureBorderBean, BaseViewHolder>(R.layout.item_widget_config_for_picture_border) {
        /**
         * Starts at 0, the prepended default entry.
         */
        private var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: PictureBorderBean) {
            holder.getView<ImageView>(R.id.ivCover).setImageResource(item.resId)
            val vSelected = holder.getView<View>(R.id.vSelected)
            val ivSelected = holder.getView<ImageView>(R.id.ivSelected)

            // The mark is shown only when the row is the selected one and its borderName differs
            // from a decoded constant. An item with that name never shows the mark, even when
            // selected.
            if (item.borderName!= StringDecoder.decode("SVRTVkRYQA==") && selectedPosition == holder.bindingAdapterPosition) {
                vSelected.visibility = View.VISIBLE
                ivSelected.visibility = View.VISIBLE
            } else {
                vSelected.visibility = View.GONE
                ivSelected.visibility = View.GONE
            }
        }
        /**
         * Both the old and the new rows are rebound so that the mark disappears from one and
         * appears on the other. If the positions are equal, that row is rebound twice.
         */
        fun setSelectedPosition(position: Int) {
            val old = selectedPosition
            selectedPosition = position
            notifyItemChanged(old)
            notifyItemChanged(position)
        }
    }

    /**
     * Caches views by id; only non-null results are stored, and the cast to T is unchecked.
     */
    private fun <T : View?> findViewCached(id: Int): T {
        var tag = cachedViews.get(id)
        if (tag == null) {
            tag = this.findViewById<View?>(id)
            if (tag != null) {
                cachedViews[id] = tag
            }
        }
        return tag as T
    }

    /**
     * Call this after the layout's children are replaced, so the RecyclerView lookup is done
     * afresh.
     */
    fun clearCachedViews() {
        cachedViews.clear()
    }

}
