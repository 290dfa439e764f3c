/*
 * Shows a horizontal list of avatar choices under a title and reports the chosen one to a
 * listener. bind stores the current EditConfig.CustomAvatar, loads the choices into AvatarAdapter
 * and highlights the entry that matches it. A click then changes that same stored object through
 * its customAvatarBean, moves the highlight and calls notifyListener. Item types -1, 0 and 1 each
 * have their own layout and click branch; type 0 updates only after WidgetHelper.selectImages
 * returns paths.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import kotlinx.android.synthetic.main.widget_detail_custom_avatar.view.*

import unnamed.ImageLoader3
import unnamed.WidgetHelper

/**
 * 自定义 Avatar：独立布局 + Adapter，
 * 选中后通知监听器
 */
class CustomAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OnAvatarSelectedListener {
        fun onAvatarSelected(avatar: EditConfig.CustomAvatar)
    }

    private var listener: OnAvatarSelectedListener? = null
    fun setListener(listener: OnAvatarSelectedListener?) { this.listener = listener }

    private val adapter = AvatarAdapter()
    /**
     * Set by bind and changed in place by clicks; while it is null, clicks still move the
     * highlight but neither update data nor call the listener.
     */
    private var selectedAvatar: EditConfig.CustomAvatar? = null
    /**
     * Passed as float width and height to the image picker in the type 0 branch, so it stays 1 by
     * 1 unless setAvatarSize is called before a click.
     */
    private var avatarSize: Size = Size(1, 1)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_avatar, this)
        rvAvatar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvAvatar.adapter = adapter
        adapter.setOnItemClickListener { clickedAdapter, clickedView, position -> handleItemClick(clickedAdapter, clickedView, position, adapter.data[position]) }
    }

    fun setAvatarSize(size: Size) {
        this.avatarSize = size
    }

    fun bind(avatar: EditConfig.CustomAvatar, list: ArrayList<CustomAvatarBean>) {
        selectedAvatar = avatar
        adapter.setNewData(list)
        // Example: if the stored bean has type 1 and resName "b" and the list holds type 1 items
        // "a" and "b" at 1 and 2, idx is 2; with no match idx is -1 and the first entry is
        // highlighted.
        val idx = adapter.data.indexOfFirst { isSameAvatar(it, avatar.customAvatarBean) }
        adapter.setSelectedPosition(if (idx >= 0) idx else 0)
        tvTitle.text = avatar.title
    }

    /**
     * Types -1 and 0 match on type alone, type 1 also needs an equal resName, and beans of
     * different types never match.
     */
    private fun isSameAvatar(a: CustomAvatarBean, b: CustomAvatarBean): Boolean {
        return if (a.itemType == -1 && b.itemType == -1) true
        else if (a.itemType == 0 && b.itemType == 0) true
        else if (a.itemType == 1 && b.itemType == 1) a.resName == b.resName
        else false
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, item: CustomAvatarBean) {
        when (item.itemType) {
            1 -> {
                // 预设图片选择，内部更新数据，然后回调给上层
                selectedAvatar?.customAvatarBean?.otherResource(item.resName)
                this.adapter.setSelectedPosition(position)
                notifyListener()
            }
            0 -> {
                // 自定义图片，选择图片后更新数据并回调给上层
                WidgetHelper.selectImages(context, 1, avatarSize.width.toFloat(), avatarSize.height.toFloat(), object: WidgetHelper.PathsCallback {
                    override fun onPathsSelected(paths: List<String>) {
                        // An empty result leaves the data, the highlight and the listener
                        // untouched.
                        if (paths.isNotEmpty()) {
                            selectedAvatar?.customAvatarBean?.picture(paths[0])
                            this@CustomAvatarView.adapter.setSelectedPosition(position)
                            notifyListener()
                        }
                    }
                })
            }
            -1 -> {
                // 禁用
                selectedAvatar?.customAvatarBean?.disable()
                this.adapter.setSelectedPosition(position)
                notifyListener()
            }
        }
    }

    private fun notifyListener() {
        // Does nothing if bind has not run yet.
        val sel = selectedAvatar ?: return
        listener?.onAvatarSelected(sel)
    }

    class AvatarAdapter : BaseMultiItemQuickAdapter<CustomAvatarBean, BaseViewHolder>(null) {
        private var selectedPosition: Int = -1

        init {
            addItemType(-1, R.layout.item_widget_config_for_desktop_audio_avatar_disable)
            addItemType(0, R.layout.item_widget_config_for_desktop_audio_avatar_picture)
            addItemType(1, R.layout.item_widget_config_for_desktop_audio_avatar)
        }
        /**
         * Only type 1 items get their image and selection marks set here; the image comes from
         * filePath first, then resId when resName is non-empty, else it is cleared.
         */
        override fun convert(holder: BaseViewHolder, item: CustomAvatarBean) {
            when (item.itemType) {
                1 -> {
                    val ivAvatar = holder.itemView.findViewById<ImageView>(R.id.ivAvatar)
                    if (item.filePath.isNotEmpty()) {
                        ImageLoader3.with(context).load(item.filePath).into(ivAvatar)
                    } else if (item.resName.isNotEmpty()) {
                        ImageLoader3.with(context).loadResource(item.resId).into(ivAvatar)
                    } else {
                        ivAvatar.setImageDrawable(null)
                    }

                    if (selectedPosition == holder.layoutPosition) {
                        holder.itemView.findViewById<View>(R.id.vSelected).visibility = View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<View>(R.id.vSelected).visibility = View.GONE
                        holder.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Rebinds both the old and the new row so the old marks hide and the new ones show; moving
         * from 2 to 5 refreshes rows 2 and 5, while from -1 only the new row is refreshed.
         */
        fun setSelectedPosition(pos: Int) {
            val old = selectedPosition
            selectedPosition = pos
            if (old >= 0) notifyItemChanged(old)
            if (pos >= 0) notifyItemChanged(pos)
        }
    }
}
