package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

@Keep
data class WorkerCalendarConfig(
    var textColor: ColorBean
) {
    companion object WorkerCalendarConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun defaultConfig(): WorkerCalendarConfig = createDefault()

        fun createDefault(): WorkerCalendarConfig{
            return  WorkerCalendarConfig(
                textColor = ColorBean(Color.BLACK,true)
            )
        }
    }
}
