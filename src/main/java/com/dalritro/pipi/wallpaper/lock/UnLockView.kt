package com.dalritro.pipi.wallpaper.lock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import unnamed.StringDecoder

class UnLockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        isClickable = true
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_text_un_lock_view, this)
        post { setup(this) }
    }

    private fun setup(unlockView: UnLockView) {
        unlockView.init()
        unlockView.setLockMode()
        unlockView.bindClick()
    }

    private fun setLockMode() {
        (findCachedView(R.id.textLockView) as TextLockerView).setMode(LockViewMode.UNLOCK)
    }

    private fun bindClick() {
        setOnClickListener(::onTipClick)
    }

    private fun onTipClick(view: View?) {
        Tag.infoTag(StringDecoder.decode(""))
    }

    private fun init() {}


    fun clearCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
