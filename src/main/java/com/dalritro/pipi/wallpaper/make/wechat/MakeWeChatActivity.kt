/*
 * Hosts a make-wallpaper screen built on MakeVideoActivity. It previews the video in a TextureView
 * whose alpha follows a drag bar, and it lets the user tick the Wx and Qq checkboxes before
 * saving. The drag bar writes progress (0 to 100, default 100). That value sets the preview alpha
 * and is later handed to AccessibilityPermission in doUpload. startUpload lets the upload go ahead
 * only when at least one checkbox is ticked and overlay plus accessibility permission are held;
 * otherwise it requests permission and runs the superclass upload only from the callback. Views
 * are looked up through findCachedView, which memoizes hits in viewCache21.
 */
package com.dalritro.pipi.wallpaper.make.wechat

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import unnamed.AccessibilityPermission
import unnamed.Callback2
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

class MakeWeChatActivity:MakeVideoActivity() {
    /**
     * Id-to-view memo filled by findCachedView and emptied by clearCachedViews; only non-null
     * views are ever stored.
     */
    private val viewCache21: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Written by the drag bar listener and passed to setMakeId when the wallpaper is saved.
     */
    private var progress = 100//透明度进度，默认100
    private var usePlayerView = false

    override fun getLayoutId() = R.layout.activity_make_wechat

    override fun getExtraParam() = StringDecoder.decode("yqub37OQ")

    /**
     * Hides ivClose after the superclass setup; the cast throws if the layout has no such view.
     */
    override fun initData() {
        super.initData()
        (findCachedView(R.id.ivClose) as ImageView).visibility = View.GONE
    }

    override fun initViews() {
        findCachedView(R.id.llBackTitle)?.let {
            // The back title records a tracking event before closing the screen.
            it.setOnClickListener {
                EventTracker2.instance.trackEvent(
                    StringDecoder.decode("QFBeXl9Ta0ZQW11dUEVSQw=="),
                    EventTracker2.instance.buildEvent(
                        StringDecoder.decode("yLmD04yo0ZKw0IuVABsH"),
                        getEventLabel(),
                        StringDecoder.decode("xY6h0qqq"),
                        StringDecoder.decode("yrOM0raP")
                    )
                )
                finish()
            }
        }
        (findCachedView(R.id.dragProgress) as DragProgressBar).setProgressCallBack(object : DragProgressBar.ProgressListener {
            // Stores the value at once, then posts the label and alpha changes to the UI thread
            // through runOnUiThread.
            override fun onProgressChanged(progress: Int) {
                setAlphaProgress(progress)
                val progressStr = "$progress%"
                // Example: progress 50 gives 50/100*0.4+0.4 = 0.6; 0 gives 0.4 and 100 gives 0.8,
                // so the preview never goes fully transparent or fully opaque.
                runOnUiThread {
                    (findCachedView(R.id.tvAlphaNum) as TextView).text = progressStr
                    (findCachedView(R.id.makeWeChatPlayerView) as TextureView).let {
                        //进度0~100对应透明度0.4~0.8
                        it.alpha = progress.toFloat() / 100 * 0.4f + 0.4f
                        Log.e(StringDecoder.decode("YXJ0eA=="), StringDecoder.decode("TF1FX1AUCRE=") + it.alpha)
                    }
                }
            }
        })

        (findCachedView(R.id.imgSwitchDetail) as ImageView).setOnClickListener {
            startActivity(Intent(this, AppSwitchActivity::class.java))
        }

        (findCachedView(R.id.rgDecorate) as RadioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Only swaps the preview image; any other checked id leaves the current image in
                // place.
                when (checkedId) {
                    R.id.rbWx -> {
                        (findCachedView(R.id.imgPreView) as ImageView).setImageResource(R.mipmap.bg_decorate_pre_wx)
                    }
                    R.id.rbQq -> {
                        (findCachedView(R.id.imgPreView) as ImageView).setImageResource(R.mipmap.bg_decorate_pre_qq)
                    }
                }
            }
        })
    }

    override fun initPlayer() {
        super.initPlayer()
        // Points the inherited player at this layout's TextureView once the superclass initPlayer
        // has run.
        player.setVideoTextureView(findCachedView(R.id.makeWeChatPlayerView) as TextureView)
    }

    override fun startUpload() {
        // With both checkboxes unticked the upload stops with a toast; the !! throws if either
        // checkbox is missing from the layout.
        if (!(findCachedView(R.id.cbWxChoose) as CheckBox?)!!.isChecked && !(findCachedView(R.id.cbQqChoose) as CheckBox?)!!.isChecked) {
            ToastUtils.showShort(StringDecoder.decode("xZ6C3rG90rqY3q2t2ZO217mW2bOT1re10I2l06CZ"))
            return
        }
        // Below API 23 checkOverlayPermission always returns false, so on those versions this
        // request path is always taken.
        if (!checkOverlayPermission()) {
            AccessibilityPermission.instance.requestPermission(this, Callback2<Int> {
                // A result of 1 resumes the normal upload; any other value shows a toast and a
                // non-cancelable failure dialog.
                if (it == 1) {
                    super.startUpload()
                } else {
                    ToastUtils.showShort(StringDecoder.decode("xZ6C0o200aGe0KqV1I+j1q6w16y02LSh"))
                    DialogFactory.DialogBuilder(this@MakeWeChatActivity)
                        .setCancelable(false)
                        .setContent(MakeWallpaperSetUpDialog(this, SetUpDialogType.failure, null))
                        .show()
                }
            })
            // Returns here so the upload continues only from the permission callback.
            return
        }
        super.startUpload()
    }

    /**
     * Pushes both checkbox states and the alpha progress into AccessibilityPermission before
     * saving, then shows a non-cancelable success dialog that carries getExtraParam.
     */
    override fun doUpload() {
        AccessibilityPermission.instance.apply {
            this.setWxEnabled((findCachedView(R.id.cbWxChoose) as CheckBox?)!!.isChecked)
            this.setQqEnabled((findCachedView(R.id.cbQqChoose) as CheckBox?)!!.isChecked)
            this.setMakeId(progress)
            this.saveWallpaper(
                this@MakeWeChatActivity,
                WallPaperBean().apply { this.userMakeWallpaper = true; this.userMakeWallpaperId = buildFileName() })
        }
        DialogFactory.DialogBuilder(this@MakeWeChatActivity)
            .setCancelable(false)
            .setContent(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getExtraParam()))
            .show()
    }

    private fun checkOverlayPermission(): Boolean {
        // Returns true only when the draw-overlay grant and accessibility are both on.
        return if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.isGrantedDrawOverlays() && AccessibilityPermission.instance.isAccessibilityEnabled(
                this
            )
        } else {
            false
        }
    }

    fun getAlphaProgress(): Int {
        return progress
    }

    fun setAlphaProgress(value: Int) {
        progress = value
    }

    override fun isUsePlayerView(): Boolean {
        return usePlayerView
    }

    override fun setUsePlayerView(value: Boolean) {
        usePlayerView = value
    }

    override fun clearCachedViews() {
        viewCache21.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache21[id]
        // On a miss it falls back to findViewById; a null result is returned without caching, so a
        // missing id is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            if (view == null)
                return null
            viewCache21[id] = view
        }
        return view
    }
}
