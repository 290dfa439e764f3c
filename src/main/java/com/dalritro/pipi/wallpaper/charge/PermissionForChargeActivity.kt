/*
 * Guides the user through three permission rows for the charging animation and records which ones
 * are done. The overlay row asks for the permission directly through PermissionUtils and gets a
 * callback. The other two rows open the app's system settings page and note a pending type. When
 * the activity comes back to onStart, that type drives a CheckPermissionDialog whose confirmation
 * marks the row. updatePermissionUi swaps a row's button for a check image and saves the matching
 * flag in ChargeManager's config; refreshState restores finished rows, and onDestroy notifies
 * ChargeManager.callback only when all three are granted.
 */
package com.dalritro.pipi.wallpaper.charge

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.elment.CheckPermissionDialog
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.StringDecoder

class PermissionForChargeActivity : BaseActivity() {

    /**
     * -1 means nothing pending; 1 or 2 names the row whose settings trip is in progress, so the
     * next onStart knows which dialog to show.
     */
    var pendingPermissionType = -1

    override fun initListeners() {
        super.initListeners()
        (findCachedView(R.id.imgBack) as ImageView).setOnClickListener {
            finish()
        }
        (findCachedView(R.id.tvOpenFloatPermission) as TextView).setOnClickListener {
            // The overlay row reports through its own callback, so pending is cleared to keep
            // onStart from opening a dialog on return.
            pendingPermissionType = -1
            // Below M the button does nothing, since refreshState already marks the overlay row
            // done on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FullScreenAdLifecycle.markAdShowing()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker2.track(
                            StringDecoder.decode("WlBZW0FVRFRD"),
                            EventTracker2.buildEvent(
                                StringDecoder.decode("yJK00IuMBR8B"),
                                StringDecoder.decode("yLSw0KWB0buZ0KWW16i02K2k2JCC"),
                                StringDecoder.decode("y7OZ0YSa05um0ayu2Kyn"),
                                StringDecoder.decode("yI210qGb")
                            )
                        )
                        // Marks row 0 done; only the views change, though the config is still
                        // saved.
                        updatePermissionUi(0)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode("xZ6C0o200aGe0bOB14CZ1p6j16y02LSh"))
                    }
                })
            }
        }

        (findCachedView(R.id.tvOpenLockShow) as TextView).setOnClickListener {
            // Rows 1 and 2 open the same settings page and differ only in the pending type
            // recorded here.
            pendingPermissionType = 1
            FullScreenAdLifecycle.markAdShowing()
            PermissionUtils.launchAppDetailsSettings()
        }

        (findCachedView(R.id.tvOpenPop) as TextView).setOnClickListener {
            pendingPermissionType = 2
            FullScreenAdLifecycle.markAdShowing()
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs on first launch and after any other return, when nothing is pending
        // and no dialog should appear.
        if (pendingPermissionType == -1) {
            return
        }
        // The dialog receives the pending type and reports it back; only a result of 1 marks the
        // row done, and rows 1 and 2 send different tracked events.
        Dialogs.DialogBuilder(this)
            .setDialog(
                CheckPermissionDialog(
                    this,
                    pendingPermissionType
                ).withCallBack(object : CheckPermissionDialog.OptionClickListener {
                    override fun onOptionClick(type: Int, result: Int) {
                        if (result == 1) {
                            when (type) {
                                1 -> {
                                    EventTracker2.track(
                                        StringDecoder.decode("WlBZW0FVRFRD"),
                                        EventTracker2.buildEvent(
                                            StringDecoder.decode("yJK00IuMBR8B"),
                                            StringDecoder.decode("yLSw0KWB0buZ0KWW16i02K2k2JCC"),
                                            StringDecoder.decode("xKW00oC70qmP0JWX16i02K2k"),
                                            StringDecoder.decode("yI210qGb")
                                        )
                                    )
                                }

                                2 -> {
                                    EventTracker2.track(
                                        StringDecoder.decode("WlBZW0FVRFRD"),
                                        EventTracker2.buildEvent(
                                            StringDecoder.decode("yJK00IuMBR8B"),
                                            StringDecoder.decode("yLSw0KWB0buZ0KWW16i02K2k2JCC"),
                                            StringDecoder.decode("yKG70r6E0Y2I0raX16i02K2k"),
                                            StringDecoder.decode("yI210qGb")
                                        )
                                    )
                                }
                            }
                            updatePermissionUi(type)
                        }
                    }

                })
            )
            .show()
        // 恢复默认值,进入系统页做完操作再回来后不会再触发操作了
        pendingPermissionType = -1
    }

    override fun getLayoutId(): Int = R.layout.activity_permission_for_charge

    /**
     * Row 0 is checked against the system on each call, while rows 1 and 2 come only from flags
     * saved earlier; each matching row saves the config again.
     */
    override fun refreshState() {
        super.refreshState()
        val chargeConfig = ChargeManager.getChargeConfig()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()) {
            updatePermissionUi(0)
        }
        if (chargeConfig.isLockScreenShowEnabled()) {
            updatePermissionUi(1)
        }
        if (chargeConfig.isPopupShowEnabled()) {
            updatePermissionUi(2)
        }
    }

    /**
     * For example, type 2 hides tvOpenPop, shows imgOpenPopOk, sets the popup flag and saves; any
     * type other than 0 to 2 changes nothing but still saves the config.
     */
    fun updatePermissionUi(type: Int) {
        val chargeConfig = ChargeManager.getChargeConfig()
        // 0 悬浮窗权限，1 锁屏显示，2 弹出界面
        when (type) {
            0 -> {
                (findCachedView(R.id.tvOpenFloatPermission) as TextView).visibility = View.GONE
                (findCachedView(R.id.imgOpenFloatOk) as ImageView).visibility = View.VISIBLE
            }
            1 -> {
                (findCachedView(R.id.tvOpenLockShow) as TextView).visibility = View.GONE
                (findCachedView(R.id.imgOpenLockOk) as ImageView).visibility = View.VISIBLE
                chargeConfig.setLockScreenShowEnabled(true)
            }
            2 -> {
                (findCachedView(R.id.tvOpenPop) as TextView).visibility = View.GONE
                (findCachedView(R.id.imgOpenPopOk) as ImageView).visibility = View.VISIBLE
                chargeConfig.setPopupShowEnabled(true)
            }
        }
        ChargeManager.saveChargeConfig(chargeConfig)
    }

    override fun reportPageExit() {
        super.reportPageExit()

        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yLSw0KWB0buZ0KWW16i02K2k2JCC"),
                action = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    override fun clearViewCache() { viewCache.clear() }
    val viewCache = mutableMapOf<Int, View>()
    /**
     * The return inside getOrPut exits findCachedView, so a missing view is never cached and the
     * next call tries findViewById again; found views stay cached until clearViewCache runs.
     */
    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) {
        findViewById(id) ?: return null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Below M the callback is never invoked here, even when every flag is set; in all cases it
        // is cleared afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val chargeConfig = ChargeManager.getChargeConfig()
            // The callback fires only when overlays are granted and both saved flags are true.
            if (PermissionUtils.isGrantedDrawOverlays() && chargeConfig.isPopupShowEnabled() && chargeConfig.isLockScreenShowEnabled()){
                ChargeManager.callback?.onChanged()
            }
        }
        // 解除监听
        ChargeManager.callback = null
    }

}
