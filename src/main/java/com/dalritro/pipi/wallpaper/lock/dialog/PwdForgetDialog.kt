/*
 * Shows a full-screen password-recovery screen that the back button cannot close. The embedded
 * protection view's listener decides the outcome: a successful verification reports 1 through
 * setCallback and then dismisses.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView
import kotlinx.android.synthetic.main.dialog_pwd_forget.view.*

/**
 * 全屏密码忘记弹窗
 */
class PwdForgetDialog(mContext: Context, var setCallback: (Int) -> Unit) : BaseFullScreenPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        setupProtectView()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pwd_forget

    /**
     * 拦截返回按钮，不允许关闭
     */
    override fun isDismissOnBackPressed(): Boolean = false

    private fun setupProtectView() {
        pwdProtectView.setSecretProtectionListener(object : TextLockSecretProtectionView.SecretProtectionListener {
            // Closing dismisses without calling setCallback, so the caller gets no result.
            override fun onClose() {
                dismiss()
            }

            override fun onVerified() {
                // 1 is the only value passed to setCallback, and only after verification succeeds.
                setCallback(1)
                dismiss()
            }
        })
    }

}
