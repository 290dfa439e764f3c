/*
 * Shows a centred popup that asks the user to open this app's entry in the system settings. The
 * left button only closes the popup. The right button builds a settings intent whose form depends
 * on the SDK level, starts it, and then closes the popup. A caller can attach a string callback
 * through withDialogCallBack.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.StringCallback
import unnamed.StringDecoder

class RequestPermissionDialog(var myContext: Context) :
    BaseCenterPopupView(myContext) {

    var dialogCallBack: StringCallback<String>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_request_permission
    }

    override fun onCreate() {
        super.onCreate()
        val tvLeft: TextView = contentView.findViewById(R.id.tvLeft)
        val tvRight: TextView = contentView.findViewById(R.id.tvRight)
        tvLeft.setOnClickListener {
            dismiss()
        }
        // Opens this app's detail page in the system settings
        tvRight.setOnClickListener {
            // The FLAG_ACTIVITY_NEW_TASK flag is required when an activity is started from a
            // Context that is not an Activity, and myContext may be such a Context.
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Between them, the two SDK conditions cover every integer, so exactly one branch sets
            // the action.
            if (Build.VERSION.SDK_INT >= 9) {
                localIntent.action = StringDecoder.decode("TF9RRV5dUB9CUkVZWFtQQhp1YWF7eG5wYX5+emt1dGNwZH1maGJxYGV4eXZ+")
                // Uri.fromParts builds an opaque URI whose scheme-specific part is this app's
                // package name, with no fragment.
                localIntent.data = Uri.fromParts(StringDecoder.decode("XVBWXFBTUQ=="), myContext.packageName, null)
            } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.action = StringDecoder.decode("TF9RRV5dUB9YWUVIX0EZUFdAWF5ZH3t4cGA=")
                // This branch names an explicit component and passes the package name as an extra
                // rather than as URI data.
                localIntent.setClassName(
                    StringDecoder.decode("Tl5YGVBaUENeXlUDQlBDRV1aVkI="),
                    StringDecoder.decode("Tl5YGVBaUENeXlUDQlBDRV1aVh9+X15FVFtdUVBwQUd1SEVUXl1H")
                )
                localIntent.putExtra(
                    StringDecoder.decode("Tl5YGVBaUENeXlUDQlBDRV1aVkIZcF1BWV5SVUBYXllhRlZ7VlxR"),
                    myContext.packageName
                )
            }
            // If no activity matches, startActivity throws and dismiss is never reached.
            myContext.startActivity(localIntent)
            dismiss()
        }
    }

    /**
     * Returns this, so a caller can set the callback in the same expression that builds the
     * dialog.
     */
    fun withDialogCallBack(w: StringCallback<String>?): RequestPermissionDialog {
        this.dialogCallBack = w
        return this
    }
}
