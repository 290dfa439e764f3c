/*
 * Shows a bottom popup that guides icon customization and reports how the user leaves it. onCreate
 * records in UserSession that this guide was shown. initViews reports a view event and then wires
 * two exits. The tutorial text opens the custom icon course and passes false to listener, and any
 * view in the gpAllSelect group passes true. Both exits call listener before dismiss, and every
 * report goes through trackEvent with fixed encoded names.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.UserSession

class CustomizeIconDialog(var mContext: Context, var listener: (Boolean) -> Unit) :
    BaseBottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        // The flag is set at creation, so the guide counts as shown even when it is closed without
        // tapping either exit.
        UserSession.instance.markCustomizeIconGuideShown()
    }

    override fun initViews() {
        trackEvent("", StringDecoder.decode("y6qo0rS9"))

        findViewById<TextView>(
            R.id.customizeViewTutorial
        ).setOnClickListener { view: View ->
            trackEvent(StringDecoder.decode("y66Q0K2/0qSo0Jmm2ZKx2Jal"), StringDecoder.decode("yrOM0raP"))

            CourseDialogLauncher.instance.showCustomIcon(mContext, true)
            listener(false)

            dismiss()
        }
        findViewById<Group>(
            R.id.gpAllSelect
        ).setGroupClickListener { view ->
            if (view.id == findViewById<TextView>(
                    R.id.label_3
                ).id) {
                trackEvent(StringDecoder.decode("y7mk0oaG0om00ZS3"),
                    StringDecoder.decode("yrOM0raP")
                )
            }

            listener(true)
            dismiss()
        }
    }

    private fun trackEvent(zc: String, zt: String) {
        EventTracker2.instance.report(StringDecoder.decode("WVlQWlQ="), EventTracker2.instance.createEvent(
            StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), view = StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww1Iih1J6L"), content = zc, cid = zt
        ))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_icon_guide
    }

    interface Callback2 {
        fun onResult(btn: Boolean)
    }
}
