package com.dalritro.pipi.wallpaper.theme

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import unnamed.ImageLoader3
import unnamed.PreviewItem

/**
 * 主题下载页的预览：壁纸和小组件的封面
 */
class ThemeDownloadWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<PreviewItem>()

    /**
     * Copies the items into its own list, so later changes to the passed list don't show until
     * setData runs again.
     */
    fun setData(list: List<PreviewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // 200dp converted to pixels; for example 600 at density 3.
        val height = (200 * parent.resources.displayMetrics.density).toInt()
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        ImageLoader3.with(image.context).load(items[position].url).into(image)
    }
}
