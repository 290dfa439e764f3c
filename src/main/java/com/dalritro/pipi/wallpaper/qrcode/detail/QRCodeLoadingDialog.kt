/*
 * Offers a companion helper that builds a loading popup from a dialog builder, shows it at once
 * and returns it, while the class itself adds nothing to its base popup.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogFactory

class QRCodeLoadingDialog(context: Context): BaseCenterPopupView(context) {

    companion object {
        // Builds the loading popup from the QR code loading layout
        fun createView(context: Context): LoadingPopupView {
            val view = DialogFactory.DialogBuilder(context)
                .customView("", R.layout.dialog_qr_code_loading)
            // Shown before returning, so the caller receives a popup that is already visible.
            view.show()
            return view
        }
    }
}
