package com.dalritro.pipi.wallpaper.base.enum_class

/** 使用功能的场景，code 为上报时的动作编号 */
enum class FunctionScene(val code: Int) {
    /**
     * Code 1 is the reported action number, so keep it stable.
     */
    SET_MULTICLASS_WALLPAPER(1)
}
