package com.dalritro.pipi.wallpaper.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

abstract class BaseVipProductAdapter(resId: Int) :
    BaseQuickAdapter<VipProductBean, BaseViewHolder>(resId) {

    @get:JvmName("selectedIndexValue")
    @set:JvmName("selectedIndexValue")
    var selectedIndex: Int = 0

    /** 画一行产品；子类可只覆盖它 */
    open fun bindProduct(holder: BaseViewHolder, item: VipProductBean) {}

    override fun convert(holder: BaseViewHolder, item: VipProductBean) {
        bindProduct(holder, item)
    }


    private fun getDefaultSelectedIndex(list: ArrayList<VipProductBean>): Int {
        if (PayManager.isAliInstalled()) {
            // 优先：自动续费 > 支付宝 > 微信
            val autoRenewIndex = findPurchasedIndex(list)
            if (autoRenewIndex != -1) return autoRenewIndex

            val aliIndex = findAliIndex(list)
            if (aliIndex != -1) return aliIndex

            val wxIndex = findWxIndex(list)
            if (wxIndex != -1) return wxIndex
        } else {
            // 无支付宝：微信
            val wxIndex = findWxIndex(list)
            if (wxIndex != -1) return wxIndex
        }

        return 0
    }

    private fun findPurchasedIndex(list: ArrayList<VipProductBean>): Int {
        for (i in list.indices) {
            val bean = list[i]
            if (PayManager.isAutoRenewal(bean)) {
                return i
            }
        }

        return -1
    }

    // 第一个支持该支付渠道的产品下标，没有则为 -1
    private fun findIndexByPayType(list: ArrayList<VipProductBean>, payType: PayType): Int {
        var index = -1
        for (i in list.indices) {
            val bean = list[i]
            bean.payChannel?.forEach {
                if (it.channelCode == payType.code) {
                    index = i
                }
            }

            if (index != -1) {
                break
            }
        }

        return index
    }

    private fun findAliIndex(list: ArrayList<VipProductBean>): Int {
        return findIndexByPayType(list, PayType.ALI)
    }

    private fun findWxIndex(list: ArrayList<VipProductBean>): Int {
        return findIndexByPayType(list, PayType.WX)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * 选择产品
     *
     * @param productList 产品列表
     * @param currentPayType 当前支付类型
     */
    fun selectProduct(
        productList: ArrayList<VipProductBean>,
        currentPayType: PayType,
        onSelected: (VipProductBean) -> Unit
    ) {
        val list = if (AppManager.isNaturalStatusOn()) {
            // 去除自动续费产品
            ArrayList(productList.filterNot {
                PayManager.isAutoRenewal(it)
            })
        } else {
            productList
        }
        selectedIndex = getDefaultSelectedIndex(list)
        setList(list)

        if (selectedIndex in 0 until data.size) {
            val bean = data[selectedIndex]
            onSelected(bean)
        }
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }
}
