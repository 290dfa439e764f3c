package com.dalritro.pipi.wallpaper.sound.list

import androidx.lifecycle.ViewModel

import unnamed.EventTracker2
import unnamed.StringDecoder

class SoundListVM : ViewModel() {
    var typeName = ""
        private set
    private var sourceId = ""


    fun trackEvent(category: String, event: String, label: String? = null) {
        EventTracker2.track(
                StringDecoder.decode(""), EventTracker2.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                category,
                event,
                sourceId,
                label ?: ""
        )
        )
    }

    fun setSourceAndType(sourceId: String, typeName: String) {
        this.sourceId = sourceId
        this.typeName = typeName
    }

    /** 列表请求用的分类码：即所在标签的 code */
    fun getQueryCode(): String = typeName

}
