package com.dalritro.pipi.wallpaper.base

object PopDetainUserDialogAction: (Int) -> Unit {
    override fun invoke(p1: Int) {
        // 无需处理
    }
}
