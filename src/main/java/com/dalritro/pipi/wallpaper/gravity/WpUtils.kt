package com.dalritro.pipi.wallpaper.gravity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 壁纸列表的工具方法
 */
object WpUtils {

    /** 从 View 的 context 一层层取出所在的 Activity */
    @JvmStatic
    fun getActivity(context: Context): Activity {
        var current: Context? = context
        // Application or Service contexts never reach an Activity and end in the exception.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("context is not in an Activity")
    }
}
