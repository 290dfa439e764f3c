package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 智能面板小组件的配置：头像、文字、文字颜色、背景与透明度
 */
@Keep
data class XPanelSmartConfig(
    var avatar: EditConfig.CustomAvatar,
    var text: EditConfig.CustomText,
    var textColor: ColorBean = ColorBean.of(Color.BLACK),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromResource(android.R.color.white),
    var alpha: Int = 100
) {
    companion object {
        /** 默认配置：预置的默认头像，空文字（最多 10 字） */
        fun defaultConfig(): XPanelSmartConfig = XPanelSmartConfig(
            avatar = EditConfig.CustomAvatar(
                "",
                CustomAvatarBean(
                    resName = CustomAvatarEnum.Default.resName,
                    resId = CustomAvatarEnum.Default.resId,
                    itemType = 1
                )
            ),
            text = EditConfig.CustomText("", "", 10)
        )

        /**
         * Delegates to defaultConfig, so every call builds new avatar and text objects. Changing
         * these var fields never touches another config. Defaults are black text on white at alpha
         * 100.
         */
        fun createDefault(): XPanelSmartConfig = defaultConfig()
    }
}
