/*
 * Shows a bottom popup that guides the user toward search. Showing it logs a tracking event each
 * time. The close icon logs an event and dismisses. The go-search text logs a different event,
 * opens SearchActivity, and then dismisses. Each handler sends its event before acting, so the
 * event is recorded even if the following step fails.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.search.SearchActivity

import unnamed.EventTracker2
import unnamed.StringDecoder

class SearchGuideDialog(var mContext: Context) : BaseBottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6Gp0IWW0Y2k0p6R"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvGoSearch).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6Gp0IWW0Y2k0p6R"),
                    StringDecoder.decode("yL+O0aGo04WT"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // Starts SearchActivity through mContext before dismissing, so the popup closes after
            // the new screen is requested.
            mContext.startActivity(Intent(mContext, SearchActivity::class.java))
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("y6Gp0IWW0Y2k0p6R"),
                action = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        // Supplies the layout that holds the imgClose and tvGoSearch views looked up in onCreate.
        return R.layout.dialog_search_guide
    }
}
