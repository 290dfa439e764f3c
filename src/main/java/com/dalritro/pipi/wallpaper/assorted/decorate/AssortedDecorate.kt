package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Context
import android.os.Build

import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.Dialogs
import unnamed.StringDecoder
import unnamed.WallpaperConfig

class AssortedDecorate(val context: Activity) {

    companion object {
        private fun isOverlayGranted(): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()

        // Both the overlay permission and the accessibility service are required
        fun canDrawOverlays(context: Context): Boolean =
            isOverlayGranted() && WallpaperConfig.isAccessibilityServiceEnabled(context)
    }

    fun setDecorate(bean: WallPaperBean?){
        if (bean == null) return
        if (canDrawOverlays(context.applicationContext)){
            setDecorateWallpaper(bean)
        }else {
            Dialogs.Builder(context)
                .asCustom(PermissionForDecorateViewDialog(context){ setDecorateWallpaper(bean) })
                .show()
        }
    }

    private fun setDecorateWallpaper(bean: WallPaperBean) {
        WallpaperConfig.setDecorateEnabled(true)
        WallpaperConfig.setDecorateVisible(true)
        WallpaperConfig.setDecorateProgress(100)
        WallpaperConfig.startDecorate(context,bean)
        showSuccessDialog()
    }

    private fun showSuccessDialog() {
        Dialogs.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(
                AssortedSettingSuccessfulDialog(
                    context, StringDecoder.decode("")
                )
            )
            .show()
    }

}
