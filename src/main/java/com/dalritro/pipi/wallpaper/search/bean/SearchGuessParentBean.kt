package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep

@Keep
class SearchGuessParentBean {

    //搜索提示文字
    var inputPlaceholder = ""

    //联想列表
    var configHotWords: ArrayList<SearchGuessItem>?= null

    var guideNum = ""

    var tips   = ""

}
