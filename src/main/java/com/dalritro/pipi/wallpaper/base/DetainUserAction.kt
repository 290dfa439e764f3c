package com.dalritro.pipi.wallpaper.base

object DetainUserAction: (Int) -> Unit {
    override fun invoke(p1: Int) {
        // 无需处理
    }
}
