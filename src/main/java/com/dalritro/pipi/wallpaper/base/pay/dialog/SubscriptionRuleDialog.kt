/*
 * A bottom popup that shows subscription rule text covering a free period and keeps its agree
 * button disabled behind a countdown. onCreate fills the rule text, then starts the countdown.
 * countdownRunnable and updateCountdown call each other once per second until the seconds run out.
 * Closing reports an event and passes 0 to the callback. Agreeing reports two events and passes 1.
 * Both paths then dismiss, and onDismiss removes any pending countdown tick.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AppHolder
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.PayTask2
import unnamed.StringDecoder

class SubscriptionRuleDialog(
    private val host : PayTask2,
    private val callback: Callback2<Int>,
) : BottomPopupView(host.context) {

    /**
     * Seconds left before agree is enabled; falls back to 3 when there is no ad config or no
     * configured value.
     */
    private var remainSeconds = AdManager.adConfig?.alipayRemainTime ?: 3

    override fun onCreate() {
        super.onCreate()
        bindRuleText()
        updateCountdown()
    }

    /**
     * Each tick lowers the count and re-enters updateCountdown, which posts this runnable again
     * while seconds remain. Starting from 3, the button shows 3, 2 and 1, then enables after about
     * three seconds.
     */
    private val countdownRunnable = Runnable {
        remainSeconds--
        updateCountdown()
    }

    private fun updateCountdown() {
        // Zero or a negative configured value skips the countdown entirely and enables agree at
        // once.
        if (remainSeconds > 0) {
            findViewById<TextView>(R.id.tvAgree).text = StringDecoder.decode("xZ6C0rS83am0356W2Zqi1qCc2Zaz1KWo2ou5") + remainSeconds + StringDecoder.decode("Xt6Jvg==")
            // Posting on the button's view lets onDismiss cancel the same runnable through that
            // view.
            findViewById<TextView>(R.id.tvAgree).postDelayed(countdownRunnable, 1000)
            findViewById<TextView>(R.id.tvAgree).isEnabled = false
        } else {
            findViewById<TextView>(R.id.tvAgree).text = StringDecoder.decode("yKG50bW70YiH0IqK1o6a")
            findViewById<TextView>(R.id.tvAgree).isEnabled = true
        }
    }

    private fun bindRuleText() {
        // Both the start and end times are formatted with this pattern, so they share one layout.
        val sdf = SimpleDateFormat(StringDecoder.decode("VEhMThx5eRxVUxFleQ9aXA=="), Locale.getDefault())
        val now = Calendar.getInstance()

        val startStr = TimeUtils.date2String(now.time, sdf)

        // freeDayType 2 adds freeDay hours, 3 adds minutes, and any other value adds days. For
        // example, type 1 with freeDay 7 puts the end seven days after the start.
        now.add(
            when (host.goods.freeDayType) {
                2 -> Calendar.HOUR_OF_DAY
                3 -> Calendar.MINUTE
                else -> Calendar.DAY_OF_MONTH
            }, host.goods.freeDay
        )
        val endStr = TimeUtils.date2String(now.time, sdf)
        val template = host.goods.commodityAttention.orEmpty()
        // The attention text is used as a format string whose first two placeholders receive start
        // and end; a null or empty template leaves the rule text blank.
        findViewById<TextView>(R.id.tvRule).text = if (template.isNotEmpty()) {
            String.format(template, startStr, endStr)
        } else {
            ""
        }

        /* ---------------- 按钮 ---------------- */
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            EventTracker2.report(
                eventName = host.eventHelper?.eventName ?: "",
                eventData = EventTracker2.buildEvent(
                    eventId = host.eventHelper?.activityType ?: "",
                    bizType = StringDecoder.decode("xZ6g0KWc3J+T3qmo2ZKz1Lyt1I2O1oem"),
                    ev = StringDecoder.decode("yLSG3qaZ"),
                    eventActionCode = StringDecoder.decode("yrOM0raP"),
                    goodsName = host.goods.showGoodsName ?: "",
                )
            )
            // 0 tells the caller the user closed without agreeing.
            callback.call(0)
            dismiss()
        }

        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            EventTracker.track(
                channelId  = AppHolder.instance.channelId,
                goodsId    = host.goods.showGoodsId,
                eventCode  = StringDecoder.decode("yI2M0Juj05Cf35+J"),
                adActionCode  = StringDecoder.decode("yrOM0raP0aG90bWi176+2YGD16WY1Zap")
            )
            EventTracker2.report(
                eventName = host.eventHelper?.eventName ?: "",
                eventData = EventTracker2.buildEvent(
                    eventId = host.eventHelper?.activityType ?: "",
                    bizType = StringDecoder.decode("xZ6g0KWc3J+T3qmo2ZKz1Lyt1I2O1oem"),
                    ev = StringDecoder.decode("yKG50bW70YiH0IqK1o6a"),
                    eventActionCode = StringDecoder.decode("yrOM0raP"),
                    goodsName = host.goods.showGoodsName ?: "",
                )
            )
            // 1 tells the caller the user agreed.
            callback.call(1)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Every show reports both tracking events, so showing the dialog again reports them again.
        EventTracker.track(
            channelId  = AppHolder.instance.channelId,
            goodsId    = host.goods.showGoodsId,
            eventCode  = StringDecoder.decode("yI2M0Juj05Cf35+J"),
            adActionCode  = StringDecoder.decode("yICg0JWO3J+T3qmo2ZKz1Lyt")
        )
        EventTracker2.report(
            eventName = host.eventHelper?.eventName ?: "",
            eventData = EventTracker2.buildEvent(
                eventId = host.eventHelper?.activityType ?: "",
                bizType = StringDecoder.decode("xZ6g0KWc3J+T3qmo2ZKz1Lyt1I2O1oem"),
                eventActionCode = StringDecoder.decode("y6qo0rS9"),
                goodsName = host.goods.showGoodsName ?: "",
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this, a queued tick could keep rescheduling itself after the popup is gone.
        findViewById<TextView>(R.id.tvAgree).removeCallbacks(countdownRunnable)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_subscription_rule
}
