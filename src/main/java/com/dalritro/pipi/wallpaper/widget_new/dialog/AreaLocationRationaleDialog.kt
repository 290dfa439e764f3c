package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_widget_area_location_rationale.view.*
import unnamed.Callback2

@SuppressLint("ViewConstructor")
class AreaLocationRationaleDialog(context: Context, callback: Callback2<Int>) :
    BaseCenterPopupView(context) {

    private val callback = callback

    @Override
    override fun setupViews() {
        super.setupViews()

        ivClose.setOnClickListener {
            callback.call(0)
            dismissDialog()
        }

        tvOpen.setOnClickListener {
            callback.call(1)
            dismissDialog()
        }
    }

    @Override
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_area_location_rationale
    }
}
