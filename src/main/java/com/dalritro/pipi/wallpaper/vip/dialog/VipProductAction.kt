package com.dalritro.pipi.wallpaper.vip.dialog

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

class VipProductAction(
    private val dialog: NewOpenVipDialog,

    private val bean: VipProductBean
) : () -> Unit {

    override fun invoke() {
        dialog.purchase(bean)
    }
}
