/*
 * Shows the About screen. initData sets the title, version label and app name, and initViews
 * attaches click handlers for a disclaimer page, two agreement pages and the logo. In debug mode
 * each logo tap feeds clickCount, which a main-looper handler resets to 0 half a second after the
 * latest tap. Views come from findCachedView, which memoizes hits in viewCache.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.AppHolder
import unnamed.LogUtil
import unnamed.MenuNavigator
import unnamed.StringDecoder

class AboutAct:BaseActivity() {
    fun getHandler(): Handler = handler

    fun setHandler(value: Handler) {
        handler = value
    }

    /**
     * Any message delivered resets clickCount to 0, whatever its what value is.
     */
    private var handler: Handler = object:Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            setClickCount(0)
        }
    }
    private var clickCount = 0

    fun getClickCount(): Int {
        return clickCount
    }

    fun setClickCount(value: Int) {
        clickCount = value
    }

    private val viewCache: MutableMap<Int,View?> = LinkedHashMap()

    override fun getLayoutId() = R.layout.activity_about

    override fun initData() {
        super.initData()
        (findCachedView(R.id.tvTitle) as TextView?)!!.text = StringDecoder.decode("yLSG04u60rmg04qB")
        // The label is a fixed StringDecoder prefix followed by the version name from AppUtils.
        val version = StringDecoder.decode("Ww==") + AppUtils.getAppVersionName()
        (findCachedView(R.id.tvAboutVersion) as TextView?)!!.text = version

        (findCachedView(R.id.tvAboutName) as TextView?)!!.text = getString(R.string.app_name)

    }

    override fun initViews() {
        super.initViews()
        (findCachedView(R.id.rlAboutDisclaimer) as RelativeLayout).setOnClickListener {
            val text = StringDecoder.decode("yLS434WX0ZKB0amj")
            // The disclaimer URL and title are joined into one string between fixed pieces and
            // passed to LogUtil.showText.
            val url = AppManager.instance.getDisclaimerUrl()
            LogUtil.showText(
                this@AboutAct,
                StringDecoder.decode("VhNBTkFRFgsTQFRPR1xSRhYYE0FWQ0xcFw1KFlxFXFtkX10XDRM=") + url
                        + StringDecoder.decode("Dx0XQFhAXHlUVlUPC0FFRFEYE0VeRUFUFw0=") + text
                        + StringDecoder.decode("UEw=")
            )
        }
        (findCachedView(R.id.rlAboutUserAgreement) as RelativeLayout).setOnClickListener {
            MenuNavigator.openAgreement(this)
        }
        (findCachedView(R.id.rlAboutPolicy) as RelativeLayout).setOnClickListener {
            MenuNavigator.openSecondAgreement(this)
        }
        (findCachedView(R.id.imgAboutLogo) as ImageView).setOnClickListener {
            // Counting happens only in debug mode and only while tvDevicesId is not yet visible.
            if (!AppHolder.instance.isDebugMode()) return@setOnClickListener
            if ((findCachedView(R.id.tvDevicesId) as TextView).visibility == View.VISIBLE)
                return@setOnClickListener
            // Dropping the pending reset before scheduling a new one means clickCount grows only
            // across taps under 500 ms apart; a 500 ms pause resets it to 0.
            handler.removeCallbacksAndMessages(null)
            clickCount++
            handler.sendEmptyMessageDelayed(4096,500L)
        }
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // On a miss it falls back to findViewById; a null result is returned uncached, so it is
        // looked up again next time.
        if (view == null) {
            view = findViewById(id)
            if (view == null)
                return null
            viewCache[id] = view
        }
        return view
    }
}
