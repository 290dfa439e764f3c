package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import kotlinx.android.synthetic.main.widget_detail_customization_theme_style.view.*
import unnamed.StringDecoder

class ThemeStyleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var listener: ThemeSelectListener? = null
    private val adapter = ThemeStyleAdapter()

    /**
     * 初始化
     */
    init {
        post { initialize(this) }
    }

    private fun initialize(view: ThemeStyleView) {
        view.setupRecyclerView()
        view.bindClickListener()
        view.submitThemes()
    }

    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_theme_style, this, true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun bindClickListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this@ThemeStyleView, adapter, view, position)
        }
    }

    private fun onItemClick(view: ThemeStyleView, adapter: BaseQuickAdapter<*, *>, view1: View, i: Int) {
        val selectedTheme = if (i == 0) {
             WidgetTheme.THEME1
        } else {
            WidgetTheme.THEME2
        }
        listener?.onThemeSelected(selectedTheme)
    }

    val layoutHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_56)

    fun setListeners(listener: ThemeSelectListener) {
        this.listener = listener
    }

    fun submitThemes() {
        val list = mutableListOf<String>()
        list.add(StringDecoder.decode(""))
        list.add(StringDecoder.decode(""))
        adapter.setList(list)
    }

    interface ThemeSelectListener {
        fun onThemeSelected(theme: WidgetTheme)
    }

    inner class ThemeStyleAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.widget_detail_customization_theme_style_item
    ) {
        public override fun convert(holder: BaseViewHolder, color: String) {
            holder.itemView.findViewById<ImageView>(R.id.themeStyleImageView).setBackgroundColor(
                Color.parseColor(color)
            )
        }
    }
}
