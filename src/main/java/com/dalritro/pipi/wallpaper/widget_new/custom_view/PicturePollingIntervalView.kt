/*
 * Shows the current picture polling interval as a label and lets the user change it through a
 * dialog that opens when the view is tapped. setInterval keeps the given config object and
 * displays the matching option's name. The dialog callback writes the chosen time into that same
 * object, updates the label and notifies the listener. Since the object is held by reference, the
 * caller's copy already carries the new time.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.Dialogs

class PicturePollingIntervalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var listener: OnIntervalChangedListener? = null
    fun setListener(listener: OnIntervalChangedListener?) { this.listener = listener }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_picture_polling_interval, this)
        setOnClickListener {
            showIntervalDialog(context, this, it)
        }
    }

    private var interval: EditConfig.PicturePollingInterval? = null

    companion object {

        private fun showIntervalDialog(
            context: Context,
            view: PicturePollingIntervalView,
            clickedView: View
        ) {
            // Only an Activity context opens the dialog; with any other context a tap does
            // nothing.
            if (context !is Activity) {
                return
            }
            Dialogs.DialogBuilder(context)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setFullScreen(false)
                .setDimBehind(false)
                .setCustomDialog(
                    PicturePollingIntervalDialog(
                        context,
                        {
                            // If setInterval was never called, interval is null, so no config is
                            // updated, yet the label still changes and the listener still fires.
                            view.interval?.apply {
                                this.interval = it.time
                            }
                            view.findViewById<TextView>(R.id.tvInterval)?.text = it.enumName
                            view.listener?.onIntervalChanged()
                        }
                    )
                )
                .show()
        }
    }

    fun setInterval(interval: EditConfig.PicturePollingInterval) {
        this.interval = interval
        // Matches by time value; a stored time that no option has leaves the label empty.
        val pollingInterval = PicturePollingIntervalDialog.PollingIntervalEnum.values()
            .firstOrNull { it.time == interval.interval }
        findViewById<TextView>(R.id.tvInterval)?.text = pollingInterval?.enumName ?: ""
    }


    interface OnIntervalChangedListener {

        fun onIntervalChanged()

    }
}
