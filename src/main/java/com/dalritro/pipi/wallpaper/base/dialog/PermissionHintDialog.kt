/*
 * Full-screen popup showing a permission notice. Its companion tracks the popup shown last so that
 * a new call replaces it. show closes the tracked popup, builds and shows a new one, and then
 * records it.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import java.lang.ref.WeakReference
import unnamed.DialogFactory

/**
 * @description 权限提示弹窗
 */
class PermissionHintDialog(var mContext: Context, var info: String) : BaseFullScreenPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvMessage).text = info
    }

    override fun getImplLayoutId(): Int = R.layout.layout_permission_warning_dialog

    companion object PermissionHintManager {
        /**
         * Held weakly, so a popup that is no longer referenced can be collected. The reference
         * then yields null, and dismissCurrent only clears it.
         */
        private var instanceRef: WeakReference<PermissionHintDialog>? = null
        fun show(context: Context, info: String) {
            dismissCurrent()
            val instance = PermissionHintDialog(context, info)
            DialogFactory.DialogBuilder(context)
                .setType(0)
                .setAnimation(PopupAnimation.NoAnimation)
                .setView(instance)
                .show()
            instanceRef = WeakReference(instance)
        }
        fun dismissCurrent() {
            instanceRef?.get()?.dismiss()
            instanceRef = null
        }
    }
}
