package com.dalritro.pipi.wallpaper.vip

import android.view.View
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/**
 * 支付方式区域：记录选中的支付方式，商品只支持一种渠道时自动选中它并隐藏选择区域
 */
class PayTypeViewHelper(private val root: View) {

    /** 支付方式区域的样式 */
    enum class Style {
        DEFAULT,
        OPEN_VIP_DIALOG,
        NATURE
    }

    var payType: PayType = PayType.ALI
        private set

    private var style = Style.DEFAULT

    fun setStyle(style: Style) {
        this.style = style
    }

    fun getStyle(): Style = style

    /** 显示选择区域，默认选中支付宝 */
    fun execute() {
        root.visibility = View.VISIBLE
        // The root's selected state is true only while Alipay is the chosen type.
        root.isSelected = payType == PayType.ALI
    }

    fun getSelectedPayType(): PayType = payType

    /**
     * A pay type the product supports is kept. Otherwise the first supported type in PayType
     * declaration order is chosen. A null bean or no channels leaves payType unchanged.
     */
    fun bindProduct(bean: VipProductBean?) {
        val codes = bean?.payChannel?.map { it.channelCode } ?: emptyList()
        val supported = PayType.values().filter { codes.contains(it.code) }
        if (supported.isNotEmpty() && !supported.contains(payType)) {
            payType = supported.first()
        }
        // With exactly one channel there is nothing to choose, so the area is hidden. With zero
        // channels it stays visible.
        root.visibility = if (supported.size == 1) View.GONE else View.VISIBLE
        root.isSelected = payType == PayType.ALI
    }

    fun updateProduct(bean: VipProductBean?) = bindProduct(bean)
}
