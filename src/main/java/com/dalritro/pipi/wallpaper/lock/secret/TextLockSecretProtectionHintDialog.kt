/*
 * A bottom popup that loads the hint layout, logs an event when created, and wires three buttons.
 * Close and continue only dismiss the popup, while quit also runs the listeners callback. Every
 * event goes through trackEvent, which combines fixed decoded strings with the event name and
 * value before logging through EventTracker2.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 文字锁屏保密保护提示弹窗
 */
class TextLockSecretProtectionHintDialog(
    mContext: Activity, 
    val listeners: () -> Unit
) : BaseBottomPopupView(mContext) {

    private fun trackEvent(
        eventName: String,
        value: String = StringDecoder.decode("yrOM0raP")
    ) {
        EventTracker2.logEvent(
            StringDecoder.decode("WVRNQ25YW1Ja"),
            EventTracker2.buildEvent(
                StringDecoder.decode("y6ey0pyj3aWwBh8d"),
                StringDecoder.decode("yJ6z046p3J+P0IyD17qn1pCO1I2O1oem"),
                eventName,
                value
            )
        )
    }
    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_lock_secret_protection_hint
    }



    public override fun onCreate() {
        // This call uses an empty event name with its own value, the reverse of the button clicks,
        // which pass a name and take the default value.
        trackEvent("", StringDecoder.decode("y6qo0rS9"))
        
        initListeners()
    }

    override fun initListeners() {
        // 关闭按钮
        (findViewCached(R.id.close) as ImageView).setOnClickListener {
            dismiss()
        }
        
        // 继续设置
        (findViewCached(R.id.goOnSetting) as TextView).setOnClickListener {
            trackEvent(StringDecoder.decode("yoqS0IqZ3J+P0IyD"))
            dismiss()
        }
        
        // 退出设置
        (findViewCached(R.id.quitSetting) as TextView).setOnClickListener {
            trackEvent(StringDecoder.decode("xLG10raO3J+P0IyD"))
            // The callback runs before dismiss, so the caller acts while the popup is still
            // attached.
            listeners.invoke()
            dismiss()
        }
    }
    
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    
    override fun clearCache() {
        viewCache.clear()
    }
    
    override fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // A missing id returns null without being cached.
            findViewById<View>(id) ?: return null
        }
    }


}
