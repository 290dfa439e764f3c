package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.DesktopHotAudioDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.DialogFactory

/**
 * 桌面声音设置：显示所选的声音，点击后在热门声音弹窗里另选；选中后写回配置并通知更新
 */
class DesktopAudioSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface UpdateListener {
        fun onUpdate()
        fun onMessage(key: String)
    }

    private var listener: UpdateListener? = null
    private var config: EditConfig.DesktopAudioSetting? = null
    private val tvVoice = TextView(context)

    init {
        orientation = VERTICAL
        addView(tvVoice)
        tvVoice.setOnClickListener { chooseVoice() }
    }

    fun bindSetting(config: EditConfig.DesktopAudioSetting) {
        this.config = config
        // A null name shows as empty.
        tvVoice.text = config.voice.voiceName ?: ""
    }

    fun setUpdateListener(listener: UpdateListener?) {
        this.listener = listener
    }

    private fun chooseVoice() {
        // Declared first so that onApply can dismiss the dialog it belongs to.
        var dialog: DesktopHotAudioDialog? = null
        dialog = DesktopHotAudioDialog(context, object : DesktopAudioPlayView.ErrorListener {
            override fun onApply(bean: DesktopAudioBean) {
                // The config is written before the callbacks, so onUpdate sees the new voice.
                config?.voice = bean
                tvVoice.text = bean.voiceName ?: ""
                listener?.onMessage(bean.voiceName ?: "")
                listener?.onUpdate()
                dialog?.dismiss()
            }

            // Play errors are ignored here. The dialog stays open.
            override fun onPlayError(bean: DesktopAudioBean) {}
        })
        DialogFactory.DialogBuilder(context).asCustom(dialog).show()
    }
}
