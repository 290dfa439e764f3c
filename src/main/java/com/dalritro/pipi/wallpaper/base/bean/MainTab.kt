package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/** 首页配置下发的一个标签页 */
@Keep
class MainTab
