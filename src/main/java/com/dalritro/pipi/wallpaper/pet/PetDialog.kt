/*
 * Shows a full-screen overlay panel for the pet feature and handles its controls. The view tree is
 * inflated and its listeners are wired once, when the object is built. show adds the tree to the
 * window manager and loads stored state into the checkbox and slider. dismiss saves the slider
 * value and removes the tree, so it expects show to have added it first. Click handlers in the
 * companion object log an event and then dismiss; some also resume pets or open the main screen.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AccessibilityPermission
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.PetController
import unnamed.StringDecoder

class PetDialog(var context: Context) {
    /**
     * Latest slider value, set by the progress callback and saved on dismiss; it starts at 50
     * until the slider reports a value.
     */
    private var dragProgressValue: Int = 50
    /**
     * Stored value read in show, which dismiss compares against dragProgressValue to tell whether
     * the user moved the slider.
     */
    private var savedProgress: Int = 50
    /**
     * True only while refreshViewState sets the checkbox in code, so the checkbox listener ignores
     * that change.
     */
    private var isRefreshingViews: Boolean = false

    /**
     * Lazy, so the window service is fetched only on the first show or dismiss.
     */
    private val windowManager: WindowManager by lazy {
        context.getSystemService(
            StringDecoder.decode("WlhbU15D")
        ) as WindowManager
    }

    /**
     * Built once on first use, so the screen width and height read at that moment are reused on
     * every later show.
     */
    private val layoutParams: WindowManager.LayoutParams by lazy {
        buildLayoutParams()
    }

    /**
     * Inflated with no parent, and the same tree is added and removed on each show and dismiss.
     */
    private val container: ViewGroup = LayoutInflater.from(context)
        .inflate(R.layout.layout_pet_dialog, null) as ViewGroup

    init {
        initViews()
    }

    fun show(petBean: PetBean): PetDialog {
        EventTracker2.report(
            StringDecoder.decode("XVRBRA=="), EventTracker2.buildEvent(
                StringDecoder.decode("yJ+V0LidBR8B"),
                StringDecoder.decode("yJ+V0Lid0buu37KQ1ImO1p6j"),
                elementName = StringDecoder.decode("y6qo0rS9"),
                fromName = petBean.wallpaperName ?: ""
            )
        )
        // If addView throws, the error is swallowed and refreshViewState is skipped, so the panel
        // does not appear and no state is loaded.
        try {
            windowManager.addView(container, layoutParams)
            refreshViewState()
        } catch (_: Exception) {
        }
        // Returns the same instance so a call can be chained right after construction.
        return this
    }

    fun dismiss() {
        // Only reported when the slider value was changed while the dialog was open
        if (savedProgress != dragProgressValue) {
            EventTracker2.report(
                StringDecoder.decode("XVRBRA=="), EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid0buu37KQ1ImO1p6j"),
                    eventName = StringDecoder.decode("yqub37OQ3bG+0amj1I+R"),
                    elementName = StringDecoder.decode("yrOM0raP"),
                )
            )
        }
        // Saves the value even when it has not changed: open at 50, drag to 70, and dismiss logs
        // the change and stores 70.
        AccessibilityPermission.saveProgress(dragProgressValue)
        windowManager.removeView(container)
    }

    private fun setupListeners() {
        container.findViewById<ImageView>(R.id.imgPetDialogClose)
            .setOnClickListener { onCloseClick(this, it) }
        container.findViewById<ImageView>(R.id.imgPetDialogWallpaper)
            .setOnClickListener { onWallpaperClick(this, it) }
        container.findViewById<ImageView>(R.id.imgPetDialogClosePet)
            .setOnClickListener { onClosePetClick(this, it) }
        // Only user taps reach onVoiceToggled, because the flag filters out the setChecked call
        // made during refresh.
        container.findViewById<CheckBox>(R.id.cbWallpaperVoice)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isRefreshingViews) {
                    onVoiceToggled(this, buttonView, isChecked)
                }
            }
        container.findViewById<DragProgressBar>(R.id.dragProgress)
            .setProgressCallBack(object : DragProgressBar.ProgressListener {
                override fun onProgressChanged(progress: Int) {
                    dragProgressValue = progress
                }
            })
    }

    private fun refreshViewState() {
        isRefreshingViews = true
        container.findViewById<CheckBox>(R.id.cbWallpaperVoice)
            .setChecked(!WallPaperModuleHelper.isSetTipEnabled())
        isRefreshingViews = false

        // The stored whole number is divided by 100 for the bar, so 50 becomes 0.5f.
        savedProgress = AccessibilityPermission.getProgress()
        container.findViewById<DragProgressBar>(R.id.dragProgress)
            .progress = savedProgress.toFloat() / 100
    }

    private fun initViews() {
        setupListeners()
    }

    private fun buildLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            // The window type depends on whether the device runs API level 26 or later.
            type = if (Build.VERSION.SDK_INT >= 26) 2038 else 2002
            flags = 2951080
            format = PixelFormat.RGBA_8888
            alpha = 1.0f
            // Fills the screen from the top-left origin set by x and y below.
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenHeight()
            gravity = 8388659
            x = 0
            y = 0
        }
    }

    companion object {
        private fun onCloseClick(dialog: PetDialog, view: View) {
            EventTracker2.report(
                StringDecoder.decode("XVRBRA=="), EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid0buu37KQ1ImO1p6j"),
                    eventName = StringDecoder.decode("yLSG3qaZ"),
                    elementName = StringDecoder.decode("yrOM0raP"),
                )
            )
            // Closing the panel resumes the pets after the dismiss.
            dialog.dismiss()
            PetController.resumePets()
        }

        private fun onWallpaperClick(dialog: PetDialog, view: View) {
            EventTracker2.report(
                StringDecoder.decode("XVRBRA=="), EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid0buu37KQ1ImO1p6j"),
                    eventName = StringDecoder.decode("y7yX0pK104uJ"),
                    elementName = StringDecoder.decode("yrOM0raP"),
                )
            )
            dialog.dismiss()
            PetController.resumePets()
            // Besides closing and resuming pets, opens MainActivity from the panel's context with
            // an extra flag, because this context is not an activity.
            Intent(dialog.context, MainActivity::class.java).apply {
                addFlags(268435456)
                dialog.context.startActivity(this)
            }
        }

        private fun onClosePetClick(dialog: PetDialog, view: View) {
            EventTracker2.report(
                StringDecoder.decode("XVRBRA=="), EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid0buu37KQ1ImO1p6j"),
                    eventName = StringDecoder.decode("yLSG3qaZ0Z+R0LiE"),
                    elementName = StringDecoder.decode("yrOM0raP"),
                )
            )
            // Unlike the other two buttons, this one dismisses without calling resumePets.
            dialog.dismiss()
        }

        private fun onVoiceToggled(dialog: PetDialog, b: CompoundButton, z: Boolean) {
            EventTracker2.report(
                StringDecoder.decode("XVRBRA=="), EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid0buu37KQ1ImO1p6j"),
                    eventName = StringDecoder.decode("y5C53qyW0ZKw0IuV1JaH2KuH"),
                    elementName = StringDecoder.decode("yrOM0raP"),
                )
            )
            // Checked turns the tip setting off and unchecked turns it on. While the app is in the
            // background, it also starts the live wallpaper or the video wallpaper to match; in
            // the foreground only the setting changes.
            if (z) {
                WallPaperModuleHelper.setSetTipEnabled(false)
                if (FullScreenAdLifecycle.isInBackground) {
                    WallPaperModuleHelper.startLiveWallpaper(dialog.context)
                }
            } else {
                WallPaperModuleHelper.setSetTipEnabled(true)
                if (FullScreenAdLifecycle.isInBackground) {
                    WallPaperModuleHelper.startVideoWallpaper(dialog.context)
                }
            }
        }
    }
}
