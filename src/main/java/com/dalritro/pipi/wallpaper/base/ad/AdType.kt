package com.dalritro.pipi.wallpaper.base.ad

/** 广告的展示形式 */
enum class AdType {
    /** 全屏 */
    FULL,
    /** 插屏 */
    INSERT,
    /** 激励视频 */
    MOTIVATIONAL,
    /** 信息流 */
    FLOW
}
