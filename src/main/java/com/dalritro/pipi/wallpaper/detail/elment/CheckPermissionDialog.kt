package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.StringDecoder

/**
 *  检查是否打开权限弹框
 */

class CheckPermissionDialog(
    var activity: Activity,
    /**
     * 权限类型，决定提示文案
     */
    var style: Int = 0) : BaseCenterPopupView(activity) {


    interface OptionClickListener {
        fun onOptionClick( style: Int,option: Int)

    }

    var callBack: OptionClickListener? = null


    override fun onCreate() {
        super.onCreate()
        val msg = when(style) {
            1 -> {
                StringDecoder.decode("")
            }
            2 -> {
                StringDecoder.decode("")
            }
            else -> ""
        }
        val tipStr = StringDecoder.decode("") + msg +
                StringDecoder.decode("")
        findViewById<TextView>(R.id.tvHintInfo).text = tipStr

        val dialog = this

        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(dialog,it)
        }

        findViewById<TextView>(R.id.tvNoOpened).setOnClickListener {
            onNoOpenedClick(dialog,it)
        }

        findViewById<TextView>(R.id.tvOpened).setOnClickListener {
            onOpenedClick(dialog,it)
        }

    }

    fun withCallBack(listener:OptionClickListener?):CheckPermissionDialog{
        callBack = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_check_permission_dialog
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    private fun onNoOpenedClick(dialog: CheckPermissionDialog,view: View) {
        this.callBack?.onOptionClick(style,0)
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: CheckPermissionDialog,view: View) {
        dialog.dismiss()
    }

    private fun onOpenedClick(dialog: CheckPermissionDialog,view: View) {
        this.callBack?.onOptionClick(style,1)
        dialog.dismiss()
    }

}
