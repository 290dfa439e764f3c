package com.dalritro.pipi.wallpaper.base

object GetProductListByGroupAction : () -> Unit {

    override fun invoke() {
        // 无需处理
    }

}
