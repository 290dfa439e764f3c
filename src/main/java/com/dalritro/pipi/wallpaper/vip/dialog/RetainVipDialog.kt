/*
 * Shows a centered popup with a VIP product's current and original price, a pulsing open button
 * and a countdown that ticks once a second. Each button fires a tracking event, dismisses the
 * popup and calls the matching callback, and showing the popup fires one more event. The countdown
 * is scheduled in onCreate and cancelled in onDismiss.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.widget.TimerTextView
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import java.util.Timer
import java.util.TimerTask

import unnamed.EventTracker
import unnamed.StringDecoder

class RetainVipDialog(
    var mContext: Context,
    var vipProductBean: VipProductBean,
    var closeCallback:() -> Unit,
    var openCallback:(VipProductBean) -> Unit,
): BaseCenterPopupView(mContext) {
    /**
     * Built on first use by startTime; a cancelled Timer throws if asked to schedule again.
     */
    private val timer: Timer by lazy {
        Timer()
    }
    /**
     * Milliseconds left on the countdown: 30 minutes is 1,800,000, and each tick subtracts 1000.
     */
    var startTimeLong = 30 * 60 * 1000L

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_retain_vip_layout
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvPrice).text = vipProductBean.showAmount
        findViewById<TextView>(R.id.tvOriginPrice).text = StringDecoder.decode("yL+q04qDPvOU") + vipProductBean.originAmount

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("XVBMaF9RQw=="),
                EventTracker.event(
                    StringDecoder.decode("y6eF0aWb0IqpBh8d"),
                    StringDecoder.decode("y72I0KSt0Y2I0Ju6"),
                    StringDecoder.decode("yLSG3qaZ0r243qOD"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // The callback runs before dismiss here, while the open button dismisses first.
            closeCallback.invoke()
            dismiss()
        }

        findViewById<BoomTextView>(R.id.imgOpen).setOnClickListener {  view ->
            EventTracker.trackEvent(
                StringDecoder.decode("XVBMaF9RQw=="),
                EventTracker.event(
                    StringDecoder.decode("y6eF0aWb0IqpBh8d"),
                    StringDecoder.decode("y72I0KSt0Y2I0Ju6"),
                    StringDecoder.decode("ypq+0ryH0Y2x3rG3"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
            // Passes the same product bean this dialog was built with.
            openCallback.invoke(vipProductBean)
        }

        findViewById<BoomTextView>(R.id.imgOpen).startPulse()

        startTime()
    }

    override fun onShow() {
        super.onShow()
        // the third tracking field is left at its default value
        EventTracker.trackEvent(
            StringDecoder.decode("XVBMaF9RQw=="),
            EventTracker.event(
                StringDecoder.decode("y6eF0aWb0IqpBh8d"),
                StringDecoder.decode("y72I0KSt0Y2I0Ju6"),
                activityState = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    private fun startTime() {
        // Starts at once with zero delay and repeats every 1000 ms on the Timer's own thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Views can only be changed on the main thread, so each tick posts its work there.
                postToMain {
                    // The timer shows 1,800,000 first and 1000 after 1800 ticks. The next tick
                    // hides the timer, and every later tick hides it again.
                    if(startTimeLong > 0){
                        findViewById<TimerTextView>(R.id.ttvTimer).setTime(startTimeLong)
                        startTimeLong -= 1000
                    }else{
                        findViewById<TimerTextView>(R.id.ttvTimer).visibility = View.GONE
                    }

                }

            }
        },0,1000)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the ticks so no more view updates are posted after the popup closes.
        timer.cancel()
    }
}
