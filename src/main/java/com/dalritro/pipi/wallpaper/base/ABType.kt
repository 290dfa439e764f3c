package com.dalritro.pipi.wallpaper.base

/** AB 实验的种类 */
enum class ABType {
    /** 自动续费前是否要用户先勾选同意协议 */
    CHECK_IS_AGREE_PROXY
}
