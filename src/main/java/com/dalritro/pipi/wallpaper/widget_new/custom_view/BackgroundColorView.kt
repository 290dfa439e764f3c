package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetHelper

class BackgroundColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val colorChoices = ArrayList<BackgroundColorChoose>()
    private var listener : OnChooseListener? = null
    var aspectRatio = Size(1 , 1)

    init {
        colorChoices.add(BackgroundColorChoose(0,-1))
        colorChoices.add(BackgroundColorChoose(1,3))
        colorChoices.add(BackgroundColorChoose(2,2))
        colorChoices.add(BackgroundColorChoose(3,1).apply { setResId(R.mipmap.bg_widget_backgroud_1) })
        colorChoices.add(BackgroundColorChoose(4,1).apply { setResId(R.mipmap.bg_widget_backgroud_2) })
        colorChoices.add(BackgroundColorChoose(5,1).apply { setResId(R.mipmap.bg_widget_backgroud_3) })
        colorChoices.add(BackgroundColorChoose(6,1).apply { setResId(R.mipmap.bg_widget_backgroud_4) })
        colorChoices.add(BackgroundColorChoose(7,1).apply { setResId(R.mipmap.bg_widget_backgroud_5) })
        colorChoices.add(BackgroundColorChoose(8,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(9,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(10,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(11,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(12,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(13,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(14,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(15,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(16,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(17,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(18,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(19,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(20,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(21,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(22,0).apply { color=StringDecoder.decode("") })
        colorChoices.add(BackgroundColorChoose(23,0).apply { color=StringDecoder.decode("") })
        post {
            setupRecyclerView()
            bindItemClick()
            setAdapterData()
        }
    }

    private val adapter = BackgroundColorAdapter()

    private val myLayoutParams get() = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getLayoutHeight())

    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)
    }

    fun updateAspectRatio(size: Size?) {
        if (size == null) return
        aspectRatio = size
    }

    private fun pickImage(onPicked: (String) -> Unit) {
        PermissionHelper.requestReadWritePermission(ActivityUtils.getTopActivity(), object : PermissionHelper.PermissionCallback {
            override fun onRefused() {
                ToastUtils.showShort(StringDecoder.decode(""))
            }

            override fun onGranted() {
                WidgetHelper.selectImages(
                    context,
                    1,
                    aspectRatio.width.toFloat(),
                    aspectRatio.height.toFloat(),
                    object : WidgetHelper.PathsCallback {
                        override fun onPathsSelected(paths: List<String>) {
                            if (paths.isNotEmpty()) {
                                onPicked.invoke(paths[0])
                            }
                        }
                    })
            }
        })
    }

    private fun setupRecyclerView() {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_background_color, null), myLayoutParams)
        val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = llm
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun bindItemClick() {
        adapter.setOnItemClickListener { _, _, position ->
            val backgroundColorChoose = this.adapter.data[position]
            if (backgroundColorChoose.itemType == 3) { // 需要先选择图片
                pickImage { path ->
                    if (!TextUtils.isEmpty(path)) {
                        Tag.infoTag(StringDecoder.decode("") + path)
                        backgroundColorChoose.setFilePath(path)
                        this.adapter.selectedPosition = position
                        this.adapter.notifyDataSetChanged()
                        reportChoose(backgroundColorChoose)
                        listener?.invoke(backgroundColorChoose)
                    }
                }
            } else {
                this.adapter.selectedPosition = position
                this.adapter.notifyDataSetChanged()
                reportChoose(backgroundColorChoose)
                listener?.invoke(backgroundColorChoose)
            }
        }
    }

    private fun reportChoose(choose: BackgroundColorChoose) {
        // 埋点
        val event = choose.itemType.takeIf { it == 3 }?.let { StringDecoder.decode("") }
            ?: choose.itemType.takeIf { it == 2 }?.let { StringDecoder.decode("") }
            ?: StringDecoder.decode("")
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                element = StringDecoder.decode(""),
                content = event,
                label = WidgetDetailAct.getPendingState()?.weakActRef?.get()
                        ?.getPendingLabel() ?: "",
                widgetCode = WidgetDetailAct.getPendingState()?.currentWidgetCode ?: ""
            )
        )
    }

    fun interface OnChooseListener {
        operator fun invoke(choose: BackgroundColorChoose)
    }

    fun setListeners(listener: OnChooseListener) {
        this.listener = listener
    }

    fun setAdapterData() {
        adapter.setList(colorChoices)
    }

    fun applyBackgroundColor(backgroundColor: EditConfig.BackgroundColor) {
        val index = backgroundColor.backgroundColor
                .getIndex()
        if (index >= 0) {
            adapter.selectedPosition = index
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    inner class BackgroundColorAdapter : BaseMultiItemQuickAdapter<BackgroundColorChoose, BaseViewHolder>(null) {
        var selectedPosition: Int = -1000

        init {
            addItemType(-1, R.layout.item_widget_config_for_backgroud_color_list_disable)
            addItemType(0, R.layout.item_widget_config_for_backgroud_color_list_type0)
            addItemType(1, R.layout.item_widget_config_for_backgroud_color_list_type1)
            addItemType(2, R.layout.item_widget_config_for_backgroud_color_list_type2)
            addItemType(3, R.layout.item_widget_config_for_backgroud_color_list_type3)
        }

        override fun convert(holder: BaseViewHolder, item: BackgroundColorChoose) {
            when (item.itemType) {
                0 -> {
                    holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundColor(Color.parseColor(item.getColor()))
                    if (selectedPosition == holder.layoutPosition) {
                        holder.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.GONE
                    }
                }

                1 -> {
                    holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundResource(item.getResId())
                    if (selectedPosition == holder.layoutPosition) {
                        holder.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.GONE
                    }
                }

                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.tvColor).text = StringDecoder.decode("")
                }

                3 -> {
                    holder.itemView.findViewById<ImageView>(R.id.imgPreView).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tvColor).text = StringDecoder.decode("")
                    holder.itemView.findViewById<TextView>(R.id.tvColor).background = ContextCompat.getDrawable(context, R.drawable.bg_white_s1_black_c204)
                }
            }
        }
    }
}
