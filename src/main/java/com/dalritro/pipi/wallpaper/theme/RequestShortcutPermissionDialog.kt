package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 提示打开“创建桌面快捷方式”权限，点去设置打开本应用的设置页
 */
class RequestShortcutPermissionDialog(private val activity: Activity) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val hint = TextView(context)
        hint.text = "Allow the app to add shortcuts to the home screen"
        content.addView(hint)
        val open = Button(context)
        open.text = "Open settings"
        open.setOnClickListener {
            // Dismissed first so the dialog is gone when the user returns from settings.
            dismiss()
            // The package URI opens this app's own details page; if startActivity fails, the error
            // is only logged.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        content.addView(open)
        addView(content)
    }
}
