/*
 * Shows a centered popup where the user edits an app name, prefilled with the current one. The
 * confirm button reads the text and checks it. An empty name shows a toast. A name that is too
 * long shows a different toast. An accepted name goes to the callback together with the position
 * given at construction, and then the dialog closes.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * layoutPosition is not used inside the dialog beyond being handed back unchanged in
 * onNameChanged, so the caller can tell which item was edited.
 */
class EditAppNameDialog(
    val activity: Activity,
    val layoutPosition: Int,
    val appName: String,
    val callback: AppNameCallback
) : BaseCenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()

        // This tracking event fires every time the popup is created, whether or not a name is
        // later confirmed.
        EventTracker2.track(StringDecoder.decode("WVlQWlQ="), EventTracker2.createEvent(
            StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
            StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
            StringDecoder.decode("y6eF0qqK0pG20qGg1pKH"),
            StringDecoder.decode("yrOM0raP")
        ))

        findViewById<EditText>(R.id.editAppNameEditText).setText(appName)
        // Moves the cursor to the end of the prefilled text; for "Camera" the selection index is
        // 6.
        findViewById<EditText>(R.id.editAppNameEditText).setSelection(findViewById<EditText>(R.id.editAppNameEditText).text.toString().length)

        // Cancel and close both dismiss without calling the callback, so the caller's name stays
        // unchanged.
        findViewById<TextView>(R.id.editAppNameCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.editAppNameClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.editAppNameSure).setOnClickListener {
            confirmName()
        }

    }

    private fun confirmName() {
        val string = findViewById<EditText>(R.id.editAppNameEditText).text.toString()
        // TextUtils.isEmpty only checks for zero length, so a name of spaces passes this check.
        if (!TextUtils.isEmpty(string)) {
            // Names of 10 or more characters are rejected
            if (string.length >= 10) {
                ToastUtils.showShort(StringDecoder.decode("yKG40pyj3I623qSS3om72ZuD2La617uB3Ymi0bGU"))
            } else {
                EventTracker2.track(StringDecoder.decode("WVlQWlQ="), EventTracker2.createEvent(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    StringDecoder.decode("y6eF0qqK0pG2046D16GO17yk1Luo"),
                    StringDecoder.decode("xbaf0ruc3JaX0r68")
                ))

                // With "Mail" (length 4), the callback receives layoutPosition and "Mail" before
                // the dialog dismisses.
                callback.onNameChanged(layoutPosition, string)
                dismiss()
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode("yIuh0KWc06u10aed1KW61Jmj3o271ZW83bSM0IyL1p6L"))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_app_name
    }

    /**
     * The owner implements this interface to receive confirmed names.
     */
    interface AppNameCallback {
        fun onNameChanged(position: Int, name: String)
    }

}
