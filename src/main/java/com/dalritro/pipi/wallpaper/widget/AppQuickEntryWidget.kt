package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.mine.HasSetHistoryActivity
import com.dalritro.pipi.wallpaper.mine.WallPaperListActivity
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.Router
import unnamed.StringDecoder
import unnamed.WallpaperRepository

/**
 * 快捷入口小组件：专题、录制、搜索、收藏、换一换与图片区的入口
 */
class AppQuickEntryWidget : BaseAppWidget() {

    /** 点击小组件各入口时随 Intent 带上的事件 */
    enum class EventType(val code: Int) {
        /**
         * These codes travel as an int extra. Keep them unique and nonzero, because a missing
         * extra reads as 0.
         */
        CLICK_SUBJECT(1),
        CLICK_RECORDING(2),
        CLICK_SEARCH(3),
        CLICK_COLLECTION(4),
        CLICK_CHANGE(5),
        CLICK_IMG_LAYOUT(6)
    }

    companion object {
        private val ACTION_CLICK = StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")
        /**
         * Remembers the application context so that registration happens once per process.
         */
        private var registeredWith: Context? = null

        /**
         * 登记接收入口点击的广播；该 action 是隐藏字符串，清单里写不了（aapt 不收其中的字符），
         * 所以应用启动时在代码里登记一次
         */
        @JvmStatic
        fun registerClickReceiver(context: Context) {
            val app = context.applicationContext
            // Compared by identity with the application context, so calls from any activity count
            // as the same.
            if (registeredWith === app) return
            val filter = IntentFilter(ACTION_CLICK)
            // From API 33 the exported flag can be passed. RECEIVER_NOT_EXPORTED accepts only
            // broadcasts from this app.
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(AppQuickEntryWidget(), filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                app.registerReceiver(AppQuickEntryWidget(), filter)
            }
            registeredWith = app
        }
    }

    override fun createWidgetBean(appWidgetId: Int): WidgetBean {
        val bean = WidgetBean(appWidgetId)
        bean.code = "quick_entry"
        return bean
    }

    /** 点击入口（QuickEntryRemoteViews 发出的广播）：换一换把下一组壁纸换上来并重绘该小组件，
     * 专题、历史、搜索、收藏打开应用里同名入口的页面，图片区打开应用 */
    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class handles its broadcasts first. Only ACTION_CLICK goes further.
        super.onReceive(context, intent)
        if (context == null || intent?.action != ACTION_CLICK) return
        // An event that is missing or unknown skips this branch and falls to the else branch,
        // which opens the app through Router.
        if (intent.getIntExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), 0) == EventType.CLICK_CHANGE.code) {
            val wallpapers = WallpaperRepository.getWallpapers()
            // Rotates the list by two, for example [a,b,c,d,e] becomes [c,d,e,a,b]. With fewer
            // than two items the order is unchanged.
            WallpaperRepository.setWallpapers(wallpapers.drop(2) + wallpapers.take(2))
            // Only the widget id named in the intent is redrawn. A missing id reads as 0, which is
            // AppWidgetManager.INVALID_APPWIDGET_ID.
            onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(intent.getIntExtra(StringDecoder.decode("enhxcHRga3h1"), 0)))
        } else {
            // A receiver context is not an Activity, so NEW_TASK is required.
            context.startActivity(when (intent.getIntExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), 0)) {
                EventType.CLICK_SUBJECT.code -> Intent(context, HotSubjectWallpaperListAct::class.java)
                EventType.CLICK_RECORDING.code -> Intent(context, HasSetHistoryActivity::class.java)
                EventType.CLICK_SEARCH.code -> Intent(context, SearchActivity::class.java)
                EventType.CLICK_COLLECTION.code -> Intent(context, WallPaperListActivity::class.java)
                    .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                else -> Router.getIntent(context)
            }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
