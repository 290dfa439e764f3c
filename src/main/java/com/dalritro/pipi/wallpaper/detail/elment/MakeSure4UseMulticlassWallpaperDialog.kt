package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_make_sure_use_multiclass_wallpaper.*
import unnamed.DialogFactory

/**
 * @desc 多图壁纸使用二次确认弹框
 */
class MakeSure4UseMulticlassWallpaperDialog(
    var activity: Activity,
    var closeCallBack: (() -> Unit),
    var useCallback: (() -> Unit),
) : BaseCenterPopupView(activity) {
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_sure_use_multiclass_wallpaper
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener {
            closeCallBack()
            dismiss()
        }
        tvCancel.setOnClickListener {
            closeCallBack()
            dismiss()
        }
        tvApply.setOnClickListener {
            useCallback()
            dismiss()
        }
    }


    companion object {
        fun show(
            activity: Activity,
            closeCallBack: () -> Unit,
            useCallback: () -> Unit
        ) {
            DialogFactory.DialogBuilder(activity).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    MakeSure4UseMulticlassWallpaperDialog(
                        activity = activity,
                        closeCallBack = closeCallBack,
                        useCallback = useCallback
                    )
                ).show()
        }
    }
}
