/*
 * Shows a full-screen guide that points the user at the pet screen, and records a tracking event
 * on exposure and on each tap. Tapping the background just closes it. Tapping the pet image opens
 * PetAct and closes it. Closing calls the CloseCallback only when showAd4GuideDismiss is still
 * true, so the callback does not run when the user went to the pet screen.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.pet.PetAct
import unnamed.EventTracker2
import unnamed.StringDecoder

class GuidePetDialog (context: Context, var callback: CloseCallback? = null) : BaseFullScreenPopupView(context) {

    /**
     * Read in onDismiss to decide whether the callback runs. It is cleared only by the pet-image
     * tap.
     */
    var showAd4GuideDismiss: Boolean = true
    var mContext: Context = context
    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_pet
    }

    override fun initListeners() {
        super.initListeners()
        popupContentView.setOnClickListener {
            EventTracker2.track(StringDecoder.decode("XVRBRA=="), EventTracker2.buildParams(StringDecoder.decode("yJ+V0LidBR8B"), StringDecoder.decode("yJ+V0Lid0Y2k0p6R"), StringDecoder.decode("yLSG3qaZ"), StringDecoder.decode("yrOM0raP")))
            dismissDialog()

        }
        findViewById<ImageView>(R.id.imgHomePet).setOnClickListener {
            EventTracker2.track(StringDecoder.decode("XVRBRA=="), EventTracker2.buildParams(StringDecoder.decode("yJ+V0LidBR8B"), StringDecoder.decode("yJ+V0Lid0Y2k0p6R"), StringDecoder.decode("yLSQ0r6X"), StringDecoder.decode("yrOM0raP")))
            mContext.startActivity(Intent(mContext, PetAct::class.java))
            // It is set to false before dismissDialog so that onDismiss already sees it and skips
            // the callback.
            showAd4GuideDismiss = false
            dismissDialog()
        }
    }

    override fun trackExposure() {
        super.trackExposure()
        EventTracker2.track(StringDecoder.decode("XVRBRA=="), EventTracker2.buildParams(StringDecoder.decode("yJ+V0LidBR8B"), StringDecoder.decode("yJ+V0Lid0Y2k0p6R"), null, StringDecoder.decode("y6qo0rS9")))
    }

    /**
     * The callback may be null, in which case closing has no further effect.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (showAd4GuideDismiss) {
            callback?.close()
        }
    }

    public interface CloseCallback {
        fun close()
    }
}
