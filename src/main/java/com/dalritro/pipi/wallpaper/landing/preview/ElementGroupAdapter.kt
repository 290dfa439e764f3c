package com.dalritro.pipi.wallpaper.landing.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import unnamed.ImageLoader3

/**
 * 落地壁纸预览页的元素组选择：选中的一组显示确认标记
 */
class ElementGroupAdapter : RecyclerView.Adapter<ElementGroupAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val elementGroups = ArrayList<LandingElementGroupBean>()

    /**
     * Not range-checked. Setting it redraws every row, so both the old and the new confirm marks
     * update.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var itemClickListener: ((ElementGroupAdapter, View, Int) -> Unit)? = null

    /**
     * Copies into the adapter's own list, so later changes to groups don't reach it.
     */
    fun setElementGroups(groups: List<LandingElementGroupBean>) {
        elementGroups.clear()
        elementGroups.addAll(groups)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (ElementGroupAdapter, View, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_element_list, parent, false))

    override fun getItemCount(): Int = elementGroups.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = elementGroups[position]
        ImageLoader3.with(holder.itemView.context).load(group.imgUrl ?: "").into(holder.itemView.findViewById<ImageView>(R.id.elementIcon))
        holder.itemView.findViewById<View>(R.id.elementConfirm).visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        // The position is read at click time rather than bind time because rows can move after
        // binding. NO_POSITION, for a row being removed, is ignored.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) itemClickListener?.invoke(this, it, current)
        }
    }
}
