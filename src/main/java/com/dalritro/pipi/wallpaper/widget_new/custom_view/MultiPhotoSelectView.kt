package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.ImageLoader3

/**
 * 多图选择：横向列出已选的照片，每张可删除；不足上限时末尾有一个“添加”格。
 * 点击照片或“添加”格时通知（index 为 -1 表示添加），删除时先从配置里移除再通知。
 */
class MultiPhotoSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnPhotoSelectedListener {
        fun onPhotoDeleted(index: Int)
        fun onPhotoClicked(config: Int, index: Int)
    }

    private var listener: OnPhotoSelectedListener? = null
    private var config: EditConfig.MultiPhotoSelect? = null
    private var aspectRatios: List<Size> = listOf()
    private val adapter = PhotoAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_widget_detail_mutli_photo_select_list, this)
        findViewById<RecyclerView>(R.id.rvItemList)?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    fun setPhotoSelect(config: EditConfig.MultiPhotoSelect) {
        this.config = config
        // The whole list is rebound, since positions and the add cell may all differ.
        adapter.notifyDataSetChanged()
    }

    fun setAspectRatios(list: List<Size>) {
        aspectRatios = list
    }

    fun setSelectedListener(listener: OnPhotoSelectedListener?) {
        this.listener = listener
    }

    /**
     * Only the first photo group is shown. With no config or group, a new empty list is returned
     * on each call.
     */
    private fun photos(): ArrayList<MultiPhotoBean> = config?.photos?.firstOrNull()?.photos ?: arrayListOf()

    private fun maxNum(): Int = config?.photos?.firstOrNull()?.maxNum ?: 0

    private inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The add cell appears only below maxNum. For example, 2 photos with max 3 give 3 items,
         * with positions 0-1 as photos and 2 as add. 3 photos with max 3 give 3 items and no add
         * cell.
         */
        override fun getItemCount(): Int = photos().size + if (photos().size < maxNum()) 1 else 0

        override fun getItemViewType(position: Int): Int = if (position < photos().size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 0) R.layout.item_widget_detail_multi_photo_selected
            else R.layout.item_widget_detail_multi_photo_selected_add
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView: View = holder.itemView
            if (getItemViewType(position) == 1) {
                // -1 means add. The first argument is always 0.
                itemView.setOnClickListener { listener?.onPhotoClicked(0, -1) }
                return
            }
            val photo = photos()[position]
            itemView.findViewById<ImageView>(R.id.ivPhoto)?.let { ImageLoader3.with(context).load(photo.fileUrl).into(it) }
            // The position is read at click time because deletes shift items after binding.
            itemView.setOnClickListener { listener?.onPhotoClicked(0, holder.adapterPosition) }
            itemView.findViewById<View>(R.id.ivDelete)?.setOnClickListener {
                val index = holder.adapterPosition
                // adapterPosition is -1 while detached or pending an update. The range check keeps
                // removeAt from failing.
                if (index < 0 || index >= photos().size) return@setOnClickListener
                // Removed from the config's list before notifying, so the listener sees it gone.
                photos().removeAt(index)
                notifyDataSetChanged()
                listener?.onPhotoDeleted(index)
            }
        }
    }
}
