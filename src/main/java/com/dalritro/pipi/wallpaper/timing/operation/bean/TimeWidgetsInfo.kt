/*
 * Holds time-widget display data: background, week and date strings, copywriting text and image,
 * and a nullable title.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

@Keep
class TimeWidgetsInfo {
    var bgUrl: String = ""
    var bgColor: String = ""
    var week = ""
    var ymd = ""
    var copywritingContent = ""
    var copywritingImage = ""
    var title: String? = ""
}
