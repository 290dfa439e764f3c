package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.layout_dialog_first_set_wallpaper_hint.*

/**
 * 描述: 第一次设置壁纸 提示对话框
 */
class FirstSetWallpaperDialog(
    mContext: Context
) : BaseCenterPopupView(mContext) {

    interface ClickListener {
        fun onClick()
    }

    override fun onCreate() {
        super.onCreate()
        imgFirstSetWallPaperClose.setOnClickListener {
            dismiss()
        }
        tvFirstSetWallPaperSure.setOnClickListener {
            dismiss()
            clickListener?.onClick()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_first_set_wallpaper_hint
    }

    var clickListener: ClickListener? = null

    fun bindClickListener(
        callback: ClickListener
    ) : FirstSetWallpaperDialog {
        clickListener = callback
        return this
    }
}
