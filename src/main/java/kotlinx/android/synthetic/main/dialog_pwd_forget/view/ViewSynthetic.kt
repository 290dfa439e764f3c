// Generated from layout dialog_pwd_forget (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_pwd_forget.view

import com.seltarel.hhxq.R

/**
 * Casts to the custom protection view type, so any other class under this id throws.
 */
val android.view.View.pwdProtectView: com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView
    get() = findViewById<com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView>(R.id.pwdProtectView)
