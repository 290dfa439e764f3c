package com.dalritro.pipi.wallpaper.vip.dialog

object PopRetainAction : () -> Unit {

    override fun invoke() {
        // 无操作
    }
}
