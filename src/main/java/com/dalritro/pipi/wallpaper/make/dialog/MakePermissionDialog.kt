/*
 * Centered popup with a confirm button and a close icon. Each one dismisses the popup and then
 * forwards to the optional PermissionCallback. For the reject type it also replaces the details
 * text with a decoded message and recolors part of it. Other types keep the layout's text.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.StringDecoder

class MakePermissionDialog(
    val activity: Activity,
    val dialogType: PermissionDialogType,
    val callback: PermissionCallback?
) : BaseCenterPopupView(activity) {

    interface PermissionCallback {
        fun onConfirm()

        fun close()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_make_permission

    override fun onCreateView() {
        super.onCreateView()
        if (dialogType == PermissionDialogType.reject) {

            val makePermissionDescribe =
                StringDecoder.decode("xZ6C0q2cb9mfidaQn2jQq7DRi6XQpYXWm5bWpLLUtLbZg4ndmY7do5/WrInIt7nRrLfdqKE=")

            val spannable = SpannableStringBuilder(makePermissionDescribe)
            // End index 5 is exclusive, so the characters at indices 2, 3 and 4 get the color, and
            // the inclusive flags make text inserted at either edge take the color too. The
            // decoded text must be at least five characters long or setSpan throws.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("DndzAgcMA3d3"))),
                2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            findViewById<TextView>(R.id.makePermissionDetails).text =
                spannable
        }
        findViewById<TextView>(R.id.makePermissionSure).setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
        findViewById<ImageView>(R.id.makePermissionClose).setOnClickListener {
            dismiss()
            callback?.close()
        }
    }
}
