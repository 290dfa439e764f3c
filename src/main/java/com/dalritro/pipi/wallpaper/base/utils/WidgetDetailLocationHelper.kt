/*
 * Wraps one location fix: it shows a hint dialog, requests the permission named by the decoded
 * string, and on grant runs LocationFetcher, reporting either the location or error code 400. If
 * the user picks the settings path in the rationale dialog, the callbacks are parked in fields and
 * awaitingPermission is set. A resume observer, registered only when the context is a
 * FragmentActivity, then replays requestLocation with them once the permission is granted. After
 * one successful fix, later calls do nothing.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.AreaLocationRationaleDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.LocationFetcher
import unnamed.AutoStartHelper
import unnamed.Callback2
import unnamed.DialogFactory
import unnamed.StringDecoder

/**
 * 详情页定位获取封装：权限检查 + 请求 + 成功/失败回调.
 */
class WidgetDetailLocationHelper(private val context: Context) {

    /**
     * Held only while waiting for the user to come back from settings; the resume replay clears
     * both.
     */
    private var successCallback: Consumer<LocationBean>? = null
    private var errorCallback: Consumer<Int>? = null
    /**
     * Set only by the settings choice in the rationale dialog; the resume observer acts only while
     * it is true.
     */
    private var awaitingPermission = false
    /**
     * Once true, requestLocation returns at once and neither callback fires for any later call on
     * this helper.
     */
    private var locationObtained = false

    init {
        if (context is FragmentActivity) {
            // With any other context no observer exists, so the settings path never retries the
            // request.
            context.lifecycle.addObserver(object : LifecycleObserver {
                // 从设置页返回且已授权时，用保存的回调重新发起定位
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(owner: LifecycleOwner) {
                    val perm = StringDecoder.decode("TF9RRV5dUB9BUkNAWEZEWFtaH3B0cmhiZmh3fXp0bnt+bnBhfn56")
                    // The flag is cleared before the replay so a second resume cannot start
                    // another request.
                    if (awaitingPermission && PermissionUtils.isGranted(perm)) {
                        awaitingPermission = false
                        // Replay needs both saved callbacks; if either is null, nothing is
                        // requested.
                        successCallback?.let {
                            errorCallback?.let { it1 ->
                                requestLocation(it, it1)
                                successCallback = null
                                errorCallback = null
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * @param onSuccess 定位成功时回调定位结果
     * @param onError   失败时回调错误码
     */
    fun requestLocation(onSuccess: Consumer<LocationBean>, onError: Consumer<Int>) {
        if (locationObtained) {
            return
        }
        PermissionHintDialog.show(
            context,
            StringDecoder.decode("xZ6Q0ay33aih04qo1qGf1Y661ICi1omL0KuB0biL1JOYy4Gh0Jy90I6Q0bCC3om72ZuD17O+1rKU")
        )
        PermissionUtils.permission(StringDecoder.decode("TF9RRV5dUB9BUkNAWEZEWFtaH3B0cmhiZmh3fXp0bnt+bnBhfn56"))
            .rationale { activity, shouldRequest ->
                PermissionHintDialog.dismissCurrent()
                val dialog = AreaLocationRationaleDialog(context, Callback2<Int> {
                    // again(false) stops PermissionUtils from asking again here; any retry comes
                    // only from the resume observer.
                    shouldRequest.again(false)
                    // A result of 1 selects the settings path and saves the callbacks for the
                    // resume replay; any other value reports 400 at once.
                    if (it == 1) {
                        AutoStartHelper.openAutoStartSettings(context, 200)
                        awaitingPermission = true
                        successCallback = onSuccess
                        errorCallback = onError
                    } else {
                        onError.accept(400)
                    }
                })
                DialogFactory.DialogBuilder(activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
            }
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PermissionHintDialog.dismissCurrent()
                    // Only a non-null location marks the helper as done; a failed fetch reports
                    // 400, the same code as a denial.
                    LocationFetcher(context).requestLocation { result ->
                        val loc = result.getOrNull()
                        if (loc != null) {
                            locationObtained = true
                            onSuccess.accept(loc)
                        } else {
                            onError.accept(400)
                        }
                    }
                }

                override fun onDenied() {
                    PermissionHintDialog.dismissCurrent()
                    onError.accept(400)
                }
            }).request()
    }
}
