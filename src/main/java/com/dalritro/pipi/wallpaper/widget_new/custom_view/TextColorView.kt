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
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.widget_detail_customization_text_color.view.*
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 文字颜色选择视图，横向滚动列表 + 单选高亮
 */
class TextColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var listener: ColorSelectListener? = null
    private val colors = ArrayList<ColorBean>().apply {
        add(ColorBean(Color.parseColor(StringDecoder.decode("")), true))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
    }

    private val adapter = ColorAdapter()

    /**
     * 初始化
     */
    init {
        post { initialize(this) }
    }

    private fun initialize(view: TextColorView) {
        view.setupRecyclerView()
        view.bindClickListener()
        view.submitColors()
    }

    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_text_color, this, true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun bindClickListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this@TextColorView, adapter, view, position)
        }
    }

    private fun onItemClick(view: TextColorView, adapter: BaseQuickAdapter<*, *>, view1: View, i: Int) {
        view.adapter.setSelectedPosition((i))
        view.adapter.notifyDataSetChanged()

        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEventParams(
                widgetEventOpName = StringDecoder.decode(""),
                unitU = StringDecoder.decode(""),
                declutterName = StringDecoder.decode(""),
                type = StringDecoder.decode(""),
                widgetCode = WidgetDetailAct.getPendingState()?.getWeakActRef()?.get()?.resolveWidgetCode().orEmpty(),
                globalPage = WidgetDetailAct.getPendingState()?.currentWidgetCode.orEmpty()
            )
        )
        listener?.onColorSelected(this.adapter.data[i])
    }

    val layoutHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)

    fun setListeners(listener: ColorSelectListener) {
        this.listener = listener
    }

    fun submitColors() {
        adapter.setList(colors)
    }

    fun selectColor(color: EditConfig.TextColor) {
        val position = colors.indexOfFirst {
            it.color == color.textColor.color
        }
        if (position < 0 || color.textColor.disable) {
            adapter.setSelectedPosition(-1)
        } else {
            adapter.setSelectedPosition(position)
        }
        adapter.notifyDataSetChanged()
    }

    interface ColorSelectListener {
        fun onColorSelected(color: ColorBean)
    }

    inner class ColorAdapter : BaseQuickAdapter<ColorBean, BaseViewHolder>(
        R.layout.widget_detail_customization_text_color_item
    ) {
        private var selectedPosition = -1000

        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
        }

        public override fun convert(holder: BaseViewHolder, color: ColorBean) {
            if (selectedPosition == holder.layoutPosition && !color.disable) {
                holder.itemView.findViewById<CircleImageView>(R.id.colorSelectAble).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<CircleImageView>(R.id.colorSelectAble).visibility = View.GONE
            }
            if (color.disable) {
                holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundResource(R.mipmap.img_widget_config_disable)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundColor(color.color)
            }
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }
    }
}
