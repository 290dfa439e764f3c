package com.dalritro.pipi.wallpaper.desktop.pet

/**
 * 灵动岛宠物；Null 为不显示宠物的空状态
 */
enum class IslandPetEnum(
    val petId: String,
    val widgetCode: String,
    val petIconId: Int,
    val lottieFileName: String,
    val lottieImageAssets: String
) {
    /**
     * The only entry. Its petIconId of 0 is never a valid resource id.
     */
    Null("", "", 0, "", "")
}
