/*
 * Receives broadcasts sent by notification actions and routes each one by an integer type extra to
 * a handler. Every handler logs a message, and all except the time-switch handler also record an
 * analytics event through trackEvent. Each handler then applies a change through
 * NotificationSettings. The sound handler also reads a boolean extra and uses it to start or stop
 * the video wallpaper service.
 */
package com.dalritro.pipi.wallpaper.notification.operate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker
import unnamed.NotificationSettings
import unnamed.StringDecoder

/**
 * 功能描述：通知栏广播接收器，管理通知的各种行为
 *
 *
 */

class OperateNotificationBroadcast:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as -1, and a type that matches none of the branches below falls
        // through the when without any effect.
        val type = intent.getIntExtra(StringDecoder.decode("fVRbU1haU3RfQlw="),-1)
        when{
            type == PendingIntentEnum.Sound.id->handleSound(context, intent)
            type == PendingIntentEnum.SwitchPreview.id->handleSwitchPreview()
            type == PendingIntentEnum.TimeSwitchPreview.id -> handleTimeSwitchPreview()
            type == PendingIntentEnum.LayoutBackground.id -> handleLayoutBackground()
        }
    }

    private fun handleLayoutBackground(){
        Tag.logWithTag(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm1LGc1IC31q+I0LCK"))
        trackEvent(StringDecoder.decode("xLGv0K6R0pG+"))
        NotificationSettings.applyLayoutBackground()
    }

    private fun handleSound(context: Context, intent: Intent){
        Tag.logWithTag(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm1JeE2K6E"))
        trackEvent(StringDecoder.decode("yJK00IuM0ZKB3q6e"))
        // If the extra is absent, the value defaults to false, so the else branch runs: the tip is
        // disabled, sound is enabled and the wallpaper is stopped.
        val isChecked = intent.getBooleanExtra(StringDecoder.decode("fl5AWVU="), false)
        // The two branches always flip the tip flag and the sound flag in opposite directions, so
        // the two settings never end up equal after this handler.
        if (isChecked){
            WallPaperModuleHelper.setSetTipEnabled(true)
            NotificationSettings.setSoundEnabled(false)
            VideoWallpaperService.startWallpaper(context)
        }else{
            WallPaperModuleHelper.setSetTipEnabled(false)
            NotificationSettings.setSoundEnabled(true)
            VideoWallpaperService.stopWallpaper(context)
        }

    }

    private fun handleSwitchPreview(){
        Tag.logWithTag(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm1Lyz17yV1I6w0o2J"))
        trackEvent(StringDecoder.decode("y7yX04m00ryT"))
        NotificationSettings.applySwitchPreview()
    }

    /**
     * Only logs and applies the setting, without calling trackEvent like the other handlers do.
     */
    private fun handleTimeSwitchPreview(){
        Tag.logWithTag(StringDecoder.decode("yIiK0aOZ0Imc35aL1Lqm2KON2KOo"))
        NotificationSettings.applyTimePreview()
    }

    /**
     * All notification events share the same name and fields; only the extra label passed by each
     * caller varies between them.
     */
    private fun trackEvent(extra: String) {
        EventTracker.track(
            StringDecoder.decode("X1RGXlVRWkVuWV5ZWFZS"),
            EventTracker.createEvent(
                StringDecoder.decode("yImN3piP3bGr0K6I15W4ABoE"),
                StringDecoder.decode("yImN3piP3bGr0K6I15W4"),
                action = StringDecoder.decode("yrOM0raP"),
                extra = extra
            )
        )
    }
}
