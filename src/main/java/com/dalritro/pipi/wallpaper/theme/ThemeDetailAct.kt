package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.ImageLoader3
import unnamed.StringDecoder

/**
 * 主题详情：按 id 请求主题，显示封面，点设置后进入 ThemeSetAct
 */
class ThemeDetailAct : BaseActivity() {

    private var cover: ImageView? = null
    private var setButton: Button? = null
    private var theme: ThemeBean? = null

    override fun createContentView(): View {
        val root = FrameLayout(this)
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val button = Button(this)
        button.text = "Set theme"
        // Stays disabled until the detail request returns a theme; the click handler also returns
        // while theme is null.
        button.isEnabled = false
        root.addView(button, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        cover = image
        setButton = button
        return root
    }

    override fun initAfterCreate() {
        // Falls back to the idExtraKey extra, read as a string; without an id the page closes.
        val id = intent.getStringExtra(themeIdKey) ?: intent.getStringExtra(idExtraKey)
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        setButton?.setOnClickListener {
            val current = theme ?: return@setOnClickListener
            startActivity(Intent(this, ThemeSetAct::class.java).putExtra(idExtraKey, current))
        }
        val params = JSONObject()
        params.put("id", id)
        ApiRequestSender().sendRequest(params, "theme/detail", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val text = response?.optString(StringDecoder.decode("SVBBVg==")) ?: ""
                val bean = if (text.isEmpty()) null else GsonUtils.fromJson(text, ThemeBean::class.java)
                // The result is applied on the UI thread; showTheme ignores a null bean or a
                // closing page.
                runOnUiThread { showTheme(bean) }
            }

            // On failure the button stays disabled and the cover stays empty.
            override fun onFailure(response: JSONObject?) {}
        })
    }

    private fun showTheme(bean: ThemeBean?) {
        if (bean == null || isFinishing) return
        theme = bean
        cover?.let { ImageLoader3.with(this).load(bean.coverImg ?: "").into(it) }
        setButton?.isEnabled = true
    }

    companion object {
        /** 传给设置、预览页的主题 */
        @JvmField
        val idExtraKey: String = "themeBean"

        /** 打开详情页时的主题 id */
        @JvmField
        val themeIdKey: String = "themeId"

        @JvmStatic
        fun getIdExtraKey(): String = themeIdKey

        @JvmStatic
        fun start(context: Context, themeId: String, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, ThemeDetailAct::class.java)
            intent.putExtra(themeIdKey, themeId)
            intent.putExtra("pageTag", pageTag)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
