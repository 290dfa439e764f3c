package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/**
 * 当前应用：显示快捷启动的应用，点击后从本机应用里另选一个
 */
class CurAppView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface AppSelectListener {
        fun onAppSelected(bean: QuickStartAppBean)
    }

    private var listener: AppSelectListener? = null
    private var localApps: List<QuickStartAppBean> = emptyList()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_config_cur_app, this)
        setOnClickListener { chooseApp() }
    }

    fun setQuickApp(bean: QuickStartAppBean) {
        val icon = findViewById<ImageView>(R.id.ivIcon)
        when {
            // A bitmap wins over resId. When neither is set, the previous icon stays.
            bean.bitmap != null -> icon?.setImageBitmap(bean.bitmap)
            bean.resId != 0 -> icon?.setImageResource(bean.resId)
        }
        findViewById<TextView>(R.id.tvName)?.text = bean.appName
    }

    fun setLocalAppList(list: List<QuickStartAppBean>?) {
        // Null becomes an empty list, so chooseApp needs no null check.
        localApps = list ?: emptyList()
    }

    fun setListener(listener: AppSelectListener?) {
        this.listener = listener
    }

    private fun chooseApp() {
        // With no apps loaded, a click does nothing.
        if (localApps.isEmpty()) return
        AlertDialog.Builder(context)
            .setItems(localApps.map { it.appName }.toTypedArray()) { _, which ->
                val bean = localApps[which]
                setQuickApp(bean)
                listener?.onAppSelected(bean)
            }
            .show()
    }
}
