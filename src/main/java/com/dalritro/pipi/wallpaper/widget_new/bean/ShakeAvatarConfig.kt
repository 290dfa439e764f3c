package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

@Keep
class ShakeAvatarConfig(
    var avatar: EditConfig.CustomAvatar = EditConfig.CustomAvatar(
        title = StringDecoder.decode(""),
        customAvatarBean = CustomAvatarBean(resName = ShakeAvatarEnum.Type1.resName, itemType = 1)
    ),
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromImageRes(R.mipmap.bg_widget_crativity_shake_avatar_1),
    alpha: Int = 100
) : CreativityConfig(backgroundColor, alpha) {
    companion object ShakeAvatarConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun fromCode(code: String): ShakeAvatarConfig = forWidgetType(code)

        // 所有类型都使用默认配置
        fun forWidgetType(widgetType: String): ShakeAvatarConfig {
            return ShakeAvatarConfig()
        }
    }
}
