package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean

interface TopicWallPaperListener : BaseCallback {

    /** 专题壁纸点击回调 */
    fun onTopicClicked(selectTopic: TopicWallPaperBean)
}
