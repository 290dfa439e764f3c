package com.dalritro.pipi.wallpaper.decorate

import android.accessibilityservice.AccessibilityService
import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.lock.TextLockManager

import unnamed.AccessibilityPermission
import unnamed.StringDecoder

class DecorateAccessibilityService : AccessibilityService() {
    private var lastPackageName = ""
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val packageName = try {
            rootInActiveWindow.packageName.toString()
        } catch (e: Exception) {
            ""
        }
        try {
            if (TextUtils.isEmpty(packageName)) return
            if (lastPackageName == packageName) return
            lastPackageName = packageName
            Tag.infoTag(StringDecoder.decode("") + packageName)
            AccessibilityPermission.onPackageChanged(packageName)
            // 文字锁：前台应用切换
            TextLockManager.onAppChanged(packageName)
            DesktopIslandManager.onForegroundChanged(packageName)
        } catch (e: Exception) {
            Tag.infoTag(StringDecoder.decode("") + e.message)
        }
    }

    override fun onInterrupt() {
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onServiceConnected() {
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        Tag.infoTag(StringDecoder.decode(""))
    }
}
