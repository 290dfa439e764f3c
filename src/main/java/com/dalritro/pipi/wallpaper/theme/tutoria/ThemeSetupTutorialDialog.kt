/*
 * A centred popup that shows the theme setup tutorial layout. The close icon only dismisses it,
 * while the confirm button dismisses it and then opens the default course dialog with the stored
 * context.
 */
package com.dalritro.pipi.wallpaper.theme.tutoria

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.CourseDialogLauncher

class ThemeSetupTutorialDialog(var mContext: Context) : BaseCenterPopupView(mContext) {


    /**
     * The layout must contain imgClose and tvConfirm, because onCreate looks both up and sets
     * click listeners on them directly.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_setup_tutorial
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            CourseDialogLauncher.showDefaultCourse(mContext)
        }

    }
}
