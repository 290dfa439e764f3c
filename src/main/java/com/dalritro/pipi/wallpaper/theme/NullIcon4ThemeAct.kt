package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.os.Bundle

/**
 * 主题图标快捷方式所挂的占位页：不显示界面，打开后立即关闭
 */
class NullIcon4ThemeAct : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes before any content is set, so nothing is shown.
        finish()
    }
}
