package com.dalritro.pipi.wallpaper.base

object GetProductListAction: () -> Unit {

    override fun invoke() {
        // 无需处理
    }

}
