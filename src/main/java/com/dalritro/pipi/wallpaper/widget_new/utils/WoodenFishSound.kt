package com.dalritro.pipi.wallpaper.widget_new.utils

/** 敲木鱼的音效，soundName 为音效名 */
enum class WoodenFishSound(val soundName: String) {
    /** 清脆 */
    Crisp("crisp")
}
