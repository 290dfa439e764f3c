/*
 * Screen that reuses the video-making flow and layout from MakeVideoActivity and ends by saving
 * the made wallpaper through ChargeManager. On API 23 and above, startUpload first checks the
 * draw-overlays permission. If it is missing, RequestFloatPermissionDialog is shown and the parent
 * upload resumes only once the permission is granted. doUpload builds a WallPaperBean keyed by the
 * generated file name, saves it and shows a non-cancelable success dialog carrying getExtraParam.
 */
package com.dalritro.pipi.wallpaper.make.chargeo

import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import unnamed.DialogFactory
import unnamed.StringDecoder

/**
 *@Description    充电
 */
class MakeChargeoActivity : MakeVideoActivity() {

    override fun getLayoutId(): Int = R.layout.activity_make_video

    override fun getExtraParam(): String {
        return StringDecoder.decode("yLSw0KWB")
    }

    /**
     * Below API 23, or with the permission already held, this falls straight through to the parent
     * upload.
     */
    override fun startUpload() {
        if (Build.VERSION.SDK_INT >= 23) {
            // A charging wallpaper needs the overlay permission before it can be set
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                DialogFactory.DialogBuilder(this)
                    .dialog(
                        RequestFloatPermissionDialog(
                            this,
                            object :
                                RequestFloatPermissionDialog.RequestFloatPermissionDialogCallback {
                                override fun onConfirm() {
                                    PermissionUtils.requestDrawOverlays(object :
                                        PermissionUtils.SimpleCallback {
                                        override fun onGranted() {
                                            // Calls the parent implementation directly, which
                                            // skips this override's check, so a grant does not
                                            // reopen the permission dialog.
                                            super@MakeChargeoActivity.startUpload()
                                        }

                                        // On denial only a toast is shown and the upload is not
                                        // started.
                                        override fun onDenied() {
                                            ToastUtils.showShort(
                                                StringDecoder.decode("xZ6C0o200aGe0bOB14CZ1p6j16y02LSh")
                                            )
                                        }

                                    })
                                }
                            }
                        )
                    ).show()
                // Without this return the parent upload would run while the permission request is
                // still pending.
                return
            }
        }
        super.startUpload()
    }

    override fun doUpload() {
        val wallPaperBean = WallPaperBean()
        wallPaperBean.userMakeWallpaper = true
        // The saved entry is identified by the name that the inherited buildFileName returns.
        wallPaperBean.userMakeWallpaperId = buildFileName()
        ChargeManager.saveWallPaper(wallPaperBean)

        // cancelable(false) is passed so the success dialog is built as non-cancelable.
        DialogFactory.DialogBuilder(this)
            .cancelable(false)
            .dialog(
                MakeWallpaperSetUpDialog(this,
                    SetUpDialogType.success,
                    null,
                    getExtraParam())
            ).show()
    }

    override fun initViews() {
        super.initViews()
        // Runs after super.initViews so that this label replaces the text the shared layout gave
        // the button.
        findViewById<BoomTextView>(R.id.tvSetWallpaper).text =
            StringDecoder.decode("yYm/042U0b6735+T1Y2N1LGx1qWC1KeZ0qOK")
    }
}
