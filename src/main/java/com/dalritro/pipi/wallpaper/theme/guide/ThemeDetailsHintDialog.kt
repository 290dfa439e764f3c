/*
 * Shows a bottom popup that guides the theme details screen and reports how the user leaves it.
 * onCreate records in UserSession that this guide was shown. initViews reports a view event. The
 * tutorial text then opens the theme course and passes false to listener, while any view in the
 * gpAllSelect group passes true. Each exit calls listener before dismiss.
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

class ThemeDetailsHintDialog(var mContext: Context, var listener: (Boolean) -> Unit) :
    BaseBottomPopupView(mContext) {


    override fun onCreate() {
        super.onCreate()
        UserSession.instance.markThemeDetailsGuideShown()
    }

    override fun initViews() {
        trackEvent("", StringDecoder.decode("y6qo0rS9"))

        findViewById<TextView>(
            R.id.themeDetailsGuideTutorial
        ).setOnClickListener { view: View ->
            trackEvent(StringDecoder.decode("y66Q0K2/0qSo0Jmm2ZKx2Jal"), StringDecoder.decode("yrOM0raP"))
            CourseDialogLauncher.instance.showTheme(mContext, true)
            listener(false)

            dismiss()
        }
        findViewById<Group>(R.id.gpAllSelect).setGroupClickListener { view ->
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
        // Every event here shares the same encoded event key and name, and the view name is fixed
        // for this popup. Only content and cid change from call to call.
        EventTracker2.instance.report(StringDecoder.decode("WVlQWlQ="), EventTracker2.instance.createEvent(
            zz = StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"), view = StringDecoder.decode("yYmO3pOs3J+P0IyD1Imi1JuI"), content = zc, cid = zt
        ))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_details_guide
    }

    interface Callback2 {
        fun onResult(btn: Boolean)
    }
}
