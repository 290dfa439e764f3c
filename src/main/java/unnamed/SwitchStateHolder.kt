package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog

/**
 * 头像页的圆角开关：所有分类页共用一份状态，切换时通知已登记的列表页
 */
class SwitchStateHolder : AvatarListListener {

    private val views = LinkedHashSet<AvatarListView>()
    private var cornerMode = 0

    /** 开关状态，1 为圆角 */
    fun setState(state: Int) {
        cornerMode = state
        views.forEach { it.setCornerMode(state) }
    }

    override fun registerListView(view: AvatarListView) {
        views.add(view)
    }

    override fun unregisterListView(view: AvatarListView) {
        views.remove(view)
    }

    override fun getCornerMode(): Int = cornerMode

    override fun showDownload(activity: Activity, avatarBean: AvatarBean, eventHelper: EventHelper) {
        AvatarDownloadDialog.show(activity, avatarBean, eventHelper, cornerMode, object : Callback2<Boolean> {
            override fun call(result: Boolean) {}
        })
    }
}
