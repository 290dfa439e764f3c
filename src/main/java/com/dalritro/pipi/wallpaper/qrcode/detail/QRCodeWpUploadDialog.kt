/*
 * Bottom popup that offers to upload a QR-code wallpaper and reports an event when shown and on
 * each button tap. Upload closes the popup and then runs the caller's onClickUpload, while cancel
 * only closes it. The tracking events send fixed decoded constants plus the action, the result and
 * qrCodeBean.id.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeWpUploadBinding
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * onClickUpload is the only signal the caller gets; cancel or any other dismissal never invokes
 * it.
 */
class QRCodeWpUploadDialog(
    context: Context,
    private val qrCodeBean: QRCodeWpBean,
    private val onClickUpload: () -> Unit
) : BaseBottomPopupView(context) {

    companion object {
        /**
         * 显示上传二维码弹窗
         * @param context 上下文
         * @param qrCodeBean 二维码数据
         * @param onClickUpload 点击上传按钮回调
         */
        fun show(context: Context, qrCodeBean: QRCodeWpBean, onClickUpload: () -> Unit) {
            // Touch-outside dismissal is not set here, so the builder's default applies, unlike in
            // the setup dialog.
            Dialogs.DialogBuilder(context)
                .asCustom(QRCodeWpUploadDialog(context, qrCodeBean, onClickUpload))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_qr_code_wp_upload

    /**
     * DialogQrCodeWpUploadBinding.bind works on popupImplView, the view inflated from
     * getImplLayoutId, so that layout must contain btnUpload and btnCancel.
     */
    override fun onCreate() {
        // 埋点上报
        trackEvent("", StringDecoder.decode(s = "y6qo0rS9"))
        
        // 初始化ViewBinding
        val binding = DialogQrCodeWpUploadBinding.bind(popupImplView)
        
        // 设置上传按钮点击事件
        binding.btnUpload.setOnClickListener {
            // 上报点击事件
            trackEvent(StringDecoder.decode(s = "yL+O04m+0I2R"), StringDecoder.decode(s = "yrOM0raP"))
            
            // 弹窗关闭后执行回调
            dismissWith {
                onClickUpload()
            }
        }
        
        // 设置取消按钮点击事件
        binding.btnCancel.setOnClickListener {
            // 上报点击事件
            trackEvent(StringDecoder.decode(s = "yLSG3qaZ"), StringDecoder.decode(s = "yrOM0raP"))
            
            // 关闭弹窗
            dismiss()
        }
    }

    /**
     * 埋点上报方法
     * @param action 动作
     * @param result 结果
     */
    private fun trackEvent(action: String, result: String) {
        // 埋点：上报用户行为
        EventTracker2.track(
            StringDecoder.decode(s = "XENqVF5QUQ=="),
            EventTracker2.buildParams(
                StringDecoder.decode(s = "y6WD0Z2K05Gw0pKs1o+P"),
                StringDecoder.decode(s = "yYm/042U0Iu90IqZ1pW21IiN1pug"),
                action,
                result,
                null,
                qrCodeBean.id.toString()  // 壁纸ID
            )
        )
    }
}
