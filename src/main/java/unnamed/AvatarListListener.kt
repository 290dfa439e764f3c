package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.EventHelper

/** 头像各分类页共用的开关状态：页面在视图存在期间登记，点下载后由它下载 */
interface AvatarListListener {
    fun registerListView(view: AvatarListView)
    fun unregisterListView(view: AvatarListView)
    /**
     * The current mode, for a page that registers after it last changed.
     */
    fun getCornerMode(): Int
    fun showDownload(activity: Activity, bean: AvatarBean, eventHelper: EventHelper)
}
