/*
 * Shows a full-screen popup that hosts a TextLockSecretProtectionView and reports the result to
 * the caller. A successful verification passes 1 to setCallback and then dismisses the popup.
 * Closing only dismisses it and never invokes the callback.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView

class PwdProtectDialog(mContext : Context, var setCallback :(Int )->Unit) : BaseFullScreenPopupView(mContext){

    override fun onCreate() {
        super.onCreate()
        setupListeners()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pwd_protect

    private fun setupListeners(){
        // The layout must already be inflated here, because the cast throws if the view is missing
        // and getViewById returns null.
        val protectionView = getViewById(R.id.pwdProtectView) as TextLockSecretProtectionView
        protectionView.setSecretProtectionListener(object : TextLockSecretProtectionView.SecretProtectionListener{
            override fun onClose() {
                dismiss()
            }

            override fun onVerified() {
                setCallback(1)
                dismiss()
            }

        })
    }

    override fun onDestroy() {
        // Clearing the cache stops the popup from holding view references after it is destroyed.
        views.clear()
    }

    // Caches looked-up child views by id
    private val views = mutableMapOf<Int,View>()
    /**
     * The first lookup for an id searches the view tree and stores the hit, and later lookups
     * return the stored view; a null result is not cached.
     */
    override fun getViewById(id: Int): View? {
        return views[id]?: findViewById<View?>(id)?.also {
            views[id] = it
        }
    }

    override fun isSoftInputEnabled(): Boolean = false
}
