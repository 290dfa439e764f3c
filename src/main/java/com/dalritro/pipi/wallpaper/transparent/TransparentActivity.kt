package com.dalritro.pipi.wallpaper.transparent

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import unnamed.ActivityProvider
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEvent
import unnamed.DialogHelper
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.PageChangeEvent
import unnamed.PageNavigator
import unnamed.PageTagIntentHelper
import unnamed.StringDecoder

class TransparentActivity : BaseActivity() {

    /** The page tag this screen was started with. */
    private val pageTag: PageTag
        get() = ActivityProvider.getPageTag(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_transparent
    }

    override fun initViews() {
        super.initViews()
        findViewById<RelativeLayout>(R.id.transparent_screen_setup)
            .setOnClickListener {
                SPUtils.getInstance().put(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                checkPrerequisites()
            }
    }

    override fun onPageStart() {
        super.onPageStart()
        EventBus.getDefault().register(this)
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                pageInfo = pageTag.info
            )
        )
    }

    /**
     * 检查前置条件
     */
    private fun checkPrerequisites() {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                pageInfo = pageTag.info
            )
        )
        if (AppManager.hasVipType() || AppManager.isFeatureUnlocked() || AppManager.isFreeMode()) {
            requestPermission()
        } else {
            ToastUtils.showShort(
                StringDecoder.decode(""),
                *emptyArray<Any>()
            )
            PageNavigator.navigate(this, EventHelper().apply { fromPage = PageTag.TRANSPARENT.des })
        }
    }
    private fun requestPermission() {
        PermissionUtils.permission(StringDecoder.decode(""))
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    setWallpaper()
                }

                override fun onDenied() {
                    ToastUtils.showShort(
                        StringDecoder.decode(""),
                        *emptyArray<Any>()
                    )
                }
            }).request()


    }

    private fun isLiveWallpaperActive(): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(this.getApplicationContext())
        val info = wallpaperManager?.wallpaperInfo
        if (info != null && applicationContext != null) {
            if (TransparentWallpaperService2::class.java.name.equals(info.serviceName, ignoreCase = true)
                && applicationContext.packageName.equals(info.packageName, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
    private fun setWallpaper() {
        if (isLiveWallpaperActive()) {
            WallPaperModuleHelper.showSetSuccess(this, scene = SetSuccessScene.TRANSPARENT_WALLPAPER, from = pageTag)
        } else {
            val intent = Intent(StringDecoder.decode(""))
            intent.putExtra(
                StringDecoder.decode(""),
                ComponentName(applicationContext, TransparentWallpaperService2::class.java)
            )
            FullScreenAdLifecycle.markAdShowing()
            startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && isLiveWallpaperActive()) {
            WallPaperModuleHelper.showSetSuccess(this, scene = SetSuccessScene.TRANSPARENT_WALLPAPER, from = pageTag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppEvent) {
        requestPermission()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PageChangeEvent) {
        if (event.page == PageTag.TRANSPARENT.des && DialogHelper.canShow() && !AppManager.hasVipType()) {
            DialogHelper.show(
                this)
        }
    }

    companion object Launcher {
        /**
         * 启动透明壁纸设置页面
         * @param ctx 上下文
         */
        fun start(
            ctx: Context,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            val intent = Intent(ctx, TransparentActivity::class.java)
            PageTagIntentHelper.attachTag(intent, pageTag)
            ctx.startActivity(intent)
        }
    }
}
