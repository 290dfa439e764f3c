/*
 * Guides the user through granting two permissions, overlay drawing and accessibility, from a
 * bottom popup with one button row for each. When it is created it attaches a resume observer to
 * the host activity and paints both rows from the current grant state. A button whose permission
 * is still missing logs an event, calls FullScreenAdLifecycle.markAdShowing, plays a voice hint
 * and opens the system request. When the user returns to the activity, ON_RESUME repaints the
 * rows, and once both permissions are held the dialog calls back with 200 and dismisses itself. On
 * destroy it logs the combined outcome and detaches the observer.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import kotlinx.android.synthetic.main.dialog_permission_for_text_lock.view.*
import unnamed.AccessibilityPermission
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.StringDecoder

/**
 * 文字锁权限开启对话框
 *
 * 需要两个权限：
 * 1. 悬浮窗权限
 * 2. 广告跳过助手权限（无障碍）
 *
 * 本Dialog用于引导用户开启权限
 *
 * @param mContext 上下文
 * @param callBack 权限授予成功回调（200）
 */
class Permission4TextLockDialog(
    var mContext: Activity,
    var callBack: ((Int) -> Unit)
) : BaseBottomPopupView(mContext) {

    /**
     * Lazy, so the same instance is both added and removed. ON_RESUME fires when the user comes
     * back from a system settings screen, which is how a new grant gets noticed.
     */
    val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                onPermissionsGranted()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_for_text_lock

    override fun onCreate() {
        super.onCreate()

        // 注册生命周期观察者
        val current = mContext
        // Only an AppCompatActivity host gets the observer. With a plain Activity, a grant is
        // never picked up automatically and the callback never fires.
        if (current is AppCompatActivity)
            current.lifecycle.addObserver(observer)

        // 刷新权限状态显示
        refreshAdPermissionView()
        // Painting both rows here shows the correct state before any click.
        refreshFloatPermissionView()

        // 悬浮窗权限按钮点击
        tvFloatPermission.setOnClickListener {
            // When the permission is already held, a tap does nothing.
            if (!hasFloatPermission()) {
                EventTracker2.trackEvent(
                    StringDecoder.decode("WVRNQ25YW1Ja"),
                    EventTracker2.buildEvent(
                        StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                        StringDecoder.decode("y6y23qik0Y2I0Ju6"),
                        StringDecoder.decode("yI210qGb0rOd0YSD1p+g16m32Kin"),
                        StringDecoder.decode("yrOM0raP")
                    )
                )
                FullScreenAdLifecycle.markAdShowing()
                // ✅ 播放语音提示
                VoiceHintHelper.playHint(mContext, VoiceHintHelper.SceneType.FLOAT)
                // onGranted is left empty because the resume observer handles the success path.
                // Only a denial shows a toast.
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode("xZ6C0o200aGe0bOB14CZ1p6j16y02LSh"))
                    }
                })
            }
        }

        // 广告跳过助手权限按钮点击
        tvAdPermission.setOnClickListener {
            // Like the overlay button, this acts only while the permission is missing.
            if (!AccessibilityPermission.isAccessibilityGranted(mContext)) {
                EventTracker2.trackEvent(
                    StringDecoder.decode("WVRNQ25YW1Ja"),
                    EventTracker2.buildEvent(
                        StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                        StringDecoder.decode("y6y23qik0Y2I0Ju6"),
                        StringDecoder.decode("yI210qGb0q6U0K2m1I+j1qCc1YyI1rmZ07S00bKE16qyxKil"),
                        StringDecoder.decode("yrOM0raP")
                    )
                )
                FullScreenAdLifecycle.markAdShowing()
                // ✅ 播放语音提示
                VoiceHintHelper.playHint(mContext, VoiceHintHelper.SceneType.ACCESSIBILITY)
                // The result is not delivered here. It is detected on the next ON_RESUME.
                AccessibilityPermission.requestAccessibility(mContext)
            }
        }

        // 关闭按钮点击
        imgClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both refresh calls repaint the views and also return each grant flag, so they double as
        // the final checks.
        val ad = refreshAdPermissionView()
        val float = refreshFloatPermissionView()
        // Picks one of four labels. For example, ad=true and float=false gives the second branch,
        // and both false reach else.
        val permissionResult = when {
            ad && float -> StringDecoder.decode("yLSd3rKc0Y2x0qGC")
            ad -> StringDecoder.decode("yYqw0a6R06260ou51qGf16m32Kin1JGx0Kee")
            float -> StringDecoder.decode("yYqw0bOY0oSf0Ju616i02K2k1I231L2e")
            else -> StringDecoder.decode("yLSd3rKc0q2b0o2t1KWY")
        }
        EventTracker2.trackEvent(
            StringDecoder.decode("WVRNQ25YW1Ja"),
            EventTracker2.buildEvent(
                StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                StringDecoder.decode("y6y23qik0Y2I0Ju6"),
                StringDecoder.decode("yLSG3qaZ"),
                StringDecoder.decode("yrOM0raP"),
                permissionResult
            )
        )
        val current = mContext
        // Removing the observer stops a destroyed dialog from reacting to later resumes of the
        // activity.
        if (current is AppCompatActivity)
        current.lifecycle.removeObserver(observer)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Every dismissal, whether from the close button or after a successful grant, logs this
        // event with a null third field.
        EventTracker2.trackEvent(
            StringDecoder.decode("WVRNQ25YW1Ja"),
            EventTracker2.buildEvent(
                StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                StringDecoder.decode("y6y23qik0Y2I0Ju6"),
                null,
                StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    /**
     * 检查两个权限是否都已授予
     *
     * @return true=两个权限都已授予
     */
    fun hasAllPermissions(): Boolean {
        // Reads both states without touching any view, unlike the refresh methods.
        return hasFloatPermission() && AccessibilityPermission.isAccessibilityGranted(mContext)
    }

    /**
     * 检查悬浮窗权限
     */
    private fun hasFloatPermission(): Boolean {
        // Below API 23 (M), overlay drawing needs no runtime grant, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionUtils.isGrantedDrawOverlays()
    }

    /**
     * 刷新权限状态，两个权限都授予时回调并关闭
     */
    private fun onPermissionsGranted() {
        // 刷新权限状态显示
        val ad = refreshAdPermissionView()
        val float = refreshFloatPermissionView()
        // The callback needs both flags. With one permission missing, the dialog stays open and
        // waits for the next resume.
        if (ad && float){
            callBack.invoke(200)
            dismiss()
        }
    }

    /**
     * 刷新悬浮窗权限显示
     */
    private fun refreshFloatPermissionView(): Boolean {
        // Returning the flag lets callers repaint the row and test the state in a single call.
        return if (hasFloatPermission()) {
            tvFloatPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_bbbbbb)
            tvFloatPermission.text = StringDecoder.decode("yIaH0o200aGe")
            tvFloatPermission.setTextColor(Color.parseColor(StringDecoder.decode("DlNXVVNWVg==")))
            true
        } else {
            tvFloatPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_theme)
            tvFloatPermission.text = StringDecoder.decode("yL+O0o200aGe")
            tvFloatPermission.setTextColor(ContextCompat.getColor(mContext, R.color.bg_common_button))
            false
        }
    }

    /**
     * 刷新广告跳过助手权限显示
     */
    private fun refreshAdPermissionView(): Boolean {
        // Uses the same two styles as the overlay row, keyed on the accessibility grant.
        return if (AccessibilityPermission.isAccessibilityGranted(mContext)) {
            tvAdPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_bbbbbb)
            tvAdPermission.text = StringDecoder.decode("yIaH0o200aGe")
            tvAdPermission.setTextColor(Color.parseColor(StringDecoder.decode("DlNXVVNWVg==")))
            true
        } else {
            tvAdPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_theme)
            tvAdPermission.text = StringDecoder.decode("yL+O0o200aGe")
            tvAdPermission.setTextColor(ContextCompat.getColor(mContext, R.color.bg_common_button))
            false
        }
    }
}
