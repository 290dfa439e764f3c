package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.EventHelper

/** Shared state of the avatar list pages: the corner switch and the download dialog. */
interface AvatarListListener {
    fun registerListView(view: AvatarListView)
    fun unregisterListView(view: AvatarListView)
    fun getCornerMode(): Int
    fun showDownload(activity: Activity, avatarBean: AvatarBean, eventHelper: EventHelper)
}
