package unnamed

import android.content.Intent
import android.os.Build

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge.PermissionForChargeActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * 综合页的充电动画：权限都打开后下载视频，设为充电动画，再弹设置成功
 */
class ChargeHelper(val activity: BaseActivity) {

    fun showCharge(wallPaperBean: WallPaperBean?) {
        // A null bean does nothing; the permission page is not opened either.
        if (wallPaperBean == null) return
        if (isPermissionGranted()) {
            setChargeWallpaper(wallPaperBean)
        } else {
            // The permission page calls this back from its onDestroy once all three are on
            ChargeManager.callback = object : ChargeManager.ChargeCallback() {
                override fun onChanged() {
                    setChargeWallpaper(wallPaperBean)
                }
            }
            activity.startActivity(Intent(activity, PermissionForChargeActivity::class.java))
        }
    }

    // 悬浮窗、锁屏显示、弹出界面
    private fun isPermissionGranted(): Boolean {
        val chargeConfig = ChargeManager.getChargeConfig()
        // The draw-over-other-apps permission only exists from Android M (API 23), so below that
        // it counts as granted. Both in-app switches must also be on.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays())
                && chargeConfig.isLockScreenShowEnabled() && chargeConfig.isPopupShowEnabled()
    }

    private fun setChargeWallpaper(bean: WallPaperBean) {
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) {
                // The download can outlive the screen. Once the activity is finishing, nothing is
                // saved and no dialog is shown.
                if (activity.isFinishing) return
                // The wallpaper is stored before the success dialog appears.
                ChargeManager.saveWallPaper(result)
                showSuccessDialog(result)
            }

            override fun onError() {
                // On failure nothing is saved; the user only sees the toast.
                ToastUtils.showShort("Download failed")
            }
        })
    }

    private fun showSuccessDialog(bean: WallPaperBean) {
        // The dialog closes only through its own controls, not by touching outside it.
        Dialogs.Builder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(AssortedSettingSuccessfulDialog(activity, bean.id.toString()))
            .show()
    }
}
