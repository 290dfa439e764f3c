package com.dalritro.pipi.wallpaper.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * 桌面宠物，字段与壁纸相同
 */
@Keep
class PetBean : WallPaperBean()
