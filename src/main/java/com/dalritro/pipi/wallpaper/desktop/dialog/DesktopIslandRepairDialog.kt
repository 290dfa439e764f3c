/*
 * Shows a bottom popup with two buttons that lead the user to grant the accessibility permission
 * and the draw-over-other-apps permission. When shown, it reports which of the two are already
 * granted, registers a lifecycle observer on the host activity and binds both buttons. Each click
 * records an event through trackEvent and, if that permission is missing, flags
 * FullScreenAdLifecycle and starts the matching request. Both buttons are refreshed on every
 * ON_START of the host activity, so coming back from a permission screen updates them, and the
 * observer is removed again when the popup is dismissed.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import kotlinx.android.synthetic.main.dialog_desktop_island_repair.view.*
import unnamed.AccessibilityPermission
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.StringDecoder

/**
 * 悬浮岛修复弹窗
 *
 * 引导用户开启悬浮窗与辅助功能权限
 *
 * @param mContext 上下文
 * @param activity_enter 来源页面
 * @param order_id 订单ID
 * @param object_state 对象状态
 */
class DesktopIslandRepairDialog(
    var mContext: AppCompatActivity,
    private val activity_enter: String = "",
    private val order_id: String = "",
    private val object_state: String = "",
) : BaseBottomPopupView(mContext) {

    /** 生命周期观察者，用于权限返回后刷新状态 */
    private val lifecycleObserver = object : LifecycleObserver {
        // LifecycleRegistry brings a newly added observer up to the owner's current state, so this
        // also runs right after addObserver when the activity is already started, not only after
        // returning from a permission screen.
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateAccessibleButton()
            updateFloatButton()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_desktop_island_repair

    // ==================== 初始化与绑定 ====================

    override fun onPopupShow() {
        reportPermissionStatus()
        // Added here and removed in onPopupDismiss, so the observer is attached only while the
        // popup is showing.
        mContext.lifecycle.addObserver(lifecycleObserver)
        bindClickListeners()
    }

    /** 绑定点击事件 */
    private fun bindClickListeners() {
        tvAccessible.setOnClickListener { onAccessibleClicked() }
        tvFloat.setOnClickListener { onFloatClicked() }
    }

    // ==================== 事件上报 ====================

    /**
     * 上报事件
     *
     * @param actionValue 动作值
     * @param remarkValue 备注值
     * @param eventName 事件名称
     */
    private fun trackEvent(
        actionValue: String,
        remarkValue: String = StringDecoder.decode("yrOM0raP"),
        eventName: String = "",
    ) {
        // Every event from this popup goes through this call with the same event key, page and
        // module values. Only the action, remark and event name change per caller, and
        // object_state, activity_enter and order_id come from the constructor.
        EventTracker2.track(
            StringDecoder.decode("QVhbUG5dR11QWVU="),
            EventTracker2.buildParams(
                StringDecoder.decode("yrCA0ruc0YOqBh8d"),
                StringDecoder.decode("yL+O046a0ZW80ayu2Kyn1IiN1pug"),
                actionValue,
                remarkValue,
                eventName,
                object_state,
                0,
                activity_enter,
                order_id = order_id
            )
        )
    }

    // ==================== 辅助功能按钮 ====================

    /**
     * 辅助功能按钮点击
     *
     * 上报事件并跳转授权：
     * - 已授权：仅上报事件
     * - 未授权：标记广告展示状态并跳转系统设置
     */
    private fun onAccessibleClicked() {
        trackEvent(StringDecoder.decode("yI210qGb0q6U0K2m1I+j1qCc1YyI1rmZ07S00bKE16qyxKil"))
        // When the permission is already granted, the click only records the event.
        if (!AccessibilityPermission.isGranted(mContext)) {
            // Reached only on the path that goes on to the permission request, never when the
            // permission is already granted.
            FullScreenAdLifecycle.markAdShowing()
            AccessibilityPermission.request(mContext)
        }
    }

    /**
     * 刷新辅助功能按钮状态
     *
     * @return true 表示已授权，false 表示未授权
     */
    private fun updateAccessibleButton(): Boolean {
        // Granted switches to the ffbbbbbb drawable and turns clicking off. Not granted restores
        // the ff28d4cf drawable and turns clicking back on, so the button always follows the
        // latest check.
        val granted = AccessibilityPermission.isGranted(context)
        if (granted) {
            tvAccessible.setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            tvAccessible.setTextColor(Color.parseColor(StringDecoder.decode("DldTdXN2dnNz")))
            tvAccessible.setText(StringDecoder.decode("yIaH0o200aGe"))
            tvAccessible.isClickable = false
        } else {
            tvAccessible.setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            tvAccessible.setTextColor(Color.parseColor(StringDecoder.decode("DldTBQlwAHJ3")))
            tvAccessible.setText(StringDecoder.decode("yL+O0o200aGe"))
            tvAccessible.isClickable = true
        }
        return granted
    }

    // ==================== 悬浮窗按钮 ====================

    /**
     * 悬浮窗按钮点击
     *
     * 上报事件并跳转授权：
     * - 已授权：仅上报事件
     * - 未授权：标记广告展示状态并跳转系统权限设置
     */
    private fun onFloatClicked() {
        trackEvent(StringDecoder.decode("yI210qGb0rOd0YSD1p+g16m32Kin"))
        if (!canDrawOverlays()) {
            FullScreenAdLifecycle.markAdShowing()
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                // Nothing is done here; the button refresh is left to the ON_START observer when
                // the host activity returns to the foreground.
                override fun onGranted() {}

                override fun onDenied() {
                    // On denial only a short toast is shown; the button keeps its clickable,
                    // not-granted look.
                    ToastUtils.showShort(StringDecoder.decode("xZ6C0o200aGe0bOB14CZ1p6j16y02LSh"))
                }
            })
        }
    }

    /**
     * 刷新悬浮窗按钮状态
     *
     * @return true 表示已授权，false 表示未授权
     */
    private fun updateFloatButton(): Boolean {
        // Mirrors updateAccessibleButton but uses the overlay check, with the same drawables,
        // colours and texts for each state.
        val granted = canDrawOverlays()
        if (granted) {
            tvFloat.setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            tvFloat.setTextColor(Color.parseColor(StringDecoder.decode("DldTdXN2dnNz")))
            tvFloat.setText(StringDecoder.decode("yIaH0o200aGe"))
            tvFloat.isClickable = false
        } else {
            tvFloat.setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            tvFloat.setTextColor(Color.parseColor(StringDecoder.decode("DldTBQlwAHJ3")))
            tvFloat.setText(StringDecoder.decode("yL+O0o200aGe"))
            tvFloat.isClickable = true
        }
        return granted
    }

    /**
     * 检查悬浮窗权限
     *
     * Android 6.0 以下默认有权限，6.0 及以上需要检查 Settings.canDrawOverlays
     */
    private fun canDrawOverlays(): Boolean {
        // On API levels below 23 this short-circuits to true without calling PermissionUtils.
        return Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()
    }

    // ==================== 权限状态上报 ====================

    /**
     * 上报权限授权状态
     */
    private fun reportPermissionStatus() {
        val accessGranted = AccessibilityPermission.isGranted(mContext)
        val floatGranted = canDrawOverlays()
        // Branches are tested top to bottom, so the both-granted case must come first. For
        // example, overlay granted with accessibility missing takes the second branch,
        // accessibility granted alone takes the third, and neither granted falls to else.
        val eventName = when {
            accessGranted && floatGranted -> StringDecoder.decode("yLSd3rKc0Y2x0qGC")
            floatGranted -> StringDecoder.decode("yYqw0bOY0oSf0Ju616i02K2k1I231L2e")
            accessGranted -> StringDecoder.decode("yYqw0a6R06260ou51qGf16m32Kin1JGx0Kee")
            else -> StringDecoder.decode("yLSd3rKc0q2b0o2t1KWY")
        }
        // The action value is empty and the permission state travels in eventName, with a remark
        // that differs from the default used by button clicks.
        trackEvent("", StringDecoder.decode("y6qo0rS9"), eventName)
    }

    // ==================== 生命周期 ====================

    override fun onPopupDismiss() {
        // Without this, the activity would keep the observer and refresh the views of a dismissed
        // popup on later starts.
        mContext.lifecycle.removeObserver(lifecycleObserver)
        super.onPopupDismiss()
    }

}
