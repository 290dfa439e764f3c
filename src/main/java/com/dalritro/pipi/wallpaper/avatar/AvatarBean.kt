package com.dalritro.pipi.wallpaper.avatar

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * 头像，字段与壁纸相同
 */
@Keep
class AvatarBean : WallPaperBean()
