/*
 * Receives a broadcast carrying an integer operation code and refreshes the matching group of
 * home-screen widgets through WidgetUpdater. The code is checked against OperationType ids in
 * order. The first match logs a message and triggers exactly one refresh. A code that matches no
 * id does nothing.
 */
package com.dalritro.pipi.wallpaper.timing.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import unnamed.WidgetUpdater

class NotificationWidgetsBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields -1, which reaches a branch only if some OperationType id equals
        // -1.
        val value = intent.getIntExtra(StringDecoder.decode("YkFQRVBAXV5fY0hdVA=="), -1)

		// 最新壁纸
        if (value == OperationType.brandNewWallpapers.id) {
            Tag.logInfo(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm2ZuD14C117Gx06GB0Zew1o2Jy6SF0bya"))
            WidgetUpdater.refreshBrandNewWallpapers()
        } 
		// 每日推荐
		else if (value == OperationType.dailyRecommendation.id) {
            Tag.logInfo(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm2ZuD14C114K+06CU0rqZ2bqhy6SF0bya"))
            WidgetUpdater.refreshDailyRecommendation()
        } 
		// 时间小部件
		else if (value == OperationType.timeWidgets.id) {
            Tag.logInfo(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm2ZuD14C117qH3KCF04+11YyHy6SF0bya"))
            WidgetUpdater.refreshTimeWidgets()
        }
		// 图标时间小部件
		else if (value == OperationType.iconTimeWidgets.id) {
            Tag.logInfo(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm2ZuD14C1AAcA0oy10I+H16KBy7yb"))
            WidgetUpdater.refreshIconTimeWidgets()
        }
    }
}
