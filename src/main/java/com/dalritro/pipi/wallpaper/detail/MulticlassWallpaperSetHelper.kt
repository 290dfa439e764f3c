package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.FullScreenAdLifecycle
import unnamed.MultiWallpaperBean
import unnamed.StringDecoder
import unnamed.WallpaperDownloader

object MulticlassWallpaperSetHelper {

    private val multiWallpaperKey = StringDecoder.decode("")
    private val autoSetEnabledKey = StringDecoder.decode("")
    private val autoModeKey = StringDecoder.decode("")

    private fun requestVideoWallpaper(act: Activity) {
        val wallPaperService = VideoWallpaperService
        wallPaperService.prepare()
        if (WallPaperModuleHelper.isVideoWallpaperActive(act)) {
            wallPaperService.resume(act)
        } else {
            val intent = Intent(StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), ComponentName(act, VideoWallpaperService::class.java))
            try {
                FullScreenAdLifecycle.markAdShowing()
                act.startActivityForResult(intent, 50005)
            } catch (e: Exception) {
                e.printStackTrace()
                act.setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun execDownload(act: Activity, multiBean: MultiWallpaperBean, runnable: () -> Unit) {
        val wallpaperDownloader = WallpaperDownloader(act, multiBean.list) {
            when (it) {
                200 -> {
                    runnable.invoke()
                }
                500 -> {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }
        wallpaperDownloader.start()
    }

    private fun cacheLocalPaths(multiBean: MultiWallpaperBean): Boolean {
        var downloadFinish = true
        multiBean.list.forEach {
            val localPathBean = LocalPathBean(
                    WallPaperModuleHelper
                            .getLocalWallpaperPath(MainApplication.currentApp, it)
                    )
            val file = File(localPathBean.path)
            if (!file.exists()) downloadFinish = false else it.localPathBean = localPathBean
        }
        if (!downloadFinish) {
            return false
        }
        val json = GsonUtils.toJson(multiBean)
        SPUtils.getInstance().put(multiWallpaperKey, json)
        return true
    }

    private fun persistAndNotify(multiBean: MultiWallpaperBean, runnable: () -> Unit) {
        val downloadFinish = cacheLocalPaths(multiBean)
        if (downloadFinish) {
            Tag.infoTag(StringDecoder.decode(""))
            runnable.invoke()
        }
    }

    fun getMulticlassBean(): MultiWallpaperBean? {
        val json = SPUtils.getInstance().getString(multiWallpaperKey)
        if (TextUtils.isEmpty(json)) return null
        return try {
            GsonUtils.fromJson(json, MultiWallpaperBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setAutoEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(autoSetEnabledKey, enabled)
    }

    fun isAutoEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(autoSetEnabledKey, true)
    }

    fun setAutoMode(mode: AutoMode) {
        val value = when (mode) {
            AutoMode.DOUBLE_CLICK -> 0
            AutoMode.ONE_HOUR -> 1
            AutoMode.SIX_HOUR -> 2
            AutoMode.TEN_HOUR -> 3
        }
        SPUtils.getInstance().put(autoModeKey, value)
    }

    fun getAutoMode(): AutoMode {
        return when (SPUtils.getInstance().getInt(autoModeKey, 0)) {
            1 -> AutoMode.ONE_HOUR
            2 -> AutoMode.SIX_HOUR
            3 -> AutoMode.TEN_HOUR
            else -> AutoMode.DOUBLE_CLICK
        }
    }

    fun setMulticlassWallpaper(act: Activity, multiBean: MultiWallpaperBean) {
        if (multiBean.list.size == 0) return
        Tag.infoTag(StringDecoder.decode(""))
        execDownload(act, multiBean) {
            Tag.infoTag(StringDecoder.decode(""))
            persistAndNotify(multiBean) {
                Tag.infoTag(StringDecoder.decode(""))
                requestVideoWallpaper(act)
            }
        }
    }

    fun addWallpaper(act: Activity, bean: WallPaperBean) {
        val multiBean = getMulticlassBean()
        val wallPaperBeans = multiBean?.list ?: arrayListOf()
        if (wallPaperBeans.size >= 10) {
            MulticlassWallpaperAct.start(act, bean)
        } else {
            wallPaperBeans.add(bean)

            val maiBean = MultiWallpaperBean().apply {
                index = wallPaperBeans.size - 1
                list = wallPaperBeans
            }
            setMulticlassWallpaper(act, maiBean)
        }
    }

}
