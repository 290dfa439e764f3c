package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadSuccessDialog
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.lxj.xpopup.XPopup

/**
 * 头像页的圆角开关：保存当前状态（0 圆角，1 圆形），切换时通知所有登记的列表页；
 * 列表页点下载后由它把头像存到本地并弹出下载成功弹窗。
 */
class SwitchStateHolder : AvatarListListener {

    /**
     * Registered list views; registerListView skips duplicates, so each view gets one
     * setCornerMode per change.
     */
    private val views = ArrayList<AvatarListView>()
    private var state = 0

    /**
     * Stores the mode before notifying, so a view reading getCornerMode during the callback sees
     * the new value.
     */
    fun setState(state: Int) {
        this.state = state
        views.forEach { it.setCornerMode(state) }
    }

    fun updateState(state: Int) = setState(state)

    override fun registerListView(view: AvatarListView) {
        if (!views.contains(view)) views.add(view)
    }

    override fun unregisterListView(view: AvatarListView) {
        views.remove(view)
    }

    override fun getCornerMode(): Int = state

    override fun showDownload(activity: Activity, bean: AvatarBean, eventHelper: EventHelper) {
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) {
                // The download may finish after the page has closed; no dialog is shown on a
                // finishing activity.
                if (activity.isFinishing) return
                XPopup.Builder(activity).asCustom(AvatarDownloadSuccessDialog(activity, eventHelper)).show()
            }
        })
    }
}
