package com.dalritro.pipi.wallpaper.base.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import java.lang.ref.WeakReference
import unnamed.DialogFactory
import unnamed.StringDecoder

/**
 * 权限申请的便捷工具类
 */
object PermissionHelper {

    object PermissionCodes {
        var storageRequestCode: Int = 65537     // 读写外部存储
        var cameraRequestCode: Int = 65538      // 摄像头
    }

    interface PermissionCallback {
        fun onGranted()

        /**
         * 用户拒绝后回调(只有在点击拒绝后才回调)
         */
        fun onRefused()
    }

    @JvmField
    val storageDenyCountKey = StringDecoder.decode("")        // 拒绝读写外部存储权限的次数
    @JvmField
    val cameraDenyCountKey = StringDecoder.decode("")          // 拒绝摄像头权限的次数

    /**
     * 拒绝次数达到这个值后，改为弹窗引导用户去开启权限
     */
    private val maxDenyCount = 1

    private var hintDialogRef: WeakReference<PermissionHintDialog>? = null

    /**
     * 申请权限前的弹窗(用于告知用户接下来会去申请权限)
     */
    private fun doBefore2RequestPermission(activity: Activity, title: String, content: String, callback: (success: Boolean) -> Unit) {
        // 未开启自然状态在不需要弹窗,直接申请权限
        if (!AppManager.instance.isNaturalStatusOn()) {
            callback.invoke(true)
            return
        }
        DialogFactory.DialogBuilder(activity)
            .asCustom(
                Before2RequestPermissionDialog(
                    activity,
                    title,
                    content,
                    { callback(it) }
                )
            )
            .show()
    }

    /**
     * 显示提示框
     */
    private fun showHintDialog(context: Context, content: String) {
        hintDialogRef?.get()?.dismiss()
        hintDialogRef = WeakReference(PermissionHintDialog(context, content))
        DialogFactory.DialogBuilder(context)
            .popupPosition(0)
            // 无动画
            .popupAnimation(PopupAnimation.NoAnimation)
            // 显示
            .asCustom(hintDialogRef!!.get())
            .show()
    }

    /**
     * 显示请求权限的引导弹窗
     */
    private fun showRequestPermissionDialog(
        activity: Activity,
        title2: String,
        content2: String,
        requestTag: Int,
        doCallback: PermissionCallback) {
        RequestPermissionDialog.show(
            activity,
            title2,
            content2,
            object : RequestPermissionDialog.PermissionCallback {

                override fun onConfirm() {
                    openAppSettings(activity, requestTag)
                }

                override fun onCancel() {
                    doCallback.onRefused()
                }
            }
        )
    }

    /**
     * 消失掉权限提示弹窗（隐藏提示框）
     */
    private fun dismissHintDialog() {
        hintDialogRef?.get()?.dismiss()
    }

    /**
     * 获取拒绝读写外部存储权限的次数
     */
    fun getStorageDenyCount(): Int {
        return SPUtils.getInstance().getInt(storageDenyCountKey, 0)
    }

    /**
     * 增加拒绝外部存储读写权限的次数
     */
    fun increaseStorageDenyCount() {
        val newDenyCount = this.getStorageDenyCount() + 1
        SPUtils.getInstance().put(storageDenyCountKey, newDenyCount)
    }

    /**
     * 申请摄像头权限
     */
    fun requestPermission4Camera(mActivity: Activity, params: Params, callback: PermissionCallback) {
        val lPermissions = StringDecoder.decode("")
        if (PermissionUtils.isGranted(lPermissions)) {
            callback.onGranted()
            return
        }
        if (getCameraDenyCount() >= maxDenyCount) {
            showRequestPermissionDialog(
                mActivity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                PermissionCodes.cameraRequestCode,
                callback
            )
            return
        }
        val content = StringDecoder.decode("")
        // 申请权限前需要弹窗提醒，弹窗消失后，再去申请权限
        doBefore2RequestPermission(
            activity = mActivity,
            title = StringDecoder.decode(""),
            content = content,
            callback = { _ ->          // 只要点击了弹窗消失都去申请权限
                showHintDialog(mActivity, StringDecoder.decode(""))
                PermissionUtils.permission(StringDecoder.decode(""))
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            dismissHintDialog()
                            callback.onGranted()
                        }
                        override fun onDenied() {
                            dismissHintDialog()
                            increaseCameraDenyCount()
                            val cameraDenyTime = getCameraDenyCount()
                            if (cameraDenyTime == 0 || cameraDenyTime == 1) {
                                // 如果是第0次，直接告诉客户端拒绝了
                                callback.onRefused()
                            } else {
                                // 第一次以上就弹窗引导用户去打开权限
                                showRequestPermissionDialog(
                                    activity = mActivity,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    PermissionCodes.cameraRequestCode,
                                    callback
                                )
                            }
                        }
                    }).request()
            })
    }

    /**
     * 获取拒绝摄像头权限的次数
     */
    fun getCameraDenyCount(): Int {
        return SPUtils.getInstance().getInt(cameraDenyCountKey, 0)
    }

    /**
     * 增加拒绝摄像头权限的次数
     */
    fun increaseCameraDenyCount() {
        val newDenyCount = this.getCameraDenyCount() + 1
        SPUtils.getInstance().put(cameraDenyCountKey, newDenyCount)
    }

    /**
     * 申请读写外部存储权限
     */
    fun requestReadWritePermission(mActivity: Activity, callback: PermissionCallback) {
        // 注意必须权限都要打开，才算允许
        if (PermissionUtils.isGranted(
                StringDecoder.decode(""),
                StringDecoder.decode(""))) {
            callback.onGranted()
            return
        }
        if (this.getStorageDenyCount() >= maxDenyCount) {
            showRequestPermissionDialog(mActivity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                PermissionCodes.storageRequestCode,
                callback)
            return
        }
        doBefore2RequestPermission(
            activity = mActivity,
            title = StringDecoder.decode(""),
            content = StringDecoder.decode(""),
            callback = { _ ->
                showHintDialog(mActivity, StringDecoder.decode(""))
                PermissionUtils.permission(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            dismissHintDialog()
                            callback.onGranted()
                        }
                        override fun onDenied() {
                            dismissHintDialog()
                            increaseStorageDenyCount()
                            if (getStorageDenyCount() >= maxDenyCount) {
                                showRequestPermissionDialog(mActivity,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    PermissionCodes.storageRequestCode,
                                    callback)
                            } else {
                                callback.onRefused()
                            }
                        }
                    })
                    .request()
            })
    }

    /**
     * 打开APP的权限设置页面
     */
    fun openAppSettings(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent(StringDecoder.decode(""))
            intent.data = Uri.fromParts(StringDecoder.decode(""),activity.packageName,null)
            activity.startActivityForResult(intent,requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Keep
    data class Params(val scene: FunctionScene, var fromPage:PageTag)

}
