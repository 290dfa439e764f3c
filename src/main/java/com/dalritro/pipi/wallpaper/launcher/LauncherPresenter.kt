package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipForLaunchAct
import unnamed.StringDecoder

/**
 * 开屏流程：读取用户素材，再进入主界面（非会员先经过开屏挽留Vip页，关闭后由它打开主界面）
 */
class LauncherPresenter(private val activity: MyLauncherActivity) {

    private var started = false

    fun start() {
        // Repeated calls return here, so the next screens open only once.
        if (started) return
        started = true
        // Loaded before either screen is opened.
        AppManager.loadUserMaterial()
        if (AppManager.isVip()) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            GrantVipForLaunchAct.start(activity, EventHelper())
        }
        // Started after the main or VIP page, so it is the last one launched.
        if (activity.intent.getStringExtra(StringDecoder.decode("eXBncHRga2FwcHQ=")) == PageTag.DAY_RECOMMEND.id) {
            DayRecommendActivity.start(activity)
        }
        // The launcher closes itself on every path.
        activity.finish()
    }
}
