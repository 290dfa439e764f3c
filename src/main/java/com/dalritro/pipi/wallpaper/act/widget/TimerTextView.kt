/*
 * Displays a time split into hours, minutes and seconds, using one of two layouts chosen by a
 * styleable attribute. The init block reads the style string and posts the inflation. setTime also
 * posts its update, so it is queued behind that inflation on the view's message queue. The input
 * is in milliseconds, and each field is prefixed when it is a single digit.
 */
package com.dalritro.pipi.wallpaper.act.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class TimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerText)
        // A missing attribute falls back to the same decoded value that selects the default
        // layout.
        val style = typedArray.getString(0) ?: StringDecoder.decode("HQ==")
        post {
            inflateStyle(style)
        }
    }

    private fun inflateStyle(style:String?){
        // A style that matches neither decoded value inflates no child layout.
        when(style){
            StringDecoder.decode("HQ==")->{
                LayoutInflater.from(context).inflate(R.layout.layout_timer_count, this)
            }
            StringDecoder.decode("HA==")->{
                LayoutInflater.from(context).inflate(R.layout.layout_timer_count_style_1, this)
            }
        }
    }

    private fun updateTimeText(timer:Long){
        var mTimer = timer
        // Negative input is clamped to zero, so every field shows 0 with the prefix.
        if(mTimer<0)mTimer = 0

        // Example: 3,725,000 ms gives hour 1. The remainder of 125,000 gives minute 2, and the
        // remaining 5,000 gives second 5. Hours of 10 or more print all their digits with no cap.
        val hour = mTimer/(1000*60*60)
        findViewById<TextView>(R.id.tvHour).text = if(hour>=10)hour.toString() else StringDecoder.decode("HQ==") + hour
        mTimer %= (1000*60*60)
        val minute = mTimer/(1000*60)
        findViewById<TextView>(R.id.tvMinute).text = if(minute>=10)minute.toString() else StringDecoder.decode("HQ==") + minute

        mTimer %= (1000*60)
        val second = mTimer/(1000)

        findViewById<TextView>(R.id.tvSecond).text = if(second>=10)second.toString() else StringDecoder.decode("HQ==") + second

    }

    fun setTime(timer:Long){
        // Posting defers the update until after the inflation queued in init, so tvHour, tvMinute
        // and tvSecond can be found when it runs.
        post {
            updateTimeText(timer)
        }
    }

}
