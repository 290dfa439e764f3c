package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 小组件的自定义记录
 */
@Keep
class WidgetCustomBean : Serializable
