/*
 * Plain data holder for a video configuration; @Keep stops shrinking from stripping or renaming
 * it.
 */
package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep

@Keep
class VideoConfigBean {
    var configId: String = ""
    var id: String = ""
    var sourceType: String = ""
    var thumbUrl: String? = ""
    var title: String? = ""
    var setNumStr: String? = ""
}
