package com.dalritro.pipi.wallpaper.lock.parameter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.dalritro.pipi.wallpaper.base.BaseActivity

/**
 * 文字锁屏设置页，界面和操作都在 TextLockParameterView 中
 */
class TextLockParameterActivity : BaseActivity() {

    private var parameterView: TextLockParameterView? = null

    override fun createContentView(): View {
        val view = TextLockParameterView(this)
        view.setCloseEvent { finish() }
        parameterView = view
        return view
    }

    /**
     * Refreshed on every resume, so coming back from another screen shows the current permission
     * state.
     */
    override fun onResume() {
        super.onResume()
        parameterView?.updatePermissionHints()
    }

    companion object launcher {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TextLockParameterActivity::class.java)
            // A non-activity context needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Same as start.
         */
        @JvmStatic
        fun launch(context: Context) = start(context)
    }
}
