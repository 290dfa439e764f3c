package com.dalritro.pipi.wallpaper.make

import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

import java.io.IOException

import unnamed.AppPreferences
import unnamed.EventTracker2
import unnamed.MakeViewCallback
import unnamed.StringDecoder
import unnamed.WallpaperStorage
import unnamed.WallpaperUploader

abstract class MakeBaseActivity : BaseActivity(), MakeViewCallback {

    val maxPaidCount = AppPreferences.preferences.getInt(StringDecoder.decode(""), 0)
    val maxFreeCount = AppPreferences.preferences.getInt(StringDecoder.decode(""), 0)

    private val uploader = WallpaperUploader(getWallpaperType(), getUploadPath(), this)
    private var wallpaperParams: MakeWallpaperParameters? = null

    fun getWallpaperParams(): MakeWallpaperParameters? = wallpaperParams


    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    abstract fun getSourceName(): String
    abstract fun getUploadPath(): String
    abstract fun getMaxSizeBytes(): Long
    abstract fun getDirPrefix(): String
    abstract fun getWallpaperType(): Int
    abstract fun getEventLabel(): String
    abstract fun getExtraParam(): String

    @Throws(IOException::class)
    abstract fun doUpload()

    override fun onStart() {
        super.onStart()
        val event = EventTracker2.buildEvent(
            StringDecoder.decode(""), getEventLabel(),
            state = StringDecoder.decode(""), extra = getExtraParam()
        )
        EventTracker2.trackEvent(StringDecoder.decode(""), event)
    }

    @Throws(IOException::class)
    override fun onUploadStart() {
        val event = EventTracker2.buildEvent(
            StringDecoder.decode(""), getEventLabel(),
            StringDecoder.decode(""),
            StringDecoder.decode(""), extra = getExtraParam()
        )
        EventTracker2.trackEvent(StringDecoder.decode(""), event)
        findCachedView(R.id.loadingView)!!.visibility = View.GONE
        doUpload()
    }

    private fun isPaidType(): Boolean {
        return getWallpaperType() == 1 || getWallpaperType() == 3 || getWallpaperType() == 4
    }

    override fun initViews() {
        findCachedView(R.id.loadingView)!!.findViewById<TextView>(R.id.loadingName).text =
            StringDecoder.decode("")
        findCachedView(R.id.tvSetWallpaper)!!.setOnClickListener {
            if (isPaidType() && maxPaidCount >= 50) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            if (getWallpaperType() == 0 && maxFreeCount >= 50) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            val event = EventTracker2.buildEvent(
                StringDecoder.decode(""), getEventLabel(),
                StringDecoder.decode(""),
                StringDecoder.decode(""), extra = getExtraParam()
            )
            EventTracker2.trackEvent(StringDecoder.decode(""), event)
            val wallpaperSize: Long? = wallpaperParams?.size
            if (wallpaperSize!! > getMaxSizeBytes()) {
                Toast.makeText(
                    this,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            startUpload()
        }
        findCachedView(R.id.ivClose)!!.setOnClickListener {
            val event = EventTracker2.buildEvent(
                StringDecoder.decode(""), getEventLabel(),
                StringDecoder.decode("")
                , StringDecoder.decode("")
            )
            EventTracker2.trackEvent(
                StringDecoder.decode(""), event
            )
            finish()
        }
    }

    override fun initFromIntent() {
        WallpaperStorage.initialize(applicationContext)
        wallpaperParams = intent.getSerializableExtra(StringDecoder.decode("")) as? MakeWallpaperParameters
    }

    open fun startUpload() {
        findCachedView(R.id.loadingView)!!.visibility = View.VISIBLE
        val path: String =
            WallpaperStorage.buildStoragePath(getUploadPath(), this, "${getDirPrefix()}${wallpaperParams?.name}")
        uploader.upload(path, wallpaperParams)
    }

    override fun onUploadError() {
        runOnUiThread {
            showLoadFailed(this)
        }
    }

    private fun showLoadFailed(activity: MakeBaseActivity) {
        activity.findCachedView(R.id.loadingView)!!.visibility = View.GONE
        Toast.makeText(
            activity,
            StringDecoder.decode(""),
            Toast.LENGTH_SHORT
        ).show()
    }


    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

}
