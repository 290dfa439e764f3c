package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 视频社区的视频，sourceVideoConfigList 为视频中提到的资源
 */
@Keep
class VideoCommunityBean : Serializable {
    var id: Int = 0
    var videoId: String? = ""
    var videoUrl: String? = ""
    var thumbUrl: String? = ""
    var startTime: Long = 0L
    /**
     * May be null as well as empty, so callers must handle both.
     */
    var sourceVideoConfigList: ArrayList<VideoConfigBean>? = null
}
