package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

class LoadingDialog(activity: Activity, private val textStr: String = "") : BaseCenterPopupView(activity) {

    var activity = activity


    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(textStr)){
            findViewById<TextView>(R.id.tvProgress).text = textStr
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_loading

}
