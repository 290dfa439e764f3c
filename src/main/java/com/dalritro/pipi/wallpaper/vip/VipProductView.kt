package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/**
 * 会员商品区域：商品列表、同意协议的勾选和开通按钮；点开通时把选中的商品交给回调
 */
class VipProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 所在页面 */
    enum class Scene {
        DEFAULT,
        LAUNCH_VIP
    }

    var scene: Scene = Scene.DEFAULT

    /** 选中的支付方式 */
    var payType: PayType = PayType.ALI

    private val adapter = VipProductAdapter()
    private var selected: VipProductBean? = null
    private var openVipCallback: ((VipProductBean) -> Unit)? = null

    init {
        orientation = VERTICAL
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val agree = CheckBox(context)
        // The fixed id lets the agreement box be found with findViewById.
        agree.id = R.id.cbAgree
        addView(agree, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val open = Button(context)
        open.text = "Open VIP"
        // If no product has been selected yet, tapping does nothing.
        open.setOnClickListener { selected?.let { bean -> openVipCallback?.invoke(bean) } }
        addView(open, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The tapped bean becomes the selected one, and the whole list is redrawn to move the
        // highlight.
        adapter.setOnItemClickListener { _, _, position ->
            selected = adapter.data[position]
            adapter.setSelectedIndex(position)
            adapter.notifyDataSetChanged()
        }
        // Products arrive asynchronously. payType is read when they arrive, and the default pick
        // is stored so the open button works without a tap.
        PayManager.requestProducts { products ->
            adapter.selectProduct(products, payType) { selected = it }
        }
    }

    fun setOpenVipCallback(callback: (VipProductBean) -> Unit) {
        openVipCallback = callback
    }

    /** 页面销毁时断开开通回调，不再持有页面 */
    fun release() {
        openVipCallback = null
    }
}
