package com.dalritro.pipi.wallpaper.search.adapter

import androidx.annotation.Keep

@Keep
open class SearchHistoryBean {

    //词条名称
    var name = ""

}
