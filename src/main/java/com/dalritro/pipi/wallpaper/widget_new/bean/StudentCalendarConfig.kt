package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

/**
 * 功能：日历配置信息
 */
@Keep
data class StudentCalendarConfig(
    /**性别 0:boy */
    var gender: Int,
    var textColor: ColorBean
) {
    companion object Factory {
        /** The callers ask for the default config under these names too. */
        fun defaultConfig(): StudentCalendarConfig = createDefault()

        fun createDefault(): StudentCalendarConfig {
            // Default is gender 0 with black text.
            return StudentCalendarConfig(0, ColorBean(Color.BLACK, true))
        }
    }

    /**
     * Only gender 0 counts as a boy; any other value, including unexpected ones, is treated as not
     * a boy.
     */
    fun isBoy():Boolean {
        return gender == 0
    }
}
